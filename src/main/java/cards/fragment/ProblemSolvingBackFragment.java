/*
 * Back face of a problem-solving card: supplies the side, type and layout that CardFragment uses
 * to fetch data, build the image path and inflate views.
 */
package cards.fragment;

import com.mj.triz.R;

import cards.model.CardSide;
import cards.model.CardType;

public class ProblemSolvingBackFragment extends CardFragment
{

    @Override
    public CardSide getSide()
    {
        return CardSide.BACK;
    }

    @Override
    public CardType getCardType()
    {
        return CardType.PROBLEM_SOLVING;
    }

    @Override
    int getLayoutId()
    {
        return R.layout.problem_solving_card_back;
    }

}
