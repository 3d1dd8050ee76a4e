/*
 * Frame layout pairing a ViewPager with a description line pinned to the bottom, both built in
 * code. setAdapter wraps the BannerAdapter in a PagerAdapter that asks it for one view per page
 * and removes each page when the pager discards it. The page change listener and the initial text
 * both read getBannerDesc for the current position, so the text follows the visible page.
 */
package hjc.news.cookbook.ui.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 轮播图：翻页展示BannerAdapter给出的View，底部显示当前页的描述
 */
public class BannerView extends FrameLayout {
    private ViewPager viewPager;
    private TextView teDesc;
    private BannerAdapter adapter;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        teDesc = new TextView(context);
        addView(viewPager);
        // Added after the pager, so the FrameLayout draws the text over the bottom of the pages.
        addView(teDesc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                teDesc.setText(adapter.getBannerDesc(position));
            }
        });
    }

    /**
     * Calling this again replaces the adapter; the pager gets a new wrapper around the new
     * adapter.
     */
    public void setAdapter(BannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its view, since instantiateItem returns the view it
                // added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Passing null as the second argument offers no old view for reuse, so the adapter
                // builds each page fresh.
                View view = adapter.getView(position, null);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected does not fire for the page shown at first, so the text is set here; with
        // 3 banners and current item 0 it shows getBannerDesc(0). With no items this is skipped,
        // since there is no position to describe.
        if (adapter.getCount() > 0) {
            teDesc.setText(adapter.getBannerDesc(viewPager.getCurrentItem()));
        }
    }
}
