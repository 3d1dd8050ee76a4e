/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout (not served by any registry here),
 * written for this app: a pull down while its target (the swipe_target child) is at its top calls
 * onRefresh(), a pull up while it is at its bottom calls onLoadMore(); setRefreshing(false) and
 * setLoadingMore(false) end them. It draws no header or footer.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pulled(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pulled(ev);
        return true;
    }

    private boolean pulled(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || loadingMore) {
            return false;
        }
        View target = getChildAt(0);
        float dy = ev.getY() - downY;
        if (dy > touchSlop && !target.canScrollVertically(-1) && refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh();
            return true;
        }
        if (dy < -touchSlop && !target.canScrollVertically(1) && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
            return true;
        }
        return false;
    }
}
