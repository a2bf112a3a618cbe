/*
 * start opens this screen with no extras. onCreate sets the layout, a back navigation bar titled
 * from help_title with empty right text, and then loads HELP_URL into the webview.
 */
package com.welratec.couponcode.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.welratec.couponcode.R;

/**
 * 使用帮助页，内容在assets/help.html
 */
public class WebViewActivity extends BaseActivity {

    static final String HELP_URL = "file:///android_asset/help.html";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WebViewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setNaviBack(R.drawable.back_arrow, getString(R.string.help_title), "", false);
        ((WebView) findViewById(R.id.webview)).loadUrl(HELP_URL);
    }
}
