/*
 * Front face of an evolution card: supplies the side, type and layout that CardFragment uses to
 * fetch data, build the image path and inflate views.
 */
package cards.fragment;

import com.mj.triz.R;

import cards.model.CardSide;
import cards.model.CardType;

public class EvolutionFrontFragment extends CardFragment
{

    @Override
    public CardSide getSide()
    {
        return CardSide.FRONT;
    }

    @Override
    public CardType getCardType()
    {
        return CardType.EVOLUTION;
    }

    @Override
    int getLayoutId()
    {
        return R.layout.evolution_card_front;
    }

}
