package com.dorraria.yuyi.im.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.server.utils.NLog;

public class WebActivity extends BaseActivity {

    private WebView mWebView = null;
    /**
     * Holds the url extra, read once in onCreate; it becomes null when the Intent carries no url.
     */
    String url = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_web);

        String s = getIntent().getStringExtra("title");
        // An empty or missing title extra selects the default string; the page's own title later
        // replaces either one.
        if (TextUtils.isEmpty(s)) {
            setTitle(R.string.de_actionbar_system1);

        } else {
            setTitle(s);
        }


        url = getIntent().getStringExtra("url");


        mWebView = findViewById(R.id.rongweb_webview);
        WebSettings s1 = mWebView.getSettings();
        s1.setJavaScriptEnabled(true);
        MyWebViewClient myWebViewClient = new MyWebViewClient();
        mWebView.setWebViewClient(myWebViewClient);
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view_title, String title) {
                super.onReceivedTitle(view_title, title);
                if (title != null) {
                    NLog.e("ss", "title=" + title);
                    setTitle(title);
                }
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onHeadLeftButtonClick(View v) {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }

    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            setTitle(view.getTitle());
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String path;
            // On API 21 and up the URL comes from the request; below that the request's string
            // form is used.
            if (Build.VERSION.SDK_INT >= 21) {
                path = request.getUrl().toString();
            } else {
                path = request.toString();
            }
            if (path.toLowerCase().contains("gotodot://")) {
                Intent intent = new Intent(WebActivity.this, MainActivity.class);
                intent.putExtra("initialTabIndex", 0);
                startActivity(intent);
            } else {
                // Returning true after this call means the WebView loads only what this explicit
                // call asks for.
                view.loadUrl(path);
            }

            return true;
        }

        /**
         * Overload used by older WebViews; its routing must stay in step with the one above.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String path) {

            if (path.toLowerCase().contains("gotodot://")) {
                Intent intent = new Intent(WebActivity.this, MainActivity.class);
                intent.putExtra("initialTabIndex", 0);
                startActivity(intent);
            } else {
                view.loadUrl(path);
            }
            return true;
        }
    }

}
