/*
 * Stand-in for the support library's android.support.v7.widget.RecyclerView, written for this app:
 * it shows a view for every adapter item in a grid of the LayoutManager's span count, scrolls
 * vertically while the LayoutManager allows it, and binds again on notifyDataSetChanged().
 * It recycles no views.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final GridLayout items;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new GridLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                for (ItemDecoration decoration : decorations) {
                    decoration.onDraw(canvas, RecyclerView.this);
                }
            }
        };
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ignored here; the library keeps this flag to skip relayout when the adapter's contents
     * change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The animator is dropped, so no item animations run, unlike the library.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        items.invalidate();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.items = items;
        bindItems();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.attached = this;
        bindItems();
    }

    @SuppressWarnings("unchecked")
    private void bindItems() {
        items.removeAllViews();
        if (adapter == null || layout == null) {
            return;
        }
        items.setColumnCount(layout.spanCount);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item gets a new holder with view type 0; the library asks getItemViewType and
            // reuses holders.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = holder.itemView.getLayoutParams().height;
            items.addView(holder.itemView, params);
        }
    }

    private boolean scrollable() {
        return layout != null && layout.canScrollVertically();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scrollable() && super.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable() && super.onTouchEvent(ev);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView attached;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (attached != null && attached.adapter == this) {
                attached.bindItems();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int spanCount = 1;
        private ViewGroup items;

        public boolean canScrollVertically() {
            return false;
        }

        public int getChildCount() {
            return items == null ? 0 : items.getChildCount();
        }

        public View getChildAt(int index) {
            return items.getChildAt(index);
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent) {
        }
    }

    public abstract static class ItemAnimator {
    }
}
