/*
 * Sets up RecyclerViews with vertical linear or grid layout managers from the project's widgets.
 * Both configure size handling, the default item animator and whether the list scrolls.
 */
package hjc.news.cookbook.utils;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hjc.news.cookbook.widgets.MyDecoration;
import hjc.news.cookbook.widgets.MyGridLayoutManager;
import hjc.news.cookbook.widgets.MyLinearLayoutManager;

public class RecyUtils {

    /**
     *
     * @param recycleView recycleView
     * @param isLine 是否需要加在线
     * @param isScrollEnabled 是否滚动
     * @param context 上下文
     */
    public static void initRecyLinearLayoutOption(RecyclerView recycleView,boolean isLine,boolean isScrollEnabled,Context context){
        // false means the RecyclerView may resize as item count changes.
        recycleView.setHasFixedSize(false);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        // Each call adds another decoration, so calling this twice on the same view draws the
        // divider twice.
        if (isLine){
            recycleView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL));
        }
        MyLinearLayoutManager mLayoutManage = new MyLinearLayoutManager(context);
        // false stops scrolling through the custom manager.
        mLayoutManage.setScrollEnabled(isScrollEnabled);//是否滚动
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManage);

    }


    /**
     * @param recycleView recycleView
     * @param isScrollEnabled 是否滚动
     * @param spanCount 列数
     * @param context 上下文
     */
    public static void initRecyGraidOption(RecyclerView recycleView,boolean isScrollEnabled,int spanCount, Context context){
        recycleView.setHasFixedSize(false);
        recycleView.setItemAnimator(new DefaultItemAnimator());

        // spanCount sets the number of columns; with 3, items fill rows of three, top to bottom.
        MyGridLayoutManager mLayoutManage = new MyGridLayoutManager(context,spanCount);
        mLayoutManage.setScrollEnabled(isScrollEnabled);//是否滚动
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManage);

    }

}
