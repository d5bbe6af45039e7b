/*
 * Builds the card database from bundled assets when it is first opened and again on every version
 * upgrade. onCreate creates both tables and fills contradictions from a comma-separated matrix
 * file. It then loads one XML file per CardType and inserts each parsed card tagged with that
 * type's id. onUpgrade drops both tables and reruns onCreate, so no stored rows survive an
 * upgrade.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cards.model.CardType;
import cards.model.CardXmlParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

public class CardDbHelper extends SQLiteOpenHelper {

    /**
     * Kept because onCreate, which opens asset files, runs only later, when the database is first
     * opened.
     */
    private final Context context;

    public CardDbHelper(final Context context) {
        // Raising this version makes onUpgrade drop both tables and rebuild them from the
        // assets.
        super(context, "CardDB", null, 128);
        this.context = context;
    }

    private void insertCard(final SQLiteDatabase db, final CardData card, final CardType type) {

        final ContentValues values = new ContentValues();
        values.put("type", type.getTypeId());
        values.put("number", card.getNumber());
        values.put("title", card.getTitle());
        values.put("text_front_1", card.getTextFront1());
        values.put("text_front_2", card.getTextFront2());
        values.put("text_back_1", card.getTextBack1());
        values.put("text_back_2", card.getTextBack2());
        db.insert("cards", "", values);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {

        // -- Create tables

        final String TABLE_BLUEPRINT = "CREATE TABLE %1$s (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "type INTEGER NOT NULL, number INTEGER NOT NULL, title TEXT NOT NULL, " +
                "text_front_1 TEXT, text_front_2 TEXT, " +
                "text_back_1 TEXT, text_back_2 TEXT);";

        // The format fills %1$s with the table name, and Locale.US keeps the formatting
        // independent of the device locale.
        db.execSQL(String.format(Locale.US, TABLE_BLUEPRINT, "cards"));

        db.execSQL("CREATE TABLE contradictions (improving INTEGER NOT NULL, " +
                "worsening INTEGER NOT NULL, principles INTEGER NOT NULL);");

        // -- Fill database

        // Contradictions data
        try (final InputStreamReader streamReader = new InputStreamReader(context.getAssets().open("data/" + "matrix.txt"));
             final BufferedReader reader = new BufferedReader(streamReader)) {

            String line;
            String[] items;
            final ContentValues values = new ContentValues();
            Integer improving, worsening;

            // Each line needs at least two comma-separated integers. The line "1, 2, 15, 8" yields
            // rows (1, 2, 15) and (1, 2, 8), while a line holding only the pair inserts nothing. A
            // non-numeric field throws NumberFormatException, which the IOException handler does
            // not catch.
            while ((line = reader.readLine()) != null) {
                items = line.split(",");
                improving = Integer.valueOf(items[0].trim());
                worsening = Integer.valueOf(items[1].trim());

                // values is reused, and each put overwrites the previous row's keys, so every
                // insert carries exactly these three columns.
                for (int i = 2; i < items.length; i++) {
                    values.put("improving", improving);
                    values.put("worsening", worsening);
                    values.put("principles", Integer.valueOf(items[i].trim()));
                    db.insert("contradictions", "", values);
                }
            }

        } catch (final IOException e) {
            // After a read failure the rows inserted so far remain, and the card data below is
            // still loaded.
            Log.e(getClass().getSimpleName(), "Failed to insert 'Contradictions'", e);
        }

        // Card data
        List<CardData> cardData;
        for (final CardType type : CardType.values()) {

            // Cards from different files may share a number, because the type column tells them
            // apart.
            cardData = CardXmlParser.loadCards(context, "data/" + type.getFolderName() + ".xml");

            for (final CardData card : cardData) {
                insertCard(db, card, type);
            }
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {

        // -- Drop tables
        final String TABLE_DROP_BLUEPRINT = "DROP TABLE IF EXISTS %s";

        final Locale locale = Locale.US;
        db.execSQL(String.format(locale, TABLE_DROP_BLUEPRINT, "cards"));
        db.execSQL(String.format(locale, TABLE_DROP_BLUEPRINT, "contradictions"));

        // Let onCreate() recreate the whole database
        onCreate(db);
    }
}
