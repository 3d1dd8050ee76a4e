/* Stand-in for SwipeToLoadLayout's listener, see SwipeToLoadLayout. */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
