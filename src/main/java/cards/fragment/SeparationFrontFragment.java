/*
 * Front face of a separation card: shows a matrix image chosen by card number, and a button opens
 * the inventive principles screen with the principle numbers listed in the card's first front
 * text.
 */
package cards.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mj.triz.R;
import com.mj.triz.activities.InventivePrinciplesActivity;

import java.util.ArrayList;

import cards.model.CardSide;
import cards.model.CardType;

public class SeparationFrontFragment extends CardFragment
{

    @Override
    public CardSide getSide()
    {
        return CardSide.FRONT;
    }

    @Override
    public CardType getCardType()
    {
        return CardType.SEPARATION;
    }

    @Override
    int getLayoutId()
    {
        return R.layout.separation_card_front;
    }

    @Override
    protected void bindViews(View v)
    {
        super.bindViews(v);

        ImageView image = v.findViewById(R.id.card_separation_matrix);
        // Cards 1 to 4 each map to their own matrix drawable; any other number leaves the image
        // the layout sets.
        switch (cardNumber) {
            case 1:
                image.setImageResource(R.drawable.card4m_1);
                break;
            case 2:
                image.setImageResource(R.drawable.card4m_2);
                break;
            case 3:
                image.setImageResource(R.drawable.card4m_3);
                break;
            case 4:
                image.setImageResource(R.drawable.card4m_4);
                break;
        }

        TextView textView = v.findViewById(R.id.show_all_separation_principles_button);
        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ArrayList<Integer> selection = new ArrayList<>();
                // Parsed again on each tap; entries are trimmed, so "1, 2, 13" gives the selection
                // [1, 2, 13], while a non-numeric entry throws NumberFormatException.
                String[] principles = card.getTextFront1().split(",");
                for (String principle : principles)
                    selection.add(Integer.valueOf(principle.trim()));
                InventivePrinciplesActivity.startWithSelection(getActivity(), selection);
            }
        });
    }

}
