/*
 * Robolectric tests that start the home, category and search screens and check what each one shows
 * once its data has arrived over HTTP. Each test builds a fresh activity and waits with await
 * until the list it reads is filled. It then compares the titles it reads from the list's item
 * views. Last, it taps an item and uses nextStarted to check which screen the tap started and with
 * which extras. Every tap is followed by nextStarted before the next tap, because each call takes
 * one started intent off the queue.
 */
package hjc.news.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import hjc.news.cookbook.activitys.Activity_details;
import hjc.news.cookbook.activitys.Activity_food_all;
import hjc.news.cookbook.activitys.Activity_search;
import hjc.news.cookbook.activitys.MainActivity;
import hjc.news.cookbook.entitys.GoodAllEntity;
import hjc.news.cookbook.ui.banner.BannerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screens that read the cook API, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CookApiTest extends CookTestBase {
    /**
     * The home recommendations and a search for the first of these titles both show these three,
     * so both tests share one constant.
     */
    static final List<String> HONGSHAOROU = Arrays.asList("红烧肉", "东坡红烧肉", "红烧肉炖土豆");
    /**
     * Ten titles, the count the category screen's first load is awaited at. It begins with the
     * three HONGSHAOROU titles, so the category list overlaps the recommendations.
     */
    static final List<String> HOME_STYLE_PAGE_1 = Arrays.asList("红烧肉", "东坡红烧肉", "红烧肉炖土豆",
            "番茄炒蛋", "酸辣土豆丝", "鱼香肉丝", "宫保鸡丁", "麻婆豆腐", "清炒西兰花", "可乐鸡翅");

    /**
     * The details screen gets the dish as the serializable "data" extra. The cast fails if that
     * extra holds another type.
     */
    static String openedTitle(Intent intent) {
        return ((GoodAllEntity.ResultBean.DataBean) intent.getSerializableExtra("data")).getTitle();
    }

    @Test
    public void homeShowsBannerCategoriesAndRecommendations() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both lists fill asynchronously, so the test waits until each has at least one item
        // before reading either. await gives up after 400 rounds of 25 ms, about ten seconds.
        await(() -> items(activity, R.id.recyCookStyle, R.id.teContents).size() > 0
                && items(activity, R.id.recyTui, R.id.teName).size() > 0);

        BannerView banner = (BannerView) activity.findViewById(R.id.banner_view);
        // The banner's first child is its ViewPager, and one page is expected per banner image.
        assertEquals(4, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(Arrays.asList("家常菜", "快手菜", "下饭菜", "素菜"), items(activity, R.id.recyCookStyle, R.id.teContents));
        assertEquals(HONGSHAOROU, items(activity, R.id.recyTui, R.id.teName));
        // Null means no dialog is showing, so neither a loading nor an error message was left
        // open.
        assertNull(dialogMsg());

        // Positions count the list's laid-out children, so 1 is the second category. Its id "2"
        // and its name must reach the category screen as extras.
        tapItem(activity, R.id.recyCookStyle, 1);
        Intent category = nextStarted(activity, Activity_food_all.class);
        assertEquals("2", category.getStringExtra("parentId"));
        assertEquals("快手菜", category.getStringExtra("title"));
        // Position 2 is the third recommendation, whose whole dish is passed on as "data".
        tapItem(activity, R.id.recyTui, 2);
        assertEquals("红烧肉炖土豆", openedTitle(nextStarted(activity, Activity_details.class)));
        activity.findViewById(R.id.reSearch).performClick();
        nextStarted(activity, Activity_search.class);
    }

    @Test
    public void categoryDishesPageAndRefresh() throws Exception {
        // Opens the category screen the way the home screen does, with parentId and title extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_food_all.class)
                .putExtra("parentId", "1").putExtra("title", "家常菜");
        Activity_food_all activity = Robolectric.buildActivity(Activity_food_all.class, intent).setup().get();
        // Waits for exactly ten items rather than any, so the whole first page is compared and not
        // a partly bound one.
        await(() -> items(activity, R.id.swipe_target, R.id.teName).size() == 10);
        assertEquals(HOME_STYLE_PAGE_1, items(activity, R.id.swipe_target, R.id.teName));
        assertEquals("家常菜", text(activity, R.id.teTitle));
        assertNull(dialogMsg());

        // Called directly instead of through a swipe. The list must grow from 10 to 13, so the
        // next page is appended after the first, and index 12 is its last dish.
        activity.onLoadMore();
        await(() -> items(activity, R.id.swipe_target, R.id.teName).size() == 13);
        assertEquals("地三鲜", items(activity, R.id.swipe_target, R.id.teName).get(12));
        // Position 11 lies in the appended part, which shows that taps reach items of the second
        // page too.
        tapItem(activity, R.id.swipe_target, 11);
        assertEquals("白切鸡", openedTitle(nextStarted(activity, Activity_details.class)));

        // A refresh must replace the list, not append to it: the count drops back to ten, and the
        // first page reappears.
        activity.onRefresh();
        await(() -> items(activity, R.id.swipe_target, R.id.teName).size() == 10);
        assertEquals(HOME_STYLE_PAGE_1, items(activity, R.id.swipe_target, R.id.teName));
        tapItem(activity, R.id.swipe_target, 9);
        assertEquals("可乐鸡翅", openedTitle(nextStarted(activity, Activity_details.class)));
    }

    /**
     * Types the keyword into the field first, because the search button reads the field when it is
     * clicked.
     */
    static void search(Activity_search activity, String keyword) {
        ((EditText) activity.findViewById(R.id.edPut)).setText(keyword);
        activity.findViewById(R.id.teStartSearch).performClick();
    }

    @Test
    public void searchListsMatchesAndOpensOne() throws Exception {
        Activity_search activity = Robolectric.buildActivity(Activity_search.class).setup().get();
        search(activity, "红烧肉");
        await(() -> items(activity, R.id.recySearch, R.id.teName).size() > 0);
        assertEquals(HONGSHAOROU, items(activity, R.id.recySearch, R.id.teName));
        assertNull(dialogMsg());
        tapItem(activity, R.id.recySearch, 1);
        assertEquals("东坡红烧肉", openedTitle(nextStarted(activity, Activity_details.class)));
    }

    @Test
    public void searchWithNoMatchOrEmptyFieldSaysSo() throws Exception {
        Activity_search activity = Robolectric.buildActivity(Activity_search.class).setup().get();
        // A keyword with no match and an empty field must both end in the same dialog.
        for (String keyword : Arrays.asList("佛跳墙", "")) {
            search(activity, keyword);
            await(() -> "暂无您搜索的菜品，请切换关键词后重试".equals(dialogMsg()));
            // Closing the dialog and checking that it is gone matters for the loop. Otherwise the
            // second keyword's await could be satisfied by the first keyword's dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.teSure).performClick();
            assertNull(dialogMsg());
        }
    }
}
