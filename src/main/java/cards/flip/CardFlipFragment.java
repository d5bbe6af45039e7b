/*
 * Hosts a two-sided card whose faces are child fragments built by CardFragmentFactory from the
 * type and number given to newInstance. onCreate puts the front in a child container, and each tap
 * on the card view calls flipCard. flipCard rotates the view edge-on, swaps the child fragment at
 * that moment, then turns the view back flat. The back is added with a back-stack entry, so
 * returning to the front only pops it.
 */
package cards.flip;

import cards.model.CardSide;
import cards.model.CardType;
import cards.fragment.CardFragmentFactory;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

public class CardFlipFragment extends Fragment {

    /**
     * Changed as soon as a flip starts, not when its animation ends, so a tap during an animation
     * turns the card back the other way.
     */
    private CardSide side;
    /**
     * Set only when arguments exist, yet showBackFragment reads its second member, so a card must
     * come from newInstance before it can flip.
     */
    private Pair<Fragment, Fragment> sides;
    private View cardView;

    public CardFlipFragment() {
        side = CardSide.FRONT;
    }

    public static CardFlipFragment newInstance(final CardType type, final int number) {

        // Create card fragment
        final CardFlipFragment fragment = new CardFlipFragment();
        final Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate. CardType is an enum, so it can be
        // stored as Serializable.
        bundle.putSerializable("cardType", type);
        bundle.putInt("cardNumber", number);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void flipToBack(final View card) {

        card.animate().rotationY(90).setDuration(300).setInterpolator(
                new AccelerateInterpolator()).withEndAction(new Runnable() {

            @Override
            public void run() {

                // At 90 degrees the view is edge-on; jumping to -90 lets resetRotation finish the
                // turn in the same direction.
                card.setRotationY(-90);
                showBackFragment();
                resetRotation(card);
            }
        });
        side = CardSide.BACK;
    }

    private void flipToFront(final View card) {

        card.animate().rotationY(-90).setDuration(300).setInterpolator(
                new AccelerateInterpolator()).withEndAction(new Runnable() {

            @Override
            public void run() {

                card.setRotationY(90);
                // Undoes the replace made by showBackFragment, which puts the front fragment back
                // in the container.
                popFragment();
                resetRotation(card);
            }
        });
        side = CardSide.FRONT;
    }

    private void resetRotation(final View card) {
        card.animate().rotationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator());
    }

    private void showBackFragment() {

        // Replace the content of the fragment container with the back side
        getChildFragmentManager().beginTransaction().replace(2131230786, sides.second)
                .addToBackStack(null).commit();
    }

    private void popFragment() {
        getChildFragmentManager().popBackStack();
    }


    public void flipCard() {

        if (cardView == null)
            return;

        if (side == CardSide.BACK) {
            flipToFront(cardView);
        } else {
            flipToBack(cardView);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Create and show front fragment
            sides = CardFragmentFactory.createCardPair(
                    (CardType) getArguments().getSerializable("cardType"),
                    getArguments().getInt("cardNumber"));
            getChildFragmentManager().beginTransaction().replace(2131230786, sides.first).commit();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {

        // Inflate the card layout
        cardView = inflater.inflate(2131361803, container, false);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                flipCard();
            }
        });

        if (getContext() != null) {
            final float scale = getContext().getResources().getDisplayMetrics().density;
            // A larger camera distance reduces perspective stretch during the Y-axis rotation, and
            // scaling by density keeps the effect alike across screens.
            cardView.setCameraDistance(10000 * scale);
        }

        return cardView;
    }
}
