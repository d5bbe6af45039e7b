/*
 * Robolectric tests that start the app the way a launcher would, then check the card database and
 * the card XML loader. The first test takes the launch intent from the manifest, builds that
 * activity and reads every card type through CardDao. The second test gives the loader a path that
 * cannot be read and expects an empty result and a logged error, not an exception.
 */
package com.mj.triz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cards.model.CardType;
import cards.model.CardXmlParser;

import com.mj.triz.activities.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import storage.CardDao;

/** The app starts from its manifest and fills its database from the assets. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsMainActivityOverAFilledDatabase() throws Exception {
        Triz app = (Triz) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the manifest's launch intent, so this fails if the
        // launcher entry stops being MainActivity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(activity instanceof MainActivity);

        CardDao dao = new CardDao(app);
        for (CardType type : CardType.values()) {
            // type.name() is the assertion message, so a failure names the card type whose count
            // differs.
            assertEquals(type.name(), type.getCardCount(), countCards(dao, type));
        }
        assertEquals("Segmentation", dao.getCard(CardType.INVENTIVE, 1).getTitle());
        assertEquals(Arrays.asList(15, 8, 29, 34), dao.getPrinciples(1, 3));
        assertTrue(dao.getPrinciples(1, 2).isEmpty());
    }

    /**
     * Asks for cards 1, 2, 3 and so on until getCard returns null, so it relies on numbers
     * starting at 1 with no gaps: a type with 5 cards stops at 6 and gives 5.
     */
    private static int countCards(CardDao dao, CardType type) {
        int count = 0;
        while (dao.getCard(type, count + 1) != null)
            count++;
        return count;
    }

    @Test
    public void unreadableCardFileIsLoggedAndGivesNoCards() {
        ShadowLog.clear();
        assertTrue(CardXmlParser.loadCards(RuntimeEnvironment.getApplication(),
                "data/missing.xml").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("CardXmlParser").stream()
                .anyMatch(log -> log.type == Log.ERROR));
    }
}
