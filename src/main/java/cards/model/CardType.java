/*
 * Lists the four card sets with an id and a card count each; getFolderName lowercases the name, so
 * PROBLEM_SOLVING images sit under cards/problem_solving/.
 */
package cards.model;

import java.util.Locale;

public enum CardType
{

    INVENTIVE(1, 40),
    EVOLUTION(2, 8),
    PROBLEM_SOLVING(3, 7),
    SEPARATION(4, 4);

    private int cardCount;
    private int typeId;

    CardType(int typeId, int cardCount)
    {
        this.typeId = typeId;
        this.cardCount = cardCount;
    }

    public int getCardCount()
    {
        return cardCount;
    }

    public int getTypeId()
    {
        return typeId;
    }

    public String getFolderName()
    {
        return name().toLowerCase(Locale.US);
    }

}
