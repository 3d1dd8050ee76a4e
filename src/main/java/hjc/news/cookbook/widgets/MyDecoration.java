/*
 * Draws a light gray divider inside each RecyclerView child except the last: along the bottom edge
 * for vertical lists and along the right edge otherwise. The line is one density unit thick but at
 * least one pixel.
 */
package hjc.news.cookbook.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 条目之间的分割线
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private final int lineSize;

    public MyDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // The density is cut to an int, so 1.5 gives 1 px and 3.0 gives 3 px; below 1.0 the max
        // keeps it at 1.
        lineSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Stops before the last child, so no line follows the final item; with 0 or 1 children
        // nothing is drawn.
        for (int i = 0; i < manager.getChildCount() - 1; i++) {
            View child = manager.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The rect lies inside the child's bottom edge and covers its content, so the
                // items need no extra offsets.
                c.drawRect(child.getLeft(), child.getBottom() - lineSize, child.getRight(), child.getBottom(), paint);
            } else {
                c.drawRect(child.getRight() - lineSize, child.getTop(), child.getRight(), child.getBottom(), paint);
            }
        }
    }
}
