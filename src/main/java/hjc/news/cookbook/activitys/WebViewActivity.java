/*
 * Shows the web page whose address comes in the launching intent's "url" extra, inside this
 * activity's own WebView.
 */
package hjc.news.cookbook.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hjc.news.cookbook.R;
import hjc.news.cookbook.base.BaseActivity;

/**
 * 打开推送带来的网页
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient keeps links that the page opens inside this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
