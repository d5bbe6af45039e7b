/*
 * Front face of a problem-solving card; on card number 4 it also shows a button that opens
 * MenuActivity.
 */
package cards.fragment;

import android.view.View;
import android.widget.Button;

import com.mj.triz.R;
import com.mj.triz.activities.MenuActivity;

import cards.model.CardSide;
import cards.model.CardType;

public class ProblemSolvingFrontFragment extends CardFragment
{

    @Override
    public CardSide getSide()
    {
        return CardSide.FRONT;
    }

    @Override
    public CardType getCardType()
    {
        return CardType.PROBLEM_SOLVING;
    }

    @Override
    int getLayoutId()
    {
        return R.layout.problem_solving_card_front;
    }

    @Override
    protected void bindViews(View v)
    {
        super.bindViews(v);

        // Only card 4 changes the button; on any other card it keeps the visibility its layout
        // gives it and has no click listener.
        if (cardNumber == 4) {
            // The card 4 layout must contain card_show_menu_button, since the result is used
            // without a null check.
            Button contentsButton = v.findViewById(R.id.card_show_menu_button);
            contentsButton.setVisibility(View.VISIBLE);
            contentsButton.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    MenuActivity.start(getActivity(), true);
                }
            });
        }
    }

}
