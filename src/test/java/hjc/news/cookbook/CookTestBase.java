package hjc.news.cookbook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.GlideReset;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import juhe.CookServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;

/** Points the app's requests at the stand-in cook API server, and reads what the screens show. */
public abstract class CookTestBase {

    @BeforeClass
    public static void startCookServer() throws IOException {
        // Only the first test class in a JVM starts a server; later classes keep the proxy already
        // set.
        if (System.getProperty("http.proxyPort") == null) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(CookServer.start()));
        }
    }

    @After
    public void tearDownGlide() {
        GlideReset.tearDown();
    }

    /** Runs the main looper until the answers that the app waits for are in. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about ten seconds, before the test fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Answers are posted to the main looper and run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of view id in each item that a list shows. */
    static List<String> items(Activity activity, int listId, int id) {
        RecyclerView.LayoutManager list = ((RecyclerView) activity.findViewById(listId)).getLayoutManager();
        List<String> texts = new ArrayList<>();
        // Reads only the children laid out now; items outside the list's visible area are not
        // read.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    static void tapItem(Activity activity, int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).getLayoutManager().getChildAt(position).performClick();
    }

    static Intent nextStarted(Activity activity, Class<?> cls) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The message shows the intent that did start, or null.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }

    /** The message of the dialog shown last, or null when it is closed. */
    static String dialogMsg() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so tests can check that it was closed.
        return dialog == null || !dialog.isShowing() ? null : text(dialog.getWindow().getDecorView(), R.id.teMsg);
    }
}
