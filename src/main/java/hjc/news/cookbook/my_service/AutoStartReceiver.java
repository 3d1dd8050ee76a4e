/*
 * On any broadcast it is registered for, gets the application object and asks it to start push
 * setup through initProctedPush.
 */
package hjc.news.cookbook.my_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hjc.news.cookbook.base.MyApplication;

public class AutoStartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

            MyApplication application = (MyApplication) context.getApplicationContext();
            application.initProctedPush();

    }
}
