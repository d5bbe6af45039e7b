/*
 * Card faces, each with the suffix CardFragment appends to image names: card 3's back loads
 * 3b.png.
 */
package cards.model;

public enum CardSide
{

    FRONT("f"),
    BACK("b");

    private String value;

    CardSide(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

}
