/*
 * Callback receiving a clicked view and that item's list position.
 */
package hjc.news.cookbook.interfaces;

import android.view.View;

/**
 * 列表条目点击的透传监听器
 */
public interface OnHomeTouchLitener {
    void click(View v, int position);
}
