/*
 * Checks that search history lists names newest first and keeps only sixty. 61 inserts push out
 * the oldest, "菜1", so the list runs from "菜61" down to "菜2". Deleting must leave it empty.
 */
package hjc.news.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hjc.news.cookbook.Db.MyHabitDb;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void historyIsNewestFirstKeepsSixtyAndEmpties() {
        MyHabitDb db = new MyHabitDb(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 61; i++) {
            db.insetData("菜" + i);
        }
        List<String> names = db.lookData();
        assertEquals(60, names.size());
        assertEquals("菜61", names.get(0));
        assertEquals("菜2", names.get(59));

        db.deteteDb();
        assertTrue(db.lookData().isEmpty());
    }
}
