/*
 * Front face of an inventive card: sets up to four separation icons to drawable levels taken from
 * the card's second front text, and a tap on a non-zero icon opens the separation card pager at
 * that icon's card.
 */
package cards.fragment;

import android.view.View;
import android.widget.ImageView;

import com.mj.triz.R;
import com.mj.triz.activities.PagerActivity;

import cards.model.CardSide;
import cards.model.CardType;

public class InventiveFrontFragment extends CardFragment implements View.OnClickListener
{

    @Override
    public CardSide getSide()
    {
        return CardSide.FRONT;
    }

    @Override
    public CardType getCardType()
    {
        return CardType.INVENTIVE;
    }

    @Override
    int getLayoutId()
    {
        return R.layout.inventive_card_front;
    }

    @Override
    protected void bindViews(View v)
    {
        super.bindViews(v);

        ImageView ivSeparation1 = v.findViewById(R.id.card_separation_1);
        ImageView ivSeparation2 = v.findViewById(R.id.card_separation_2);
        ImageView ivSeparation3 = v.findViewById(R.id.card_separation_3);
        ImageView ivSeparation4 = v.findViewById(R.id.card_separation_4);
        ImageView[] separationArray = new ImageView[]{
                ivSeparation1, ivSeparation2, ivSeparation3, ivSeparation4
        };

        // textFront2 holds comma-separated integers without spaces, one per icon in order, e.g.
        // "2,0,1" sets icons 1 to 3 to levels 2, 0 and 1; at most four entries fit the array.
        String[] levels = card.getTextFront2().split(",");
        for (int i = 0; i < levels.length; i++) {
            separationArray[i].getBackground()
                    .setLevel(Integer.valueOf(levels[i]));
            separationArray[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Level 0 marks an icon with no link, so its tap is ignored.
        if (view.getBackground().getLevel() == 0)
            return;

        // The view's tag must be an integer string. It is the 1-based separation card number
        // opened; the pager takes a 0-based page.
        PagerActivity.startWithNumber(getActivity(), CardType.SEPARATION,
                Integer.valueOf(view.getTag().toString()) - 1);
    }

}
