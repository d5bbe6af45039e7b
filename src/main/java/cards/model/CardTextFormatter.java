/*
 * Converts card text with asterisk markup into styled text: a line starting with *b* becomes
 * wholly bold and highlight-coloured, other asterisks bold the text between each pair, and lines
 * are rejoined with newlines.
 */
package cards.model;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public abstract class CardTextFormatter
{

    public static SpannableStringBuilder formatStyledText(String text, int highlightColor)
    {
        SpannableStringBuilder result = new SpannableStringBuilder();

        String[] paragraphs = text.split("\n");
        for (String p : paragraphs) {
            if (p.startsWith("*b*")) {
                int before = result.length();
                result.append(p.substring(3));
                int after = result.length();

                result.setSpan(new StyleSpan(Typeface.BOLD), before, after, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.setSpan(new ForegroundColorSpan(highlightColor), before, after, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (p.contains("*")) {
                int before = result.length();
                result.append(p.replaceAll("\\*", ""));
                int start = 0;
                int stars = 0;
                int next = p.indexOf("*");

                // Text between each pair of asterisks is made bold.
                while (next >= 0) {
                    // With an odd number of stars, the last one opens a range that is never
                    // closed, so nothing after it is bold.
                    if (stars % 2 == 0) {
                        // Star positions in p are shifted back by the number of stars before them
                        // so they index the star-free text: in "a *bc* d" the stars at 2 and 5
                        // give the range 2 to 4, bolding "bc".
                        start = next - stars;
                    } else {
                        result.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            before + start,
                            before + (next - stars),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    stars++;
                    next = p.indexOf("*", next + 1);
                }
            } else {
                result.append(p);
            }
            result.append("\n");
        }

        // Removes the newline appended after the last line.
        if (result.toString().endsWith("\n"))
            result.delete(result.length() - 1, result.length());
        return result;
    }

}
