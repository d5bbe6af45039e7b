/*
 * Recolours each card's background across the full 40-card grid. Cards whose 1-based number is in
 * the items list turn yellow or a shade of green, and all others are set back to white. Because
 * views are recycled, every branch sets a colour, so no stale highlight survives a redraw.
 */
package R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HighlightGridAdapter extends CardGridAdapter {

    private List<Integer> items = new ArrayList<>();
    private boolean highlightAll = false;

    public HighlightGridAdapter(final Context context) {
        super(context);
    }

    public void setItems(final List<Integer> items) {

        // Keeps the caller's list itself, so later changes to it show on the next redraw. It must
        // not be null, since getView calls contains on it.
        this.items = items;
    }

    public void setHighlightAll(final boolean highlightAll) {

        this.highlightAll = highlightAll;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        final View view = super.getView(position, convertView, parent);

        // The layout's background must be a GradientDrawable or this cast fails. mutate keeps the
        // colour change from reaching other views that share the same drawable state.
        final GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        if (this.items.contains(position + 1)) {
            // Highlight
            if (highlightAll) {
                // Same highlight
                background.setColor(Color.YELLOW);
            } else {
                // Highlight graded by position in the list
                final float part = items.indexOf(position + 1) / (float) items.size();
                Log.d("part", part + "");

                // Hue, saturation and value
                final float hue = 120f;
                final float variance = 0.1f;
                // Example with items [5, 3, 9]: card 3 has index 1 and part 1/3, giving saturation
                // 0.67 and value 0.97. The first item gets full green, part never reaches 1, and a
                // duplicate number uses its first index.
                final float hsv[] = {hue, 1f - part, 1f - part * variance};
                background.setColor(Color.HSVToColor(hsv));
            }
        } else {
            // Use default
            background.setColor(Color.WHITE);
        }
        background.invalidateSelf();

        return view;
    }
}
