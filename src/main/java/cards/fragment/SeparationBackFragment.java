/*
 * Back face of a separation card: supplies the side, type and layout that CardFragment uses to
 * fetch data, build the image path and inflate views.
 */
package cards.fragment;

import com.mj.triz.R;

import cards.model.CardSide;
import cards.model.CardType;

public class SeparationBackFragment extends CardFragment
{

    @Override
    public CardSide getSide()
    {
        return CardSide.BACK;
    }

    @Override
    public CardType getCardType()
    {
        return CardType.SEPARATION;
    }

    @Override
    int getLayoutId()
    {
        return R.layout.separation_card_back;
    }

}
