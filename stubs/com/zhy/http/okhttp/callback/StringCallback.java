/* Stand-in for okhttputils' StringCallback (not served by any registry here), see OkHttpUtils. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(Call call, String response);
}
