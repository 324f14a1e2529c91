/*
 * Gives the starting intent's "url" extra a whole screen, with no layout file, in a WebView that
 * has JavaScript and DOM storage turned on.
 */
package com.callelor;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callelor.urils.MajorActivity;

/**
 * Shows the "url" the cloud switch names in a full-screen WebView.
 */
public class MainActivity_web_skip extends MajorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps the links that are followed inside this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Without a "url" extra, getStringExtra returns null and that null is handed to loadUrl.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
