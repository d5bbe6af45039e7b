/*
 * Robolectric tests for the card screens: the pager for each card type, the flip between front and
 * back, the controls on card fronts and the star-based text formatter. Most tests start
 * PagerActivity through its static start method, launch the intent that call recorded, and reach a
 * card's current side through the helpers imported from Screens. Glide is torn down after each
 * test so that image loads from one test do not carry into the next.
 */
package com.mj.triz;

import static com.mj.triz.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cards.flip.CardFlipFragment;
import cards.fragment.CardFragmentFactory;
import cards.fragment.InventiveBackFragment;
import cards.fragment.InventiveFrontFragment;
import cards.model.CardTextFormatter;
import cards.model.CardType;

import com.bumptech.glide.Glide;
import com.mj.triz.activities.InventivePrinciplesActivity;
import com.mj.triz.activities.MenuActivity;
import com.mj.triz.activities.PagerActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card pager, the flip and the card fronts. */
@RunWith(RobolectricTestRunner.class)
public class CardPagerTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Glide keeps one instance for the whole process; tearing it down gives the next test a
        // fresh one.
        Glide.tearDown();
    }

    /**
     * A null number or group is passed on as is; the tests use null to start at the first card and
     * to page through the whole type.
     */
    private PagerActivity pager(CardType type, Integer number, Integer group) throws Exception {
        PagerActivity.start(app, type, number, group);
        return launch(started());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void pagerShowsEveryCardOfItsTypeWithItsFront() throws Exception {
        for (CardType type : CardType.values()) {
            PagerActivity activity = pager(type, null, null);
            ViewPager viewPager = activity.findViewById(R.id.card_pager);
            assertEquals(type.getCardCount(), viewPager.getAdapter().getCount());
            assertEquals(0, viewPager.getCurrentItem());
            // The second argument of flipCard is a card number, not a page index: card 1 here
            // while the pager is at page 0, as the group test below also shows.
            View front = side(flipCard(activity, 1)).getView();
            assertEquals("1", text(front, R.id.card_number));
            awaitImage(front.findViewById(R.id.card_image));
        }
        // Started at card 4, the test then reads card 5, the next page, which ViewPager builds in
        // advance with its default offscreen limit of one page.
        View front = side(flipCard(pager(CardType.INVENTIVE, 4, null), 5)).getView();
        assertEquals("Merging", text(front, R.id.card_title));
        // the asterisks of the data are gone, the text between them is bold
        assertEquals("Bring together identical or similar objects or operations, in space or in time.",
                text(front, R.id.card_front_text_1));
    }

    @Test
    public void pagerStartedWithAGroupPagesThroughThatGroupOnly() throws Exception {
        PagerActivity activity = pager(CardType.INVENTIVE, 1, 2);
        ViewPager viewPager = activity.findViewById(R.id.card_pager);
        // The count is the size of group 2, not the number of inventive cards.
        assertEquals(8, viewPager.getAdapter().getCount());
        // group 2 is 5, 6, 15, ...: page 1 is card 6
        assertEquals("6", text(side(flipCard(activity, 6)).getView(), R.id.card_number));
    }

    @Test
    public void tapFlipsTheCardToItsBackAndBackAgain() throws Exception {
        CardFlipFragment card = flipCard(pager(CardType.INVENTIVE, null, null), 1);
        assertTrue(side(card) instanceof InventiveFrontFragment);

        // Each tap starts a flip whose child fragment is swapped only in the rotation's end
        // action, so the animations must be run to the end before the side is read.
        card.getView().performClick();
        idleAnimations();
        Fragment back = side(card);
        assertTrue(back instanceof InventiveBackFragment);
        assertEquals("Example: Modular furniture that is put together from the same few parts.",
                text(back.getView(), R.id.card_front_text_1));
        awaitImage(back.getView().findViewById(R.id.card_image));

        // The second tap pops the child back stack, which brings back the front fragment the card
        // was created with.
        card.getView().performClick();
        idleAnimations();
        assertTrue(side(card) instanceof InventiveFrontFragment);

        card.getView().performClick();
        idleAnimations();
        // A click on the back fragment's own layout must also turn the card back to its front, not
        // only a click on the card view.
        side(card).getView().findViewById(R.id.card_back_layout).performClick();
        idleAnimations();
        assertTrue(side(card) instanceof InventiveFrontFragment);
    }

    @Test
    public void separationIconsTakeTheLevelsAndOpenTheirSeparationCard() throws Exception {
        // card 1's levels are "2,0,0,1"
        View front = side(flipCard(pager(CardType.INVENTIVE, null, null), 1)).getView();
        int[] icons = {R.id.card_separation_1, R.id.card_separation_2, R.id.card_separation_3,
                R.id.card_separation_4};
        int[] levels = {2, 0, 0, 1};
        for (int i = 0; i < 4; i++)
            assertEquals(levels[i], front.findViewById(icons[i]).getBackground().getLevel());

        // Icon 2 has level 0 and starts no activity; icon 4 has level 1 and opens the separation
        // pager.
        front.findViewById(R.id.card_separation_2).performClick();
        assertNull(started());

        front.findViewById(R.id.card_separation_4).performClick();
        Intent intent = started();
        assertEquals(CardType.SEPARATION, intent.getSerializableExtra("cardType"));
        PagerActivity separation = launch(intent);
        // The page index is the card number minus one, so card 4 is page 3.
        assertEquals(3, ((ViewPager) separation.findViewById(R.id.card_pager)).getCurrentItem());
        assertEquals("4", text(side(flipCard(separation, 4)).getView(), R.id.card_number));
    }

    @Test
    public void onlyProblemSolvingCardFourOpensTheMenuWithoutItsOwnButtons() throws Exception {
        PagerActivity activity = pager(CardType.PROBLEM_SOLVING, 3, null);
        View other = side(flipCard(activity, 3)).getView();
        // Card 3 is the current card and card 4 its neighbour; only card 4 shows the menu button.
        assertEquals(View.GONE, other.findViewById(R.id.card_show_menu_button).getVisibility());
        View contents = side(flipCard(activity, 4)).getView().findViewById(R.id.card_show_menu_button);
        assertEquals(View.VISIBLE, contents.getVisibility());

        contents.performClick();
        MenuActivity menu = launch(started());
        // The menu opened from card 4 hides the problems and evolution buttons and keeps only the
        // principles button visible.
        assertEquals(View.GONE, menu.findViewById(R.id.problems_button).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.evolution_button).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.principles_button).getVisibility());
    }

    @Test
    public void separationFrontShowsItsMatrixAndOpensItsPrinciples() throws Exception {
        View front = side(flipCard(pager(CardType.SEPARATION, 1, null), 2)).getView();
        ImageView matrix = front.findViewById(R.id.card_separation_matrix);
        // getCreatedFromResId reports which resource the shadow drawable was built from, so the
        // check compares resources, not pixels.
        assertEquals(R.drawable.card4m_2, shadowOf(matrix.getDrawable()).getCreatedFromResId());

        front.findViewById(R.id.show_all_separation_principles_button).performClick();
        Intent intent = started();
        assertEquals(InventivePrinciplesActivity.class.getName(), intent.getComponent().getClassName());
        // The principles reach InventivePrinciplesActivity as the Serializable extra "selected"
        // and must equal this List, in this order.
        assertEquals(Arrays.asList(9, 10, 11, 15, 16, 18, 19, 20, 21, 29, 34, 37),
                intent.getSerializableExtra("selected"));
    }

    @Test
    public void cardWithoutADatabaseRowShowsTheBareLayout() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the test name states, evolution card 9 has no database row; the front still has to
        // build its views without failing.
        Fragment front = (Fragment) CardFragmentFactory.createCardPair(CardType.EVOLUTION, 9).first;
        // commitNow runs the transaction at once, so the fragment's view exists for the checks
        // that follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, front)
                .commitNow();
        assertEquals("", text(front.getView(), R.id.card_title));
        assertNull(((ImageView) front.getView().findViewById(R.id.card_image)).getDrawable());
    }

    @Test
    public void formatterBoldsStarPairsAndHighlightsMarkedLines() {
        // The first line loses all three stars, but only "*bc*" is a pair. The second line starts
        // with the "*b*" marker, which is removed; the stars around "line" are kept.
        SpannableStringBuilder text =
                CardTextFormatter.formatStyledText("a*bc*d*e\n*b*Key *line*", Color.RED);
        assertEquals("abcde\nKey *line*", text.toString());

        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(2, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // "bc" only: the last star has no partner, so "e" stays plain
        assertEquals(1, text.getSpanStart(bold[0]));
        assertEquals(3, text.getSpanEnd(bold[0]));
        // Index 6 is just past "abcde\n", the first character of the marked line, which is bold to
        // the end of the text.
        assertEquals(6, text.getSpanStart(bold[1]));
        assertEquals(text.length(), text.getSpanEnd(bold[1]));

        ForegroundColorSpan[] colour = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colour.length);
        assertEquals(Color.RED, colour[0].getForegroundColor());
        // The colour span begins where the bold span of the marked line begins.
        assertEquals(6, text.getSpanStart(colour[0]));
        assertFalse(text.toString().contains("*b*"));
    }
}
