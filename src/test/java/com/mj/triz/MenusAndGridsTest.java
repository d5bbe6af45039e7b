/*
 * Robolectric tests that drive the main screen, its sub screens, the method menu, the principle
 * grids and the contradiction matrix by clicking views. After each click the test reads the queued
 * intent with started(), and where it must look inside, builds that activity with launch(). The
 * helpers open and tap feed launch. cell asks a grid's adapter for a fresh view at a position, and
 * colour reads that view's GradientDrawable fill. Each click is read back with one started()
 * before the next click, so every intent matches the click that queued it.
 */
package com.mj.triz;

import static com.mj.triz.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cards.model.CardType;

import com.bumptech.glide.Glide;
import com.mj.triz.activities.ContradictionsActivity;
import com.mj.triz.activities.GroupedSetsActivity;
import com.mj.triz.activities.InventivePrinciplesActivity;
import com.mj.triz.activities.MainActivity;
import com.mj.triz.activities.MenuActivity;
import com.mj.triz.activities.PagerActivity;
import com.mj.triz.activities.SubActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its sub screens, the method menu and the grids. */
@RunWith(RobolectricTestRunner.class)
public class MenusAndGridsTest {

    @After
    public void tearDown() {
        // Resets Glide's shared instance after every test, so image loads started by awaitImage do
        // not carry into the next test.
        Glide.tearDown();
    }

