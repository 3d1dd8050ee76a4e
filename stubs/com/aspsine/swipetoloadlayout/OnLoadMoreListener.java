/* Stand-in for SwipeToLoadLayout's listener, see SwipeToLoadLayout. */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
