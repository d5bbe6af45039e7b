/*
 * Shows swipeable flip-card pages of one card type. Static helpers write optional Intent extras,
 * and onCreate reads back the type, group and starting page. The adapter pages either through
 * every card of the type or through one of four fixed lists of card numbers.
 */
package com.mj.triz.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cards.model.CardType;

import cards.flip.CardFlipFragment;

import com.mj.triz.R;

public class PagerActivity extends FragmentActivity {

    public static void startWithType(Context context, CardType type) {
        start(context, type, null, null);
    }

    public static void startWithNumber(Context context, CardType type, Integer number) {
        start(context, type, number, null);
    }

    /**
     * A null argument leaves its extra out. onCreate then uses group -1, meaning all cards, and
     * page 0. The number is a page position, so within a group it indexes that group's list rather
     * than naming a card.
     */
    public static void start(Context context, CardType type, Integer number, Integer group) {
        Intent intent = new Intent(context, PagerActivity.class);
        if (type != null)
            intent.putExtra("cardType", type);
        if (number != null)
            intent.putExtra("cardNumber", number.intValue());
        if (group != null)
            intent.putExtra("cardGroup", group.intValue());
        context.startActivity(intent);
    }

    /**
     * FragmentStatePagerAdapter asks getItem for a fragment per page as needed.
     */
    private class CardPagerAdapter extends FragmentStatePagerAdapter {
        private CardType cardType;
        /**
         * 1-based card numbers for each group, indexed by the group index. Lists can share cards;
         * for example, 26 is in groups 1 and 2, and 30, 31 and 40 are in groups 0 and 3.
         */
        private final int[][] groupCardNumbers = {
                { 1, 2, 3, 4, 7, 14, 17, 30, 31, 40 },
                { 9, 10, 11, 12, 13, 19, 21, 23, 24, 26, 33, 39 },
                { 5, 6, 15, 16, 20, 25, 26, 34 },
                { 8, 18, 28, 29, 30, 31, 32, 35, 36, 37, 38, 40 }
        };
        /**
         * -1 means no group is set, so paging covers all cards of the type.
         */
        private int groupIndex = -1;

        CardPagerAdapter(FragmentManager fragmentManager, CardType type) {
            super(fragmentManager);
            cardType = type;
        }

        @Override
        public int getCount() {
            // For example, group 2 gives 8 pages. With no group, the count comes from the card
            // type.
            return groupIndex >= 0 ? groupCardNumbers[groupIndex].length : cardType.getCardCount();
        }

        @Override
        public Fragment getItem(int position) {
            // Converts the page to a 0-based card index. For example, group 1 page 2 is card 11,
            // so position becomes 10 and the fragment gets 11.
            if (groupIndex >= 0)
                position = groupCardNumbers[groupIndex][position] - 1;
            // CardFlipFragment always receives a 1-based number. Without a group, page 0 is card 1.
            return CardFlipFragment.newInstance(cardType, position + 1);
        }

        void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_pager);
        // get desired card type
        CardType cardType = (CardType) getIntent().getSerializableExtra("cardType");
        // create the adapter that will return a fragment for each card in the set
        CardPagerAdapter pagerAdapter = new CardPagerAdapter(getSupportFragmentManager(), cardType);
        // The group is set before the adapter is attached, so the pager's first getCount already
        // reflects it.
        pagerAdapter.setGroupIndex(getIntent().getIntExtra("cardGroup", -1));
        // set up the ViewPager with the pager adapter
        ViewPager viewPager = findViewById(R.id.card_pager);
        viewPager.setAdapter(pagerAdapter);
        // set starting position
        viewPager.setCurrentItem(getIntent().getIntExtra("cardNumber", 0));
    }
}
