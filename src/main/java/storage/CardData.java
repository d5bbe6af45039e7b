/*
 * Plain mutable holder for one card's title, number and four texts, with a getter and setter for
 * each. CardXmlParser returns these objects to CardDbHelper, which writes every field plus the
 * card type into the cards table. CardDao reads rows back into it but fills only the title and
 * texts.
 */
package storage;

public class CardData {

    private String title;
    private int number;
    private String textFront1;
    private String textFront2;
    private String textBack1;
    private String textBack2;

    public int getNumber(){
        return this.number;
    }
    public String getTextBack1(){
        return this.textBack1;
    }
    public String getTextBack2(){
        return this.textBack2;
    }
    public String getTextFront1(){
        return this.textFront1;
    }
    public String getTextFront2(){
        return this.textFront2;
    }
    public String getTitle(){
        return this.title;
    }

    public void setNumber(final int number){
        this.number = number;
    }
    public void setTextBack1(final String text){
        this.textBack1 = text;
    }
    public void setTextBack2(final String text){
        this.textBack2 = text;
    }
    public void setTextFront1(final String text){
        this.textFront1 = text;
    }
    public void setTextFront2(final String text){
        this.textFront2 = text;
    }
    public void setTitle(final String title){
        this.title = title;
    }
}
