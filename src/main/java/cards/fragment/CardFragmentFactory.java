/*
 * Creates the front and back fragments for one card type and gives both the same card number,
 * which each reads back in CardFragment.onCreate to load the same card.
 */
package cards.fragment;

import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import cards.model.CardType;

public abstract class CardFragmentFactory
{
    /*
     * Creates the front and back fragments for the given card type and number.
     */
    public static Pair<Fragment, Fragment> createCardPair(CardType cardType, int cardNumber)
    {
        Fragment front, back;

        // A null cardType makes this switch throw NullPointerException before any fragment is
        // made.
        switch (cardType) {
            case INVENTIVE:
                front = new InventiveFrontFragment();
                back = new InventiveBackFragment();
                break;
            case EVOLUTION:
                front = new EvolutionFrontFragment();
                back = new EvolutionBackFragment();
                break;
            case PROBLEM_SOLVING:
                front = new ProblemSolvingFrontFragment();
                back = new ProblemSolvingBackFragment();
                break;
            case SEPARATION:
                front = new SeparationFrontFragment();
                back = new SeparationBackFragment();
                break;
            default:
                throw new IllegalArgumentException("Invalid Card Type selected: " + cardType);
        }

        // Both fragments share this one Bundle, so card number 7 leads both sides to look up card
        // 7 of the given type.
        Bundle arguments = new Bundle();
        arguments.putInt("cardNumber", cardNumber);
        front.setArguments(arguments);
        back.setArguments(arguments);

        return Pair.create(front, back);
    }

}
