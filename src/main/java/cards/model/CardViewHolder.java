/*
 * Groups one card view's title, subtitle and image views with an index that starts at -1.
 */
package cards.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * UI elements for card views
 */
public class CardViewHolder
{

    public TextView titleView;
    public TextView subtitleView;
    public ImageView imageView;
    public int index = -1;

}
