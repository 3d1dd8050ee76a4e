package hjc.news.cookbook;

import android.support.v4.view.ViewPager;

import hjc.news.cookbook.activitys.MainActivity;
import hjc.news.cookbook.ui.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (see README), not a test: starts the stand-in cook API server, points the proxy
 * setting at it, launches MainActivity under Robolectric and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends CookTestBase {

    /**
     * Prints instead of asserting, so it fails only if the wait times out.
     */
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the loading dialog is gone and either the list has filled or another dialog,
        // such as an error, shows.
        await(() -> !"数据加载中。。。".equals(dialogMsg())
                && (items(activity, R.id.recyTui, R.id.teName).size() > 0 || dialogMsg() != null));
        BannerView banner = (BannerView) activity.findViewById(R.id.banner_view);
        System.out.println("banner pages: " + ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        System.out.println("categories: " + items(activity, R.id.recyCookStyle, R.id.teContents));
        System.out.println("recommended: " + items(activity, R.id.recyTui, R.id.teName));
        System.out.println("dialog: " + dialogMsg());
    }
}
