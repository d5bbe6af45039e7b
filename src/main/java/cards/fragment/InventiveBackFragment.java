/*
 * Back face of an inventive card; after the shared binding, a tap anywhere on the back layout
 * flips the card through a parent CardFlipFragment.
 */
package cards.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.mj.triz.R;

import cards.flip.CardFlipFragment;
import cards.model.CardSide;
import cards.model.CardType;

public class InventiveBackFragment extends CardFragment
{

    @Override
    public CardSide getSide()
    {
        return CardSide.BACK;
    }

    @Override
    public CardType getCardType()
    {
        return CardType.INVENTIVE;
    }

    @Override
    int getLayoutId()
    {
        return R.layout.inventive_card_back;
    }

    @Override
    protected void bindViews(View v)
    {
        // CardFragment calls bindViews only when card data was found, so without data the back
        // gets no tap listener and cannot be flipped by tapping.
        super.bindViews(v);

        LinearLayout layout = v.findViewById(R.id.card_back_layout);
        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When getParentFragment() is not a CardFlipFragment, the tap does nothing.
                if (getParentFragment() instanceof CardFlipFragment) {
                    CardFlipFragment parent = (CardFlipFragment) getParentFragment();
                    parent.flipCard();
                }
            }
        });
    }

}
