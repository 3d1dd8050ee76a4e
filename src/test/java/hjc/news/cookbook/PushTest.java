/*
 * Sends JPush intent actions through the application context and idles the main looper, so the
 * app's registered receiver has handled each broadcast before the assertions run. The tests then
 * check what the receiver did. It may start an activity, which nextStarted reads, save a URL in
 * ShareJumpUrl, rebroadcast locally or write logs. The web page screen and the boot broadcast get
 * a test each.
 */
package hjc.news.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;

import hjc.news.cookbook.Db.ShareJumpUrl;
import hjc.news.cookbook.activitys.MainActivity;
import hjc.news.cookbook.activitys.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push messages arrive as the JPush broadcasts that the manifest registers MyReceiver for. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Sent as dUrl in the push extra, and expected back wherever the app passes the URL on.
     */
    static final String URL = "http://www.juhe.cn/news/1.html";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sends a JPush broadcast through the app's context, with the push's JSON extra when it has one. */
    static void push(String action, String dType) {
        // The notification id, registration id and message are always set. The JSON extra is added
        // only when dType is not null, so null sends a push with no extra at all.
        Intent intent = new Intent(action).putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1").putExtra("cn.jpush.android.MESSAGE", "hello");
        if (dType != null) {
            intent.putExtra("cn.jpush.android.EXTRA", "{\"dType\":\"" + dType + "\",\"dUrl\":\"" + URL + "\"}");
        }
        app().sendBroadcast(intent);
        // Delivery runs through the main looper, so idling it lets the receiver finish before the
        // caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes one started intent off the queue, so a second call sees only later starts
     * and gives null when there are none.
     */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void openedNotificationOpensWebPageOrHome() {
        // Receiving a notification starts nothing, and only opening it does.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "4");
        assertNull(nextStarted());
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "4");
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(URL, web.getStringExtra("url"));
        // Opening the notification must start exactly one activity.
        assertNull(nextStarted());

        // dType "1" and a push without an extra both lead to the home screen.
        for (String dType : new String[]{"1", null}) {
            push("cn.jpush.android.intent.NOTIFICATION_OPENED", dType);
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void pushDataIsSavedBroadcastOrLogged() {
        // A custom message with dType "3" stores dUrl, where ShareJumpUrl hands it back.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "3");
        assertEquals(URL, ShareJumpUrl.getsInstance(app()).getUrl());

        final List<String> received = new ArrayList<>();
        // Listens for the app's local rebroadcast. A received notification with dType "2" is
        // expected to send it once, with the URL as its "extras".
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("extras"));
            }
        }, new IntentFilter("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"));
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "2");
        assertEquals(List.of(URL), received);

        // Clearing the log first means the check sees only lines from the two pushes below. Those
        // lines may sit under either tag, so both are joined.
        ShadowLog.clear();
        push("cn.jpush.android.intent.REGISTRATION", null);
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", null);
        String log = ShadowLog.getLogsForTag("Tag").toString() + ShadowLog.getLogsForTag("tag_push");
        assertTrue(log, log.contains("接收Registration Id : reg-1") && log.contains("自定义消息: hello")
                && log.contains("最后的所有文本打印cn.jpush.android.intent.MESSAGE_RECEIVED"));
    }

    @Test
    public void webPageScreenLoadsItsUrl() {
        Intent intent = new Intent(app(), WebViewActivity.class).putExtra("url", URL);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(URL, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void bootStartsThePushClient() {
        ShadowLog.clear();
        app().sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
        shadowOf(Looper.getMainLooper()).idle();
        // The first line under this tag must be the init call, with the app's package name.
        assertEquals("init hjc.news.cookbook", ShadowLog.getLogsForTag("JPushInterface").get(0).msg);
    }
}
