/*
 * Plain stand-in for the JPush push client: there is no push server here. init() only logs that
 * the client was started; the pushes themselves arrive as the broadcasts that MyReceiver handles.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static void init(Context context) {
        Log.i("JPushInterface", "init " + context.getPackageName());
    }
}
