/*
 * Reads cards and contradiction principles from the database built by CardDbHelper. Each public
 * query opens a readable database and reads the cursor, then closes the cursor and the helper
 * before returning, so no connection is held between calls.
 */
package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cards.model.CardType;

import java.util.ArrayList;
import java.util.List;

public class CardDao {

    private CardDbHelper helper;
    private SQLiteDatabase database;

    public CardDao(final Context context) {
        this.helper = new CardDbHelper(context);
    }

    private void closeDatabase() {
        helper.close();
    }

    private void openDatabase() {
        database = helper.getReadableDatabase();
    }

    public CardData getCard(final CardType type, final int number) {

        CardData data = null;

        openDatabase();

        // The projection order fixes the indices read below: 0 is the title, 1 and 2 are the front
        // texts, and 3 and 4 are the back texts.
        final Cursor cursor = database.query("cards",
                new String[]{"title", "text_front_1", "text_front_2", "text_back_1",
                        "text_back_2"}, "type = ? AND number = ?",
                new String[]{String.valueOf(type.getTypeId()), String.valueOf(number)}, null, null,
                null);

        // Only the first matching row is used, and with no match the method returns null. The
        // number field of the result is left unset.
        if (cursor.moveToFirst()) {

            data = new CardData();
            data.setTitle(cursor.getString(0));
            data.setTextFront1(cursor.getString(1));
            data.setTextFront2(cursor.getString(2));
            data.setTextBack1(cursor.getString(3));
            data.setTextBack2(cursor.getString(4));
        }

        cursor.close();

        closeDatabase();

        return data;
    }

    public List<Integer> getPrinciples(final int improving, final int worsening) {

        List<Integer> principles = new ArrayList<>();

        openDatabase();

        // Each row holds a single principle, so one improving and worsening pair yields one list
        // entry per row, and an empty list when no row matches.
        final Cursor cursor = database.query("contradictions", new String[]{"principles"},
                "improving = ? AND worsening = ?",
                new String[]{String.valueOf(improving), String.valueOf(worsening)}, null, null,
                null);

        if (cursor.moveToFirst()) {

            do {
                principles.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }

        cursor.close();

        closeDatabase();

        return principles;
    }
}
