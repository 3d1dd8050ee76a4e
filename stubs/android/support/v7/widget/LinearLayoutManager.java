/* Stand-in for the support library's LinearLayoutManager: one column, see RecyclerView. */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;
    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Accepts any int; the library throws on an invalid orientation.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }
}