    private static <T extends Activity> T open(Class<T> type) throws Exception {
        // An explicit intent names the class, which is what launch needs to find it again through
        // the component.
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Taps the view and returns the started activity, created from its intent. */
    private static <T extends Activity> T tap(View view) throws Exception {
        view.performClick();
        // The click must start an activity: otherwise started() returns null and launch fails on
        // getComponent.
        return launch(started());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertPager(Intent intent, CardType type, int page) {
        assertEquals(PagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getSerializableExtra("cardType"));
        // A missing cardNumber extra reads as -1, so passing -1 asserts that no page was chosen.
        assertEquals(page, intent.getIntExtra("cardNumber", -1));
    }

    private static int colour(View cell) {
        // getColor returns a ColorStateList, and its default colour is the fill set for the cell.
        return ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
    }

    private static View cell(GridView grid, int position) {
        // A null convertView makes the adapter build a new view, so the colour reflects the
        // adapter's current state and not a recycled cell.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static void tapCell(GridView grid, int position) {
        // Passes the position as the item id too, and calls the grid's item click listener as a
        // user tap would.
        grid.performItemClick(cell(grid, position), position, position);
    }

    @Test
    public void mainScreenOpensTheStoreLinkAndEachScreen() throws Exception {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.logo).performClick();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(main.getString(R.string.app_store_link)), store.getData());

        int[] buttons = {R.id.instructions_button, R.id.feedback_button, R.id.disclaimer_button,
                R.id.references_button};
        // Relies on SubType's declaration order matching the buttons array, so instructions must
        // map to the first value, and so on.
        SubActivity.SubType[] types = SubActivity.SubType.values();
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(types[i], started().getSerializableExtra("subType"));
        }
        // Only the menu is launched here, because only its views are inspected.
        MenuActivity menu = tap(main.findViewById(R.id.triz_button));
        for (int id : new int[]{R.id.problems_button, R.id.evolution_button, R.id.seperation_button,
                R.id.principles_button, R.id.groups_button, R.id.contradictions_button})
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
    }

    @Test
    public void feedbackOffersAMailChooserWithTheSubject() throws Exception {
        SubActivity.start(RuntimeEnvironment.getApplication(), SubActivity.SubType.FEEDBACK);
        SubActivity feedback = launch(started());
        feedback.findViewById(R.id.send_button).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent in EXTRA_INTENT, so the mail is checked there and
        // not on the chooser.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("TRIZ Application Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void subScreensShowTheirTextsAndNumberedReferences() throws Exception {
        MainActivity main = open(MainActivity.class);
        SubActivity references = tap(main.findViewById(R.id.references_button));
        String[] entries = references.getResources().getStringArray(R.array.references);
        LinearLayout rows = references.findViewById(R.id.references_container);
        assertEquals(entries.length, rows.getChildCount());
        for (int i = 0; i < entries.length; i++) {
            // Numbering is 1-based with a trailing dot: entry 0 shows "1.".
            assertEquals((i + 1) + ".", text(rows.getChildAt(i), R.id.item_number));
            assertEquals(entries[i], text(rows.getChildAt(i), R.id.item_text));
        }
        SubActivity instructions = tap(main.findViewById(R.id.instructions_button));
        // text takes a View, so the decor view stands in for the activity's layout root.
        assertEquals(main.getString(R.string.instructions_text),
                text(instructions.getWindow().getDecorView(), R.id.instructions_text));
        SubActivity disclaimer = tap(main.findViewById(R.id.disclaimer_button));
        assertEquals(main.getString(R.string.disclaimer_text),
                text(disclaimer.getWindow().getDecorView(), R.id.disclaimer_text));
    }

    @Test
    public void methodMenuButtonsOpenTheirScreens() throws Exception {
        MenuActivity menu = open(MenuActivity.class);
        int[] pagers = {R.id.problems_button, R.id.evolution_button, R.id.seperation_button};
        CardType[] types = {CardType.PROBLEM_SOLVING, CardType.EVOLUTION, CardType.SEPARATION};
        for (int i = 0; i < pagers.length; i++) {
            menu.findViewById(pagers[i]).performClick();
            // The menu opens each pager without a starting card, hence -1.
            assertPager(started(), types[i], -1);
        }
        int[] screens = {R.id.principles_button, R.id.groups_button, R.id.contradictions_button};
        Class<?>[] activities = {InventivePrinciplesActivity.class, GroupedSetsActivity.class,
                ContradictionsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            menu.findViewById(screens[i]).performClick();
            assertEquals(activities[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void principlesGridShowsFortyCardsAndOpensThePagerOnOne() throws Exception {
        InventivePrinciplesActivity activity = open(InventivePrinciplesActivity.class);
        GridView grid = activity.findViewById(R.id.cards_gridview);
        // Cell 0 holds card 1 and cell 39 holds the last of the 40.
        assertEquals(40, grid.getAdapter().getCount());
        View first = cell(grid, 0);
        assertEquals("1", text(first, 0x7f08004b));
        assertEquals("Segmentation", text(first, 0x7f08004c));
        // Waits until Glide has put a decoded bitmap in the cell's image, not just a placeholder.
        awaitImage(first.findViewById(0x7f08004a));
        assertEquals("Composite materials", text(cell(grid, 39), 0x7f08004c));

        tapCell(grid, 9);
        // The grid position is passed on as the page unchanged: position 9 opens page 9, which is
        // card 10.
        assertPager(started(), CardType.INVENTIVE, 9);
    }

    @Test
    public void selectionMakesExactlyItsCellsYellow() throws Exception {
        // The selection uses 1-based card numbers, so cards 3 and 17 colour positions 2 and 16.
        InventivePrinciplesActivity.startWithSelection(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(3, 17)));
        GridView grid = ((Activity) launch(started())).findViewById(R.id.cards_gridview);
        for (int position = 0; position < 40; position++) {
            boolean selected = position == 2 || position == 16;
            assertEquals("cell " + position, selected ? Color.YELLOW : Color.WHITE,
                    colour(cell(grid, position)));
        }
    }

    @Test
    public void groupButtonsShowOneGridWhoseCardsOpenTheGroupPager() throws Exception {
        GroupedSetsActivity activity = open(GroupedSetsActivity.class);
        ViewGroup root = activity.findViewById(android.R.id.content);
        int[] grids = {R.id.group_grid_1, R.id.group_grid_2, R.id.group_grid_3, R.id.group_grid_4};
        for (int id : grids)
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());

        // Tags are 0-based group indexes: tag "1" shows the second grid.
        root.findViewWithTag("1").performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_grid_2).getVisibility());
        root.findViewWithTag("3").performClick();
        // Choosing another group hides the one shown before, so at most one grid is visible here.
        assertEquals(View.GONE, activity.findViewById(R.id.group_grid_2).getVisibility());
        GridView grid = activity.findViewById(R.id.group_grid_4);
        assertEquals(View.VISIBLE, grid.getVisibility());

        // group 4 is 8, 18, 28, ...: its third cell is card 28
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("28", text(cell(grid, 2), 0x7f08004b));
        assertEquals("Mechanics substitution", text(cell(grid, 2), 0x7f08004c));
        // The item id is the 0-based card index, which is card 28 minus 1.
        assertEquals(27, grid.getAdapter().getItemId(2));
        tapCell(grid, 2);
        Intent intent = started();
        // Inside a group, the page is the position within that group (2), and cardGroup is the
        // 0-based group index (3 for group 4).
        assertPager(intent, CardType.INVENTIVE, 2);
        assertEquals(3, intent.getIntExtra("cardGroup", -1));
        // Launches the pager and checks that the side shown on card 28's flip fragment carries
        // that number.
        assertEquals("28", text(side(flipCard(launch(intent), 28)).getView(), R.id.card_number));
    }

    @Test
    public void contradictionPairColoursItsPrinciplesByOrder() throws Exception {
        ContradictionsActivity activity = open(ContradictionsActivity.class);
        Spinner improving = activity.findViewById(R.id.spinner_1);
        Spinner worsening = activity.findViewById(R.id.spinner_2);
        GridView grid = activity.findViewById(R.id.cards_gridview);
        // Only the worsening spinner moves here, so the improving one stays at its default first
        // entry.
        assertEquals(39, improving.getAdapter().getCount());

        // 1 and 3 give 15, 8, 29, 34 in that order
        worsening.setSelection(2);
        // Spinner selection callbacks are posted to the main looper, so the grid only changes
        // after idle.
        idle();
        // Hue stays at 120. For each rank down the list, saturation falls by 0.25 and value by
        // 0.025: rank 0 is (1, 1) and rank 3 is (0.25, 0.925).
        float[][] hsv = {{120, 1, 1}, {120, 0.75f, 0.975f}, {120, 0.5f, 0.95f}, {120, 0.25f, 0.925f}};
        int[] cards = {15, 8, 29, 34};
        for (int i = 0; i < cards.length; i++)
            assertEquals("card " + cards[i], Color.HSVToColor(hsv[i]), colour(cell(grid, cards[i] - 1)));
        assertEquals(Color.WHITE, colour(cell(grid, 0)));
        // A pair that has principles shows no toast.
        assertNull(ShadowToast.getLatestToast());

        // Position 14 is card 15, the first principle of the pair.
        tapCell(grid, 14);
        assertPager(started(), CardType.INVENTIVE, 14);

        // 1 and 2 have no principles
        worsening.setSelection(1);
        idle();
        assertEquals("No solutions", ShadowToast.getTextOfLatestToast());
        // Records the toast count, so the equal-choice case below can show that it adds none.
        int toasts = ShadowToast.shownToastCount();
        // The earlier yellow-green colouring is cleared when the new pair has no principles.
        assertEquals(Color.WHITE, colour(cell(grid, 14)));

        // equal choices clear the grid without a toast
        worsening.setSelection(2);
        idle();
        // Both spinners now stand at index 2, so the same parameter is chosen twice.
        improving.setSelection(2);
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        for (int position = 0; position < 40; position++)
            assertEquals(Color.WHITE, colour(cell(grid, position)));
    }
}
