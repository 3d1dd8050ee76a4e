/*
 * Stand-in for okhttputils' OkHttpUtils (not served by any registry here), written for this app:
 * post().url(..).addParams(..).build().execute(callback) posts the form through real OkHttp 3 and
 * calls the callback on the main thread; an HTTP error status is an error.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final FormBody.Builder form = new FormBody.Builder();
    private String url;

    public static OkHttpUtils post() {
        return new OkHttpUtils();
    }

    public OkHttpUtils url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpUtils addParams(String key, String val) {
        form.add(key, val);
        return this;
    }

    /**
     * Unlike okhttputils, where build() yields a separate request call, this build() does nothing
     * and returns the same builder.
     */
    public OkHttpUtils build() {
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final String body = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(call, body);
                    }
                });
            }
        });
    }
}
