/*
 * Supplies a fixed grid of 40 cards. Each card shows its 1-based number as the title, a subtitle
 * from a string array resource and an icon from the app's assets. getView inflates the card layout
 * once per recycled view and keeps its three child views in a CardViewHolder stored as the view's
 * tag. It rebinds text and image only when the holder's cached index differs from the requested
 * index, and subclasses reuse it with a remapped index or by restyling the returned view.
 */
package R;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cards.model.CardViewHolder;

import com.bumptech.glide.Glide;

import java.util.Locale;

public class CardGridAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Read once in the constructor and indexed by card index in getView, so the array must hold at
     * least as many entries as getCount reports (40).
     */
    private final String[] titles;

    public CardGridAdapter(final Context context) {
        this.context = context;

        // Card subtitles array resource
        titles = context.getResources().getStringArray(2130903041);
    }

    @Override
    public int getCount() {
        return 40;
    }

    @Override
    public Object getItem(final int position) {
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        final CardViewHolder holder;
        final View view;

        if (convertView == null) {
            // Create new view for this item (grid card layout)
            final LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(2131361812, parent, false);

            // Store references to atomic elements
            holder = new CardViewHolder();
            holder.imageView = view.findViewById(2131230794);
            holder.subtitleView = view.findViewById(2131230796);
            holder.titleView = view.findViewById(2131230795);

            view.setTag(holder);
        } else {

            view = convertView;
            // The tag was set when this view was first inflated above, so every recycled view
            // handed back here already carries its holder.
            holder = (CardViewHolder) view.getTag();
        }

        // Update only if new index
        if (holder.index != position) {
            holder.index = position;
            holder.subtitleView.setText(titles[holder.index]);
            holder.titleView.setText(String.valueOf(holder.index + 1));
            // Update image asynchronously, with a placeholder drawable while loading
            final String iconUrl = String.format(Locale.US, "%sicons/inventive/%d.png", "file:///android_asset/", holder.index + 1);
            Glide.with(this.context).load(Uri.decode(iconUrl)).placeholder(2131165213).
                    into(holder.imageView);
        }
        return view;
    }
}
