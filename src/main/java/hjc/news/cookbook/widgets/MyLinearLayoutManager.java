/*
 * Linear layout manager whose vertical scrolling can be switched off with setScrollEnabled, on top
 * of the superclass's own check.
 */
package hjc.news.cookbook.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关闭滚动的线性布局管理器
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must allow it: false from either one stops vertical scrolling.
        return isScrollEnabled && super.canScrollVertically();
    }
}
