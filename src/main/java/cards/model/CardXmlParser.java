/*
 * Reads card data from an XML asset into a list of CardData. Each card element is read in one
 * step, taking its number from the first attribute and five child texts in a fixed order, and
 * other events are only logged. A read or parse error is logged and ends reading, and the cards
 * read before it are returned.
 */
package cards.model;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import storage.CardData;

public abstract class CardXmlParser
{

    /**
     * Trims, drops the tabs that indent each new line, and trims again, so "\n\t\tOne\n\t\tTwo\n"
     * becomes "One\nTwo"; spaces used for indenting are kept.
     */
    private static String cleanText(String s)
    {
        return s.trim()
                .replaceAll("\n\t+", "\n")
                .trim();
    }

    public static List<CardData> loadCards(Context context, String xml)
    {
        List<CardData> cards = new ArrayList<>();
        XmlPullParserFactory factory;
        CardData card;
        XmlPullParser parser;

        try (InputStream stream = context.getAssets().open(xml)) {
            factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            parser.setInput(stream, "UTF-8");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.d("xml", "Start document");
                        break;
                    case XmlPullParser.START_TAG:
                        Log.d("xml", "Start tag: " + parser.getName());

                        if (parser.getName().equals("card")) {
                            card = new CardData();
                            // Reads the first attribute by position, not by name, so the number
                            // must be the card tag's first attribute; a non-integer value throws
                            // NumberFormatException, which the catch below does not cover.
                            card.setNumber(Integer.valueOf(parser.getAttributeValue(0)));
                            Log.d("card id", "" + card.getNumber());
                            // Children must be title, front text 1, front text 2, back text 1 and
                            // back text 2, in that order; nextText leaves the parser on each
                            // child's end tag, so the loop's next() resumes after the fifth child.
                            parser.nextTag();
                            card.setTitle(cleanText(parser.nextText()));
                            parser.nextTag();
                            card.setTextFront1(cleanText(parser.nextText()));
                            parser.nextTag();
                            card.setTextFront2(cleanText(parser.nextText()));
                            parser.nextTag();
                            card.setTextBack1(cleanText(parser.nextText()));
                            parser.nextTag();
                            card.setTextBack2(cleanText(parser.nextText()));
                            cards.add(card);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        Log.d("xml", "End tag: " + parser.getName());
                        break;
                    case XmlPullParser.TEXT:
                        Log.d("xml", "Text: " + parser.getText());
                        break;
                }
                eventType = parser.next();
            }

            Log.d("xml", "End document");
        } catch (XmlPullParserException | IOException e) {
            Log.e(CardXmlParser.class.getSimpleName(), e.getMessage(), e);
        }

        Log.d("number of cards", cards.size() + "");
        return cards;
    }

}
