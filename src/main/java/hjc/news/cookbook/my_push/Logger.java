/*
 * Static wrappers forwarding to android.util.Log at the error and info levels.
 */
package hjc.news.cookbook.my_push;

import android.util.Log;

public class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
