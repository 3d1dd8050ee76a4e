/*
 * Tests the dish screen and the step pager without any request. A dish parsed from fixed JSON goes
 * in as the "data" extra, so nothing has to be awaited. The first test checks the labelled fields
 * and the step list, then that tapping a step forwards the dish and the step's index. The second
 * test opens the pager at a given step and reads the text of the fragments the pager has created.
 */
package hjc.news.cookbook;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;

import hjc.news.cookbook.activitys.Activity_details;
import hjc.news.cookbook.activitys.Activity_details_scroll;
import hjc.news.cookbook.entitys.GoodAllEntity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends CookTestBase {
    /**
     * The keys must match the names Gson maps onto DataBean. The three steps give the step list
     * and the pager three entries each.
     */
    static final String DISH = "{\"title\":\"红烧肉\",\"tags\":\"家常菜\",\"imtro\":\"肥而不腻\","
            + "\"ingredients\":\"五花肉,500g\",\"burden\":\"冰糖,20g\",\"albums\":[\"http://img.juhe.cn/1.jpg\"],"
            + "\"steps\":[{\"img\":\"http://img.juhe.cn/1_1.jpg\",\"step\":\"1.切块焯水\"},"
            + "{\"img\":\"http://img.juhe.cn/1_2.jpg\",\"step\":\"2.炒糖色\"},"
            + "{\"img\":\"http://img.juhe.cn/1_3.jpg\",\"step\":\"3.小火炖煮\"}]}";

    /**
     * Parses a new instance on each call, so expected values are read from an object equal in
     * content to the one passed in.
     */
    static GoodAllEntity.ResultBean.DataBean dish() {
        return new Gson().fromJson(DISH, GoodAllEntity.ResultBean.DataBean.class);
    }

    @Test
    public void detailsShowTheDishAndOpenTheTappedStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_details.class).putExtra("data", dish());
        Activity_details activity = Robolectric.buildActivity(Activity_details.class, intent).setup().get();

        // The title appears twice, in the screen heading and in the dish name.
        assertEquals("红烧肉", text(activity, R.id.teTitle));
        assertEquals("红烧肉", text(activity, R.id.teName));
        // Each field is shown behind a label, e.g. tags "家常菜" becomes "标签：家常菜".
        assertEquals("标签：家常菜", text(activity, R.id.teQian));
        assertEquals("其它：肥而不腻", text(activity, R.id.teContents));
        assertEquals("主食材：五花肉,500g", text(activity, R.id.teMain));
        assertEquals("配料：冰糖,20g", text(activity, R.id.teOther));
        assertEquals(Arrays.asList("1.切块焯水", "2.炒糖色", "3.小火炖煮"), items(activity, R.id.recyTep, R.id.teTeps));

        // Tapping the second step must pass its index 1 as "position" along with the whole dish.
        tapItem(activity, R.id.recyTep, 1);
        Intent next = nextStarted(activity, Activity_details_scroll.class);
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("红烧肉", ((GoodAllEntity.ResultBean.DataBean) next.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void stepPagesOpenAtTheTappedStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_details_scroll.class)
                .putExtra("data", dish()).putExtra("position", 2);
        Activity_details_scroll activity = Robolectric.buildActivity(Activity_details_scroll.class, intent).setup().get();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.scr_show);
        // The pager has one page per step, and it opens at the index passed as "position".
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("步骤", text(activity, R.id.teTitle));
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". With
        // page 2 current and the default offscreen limit of one, pages 1 and 2 are created, so
        // only those are read.
        for (int page = 1; page <= 2; page++) {
            android.support.v4.app.Fragment fragment = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.scr_show + ":" + page);
            // The expected text is taken from the same JSON step index, so a page is compared with
            // its own step.
            assertEquals(dish().getSteps().get(page).getStep(), text(fragment.getView(), R.id.teTeps));
        }
    }
}
