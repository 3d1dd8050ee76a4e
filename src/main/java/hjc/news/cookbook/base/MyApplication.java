/*
 * Application subclass whose initProctedPush starts the JPush push service with this application.
 */
package hjc.news.cookbook.base;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {

    /**
     * 启动推送
     */
    public void initProctedPush() {
        JPushInterface.init(this);
    }
}
