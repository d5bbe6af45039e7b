/*
 * Shows one of four subsets of the 40 cards. It translates each grid position into a card index
 * before delegating to CardGridAdapter.getView, so titles, subtitles and icons match those of the
 * full grid.
 */
package R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CategoryGridAdapter extends CardGridAdapter {

    private int category;
    /**
     * Each row lists 1-based card numbers for one category, and a number can appear in several
     * rows, as 26, 30, 31 and 40 do. Row lengths must stay equal to the counts returned by
     * getCount.
     */
    private int[][] categoryNumbers =
            {{1, 2, 3, 4, 7, 14, 17, 30, 31, 40}, {9, 10, 11, 12, 13, 19, 21, 23, 24, 26, 33, 39},
                    {5, 6, 15, 16, 20, 25, 26, 34}, {8, 18, 28, 29, 30, 31, 32, 35, 36, 37, 38, 40}};

    public CategoryGridAdapter(final Context context, final int category) {
        super(context);

        this.category = category;
    }

    @Override
    public int getCount() {
        switch (category) {
            case 0:
                return 10;
            case 1:
                return 12;
            case 2:
                return 8;
            case 3:
                return 12;
            default:
                return super.getCount();
        }
    }

    @Override
    public long getItemId(final int position) {
        return categoryNumbers[category][position] - 1;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Example: category 2, position 0 reads 5 and passes index 4, so the holder caches the
        // mapped index rather than the grid position.
        return super.getView(categoryNumbers[category][position] - 1, convertView, parent);
    }
}
