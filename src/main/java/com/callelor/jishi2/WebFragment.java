/*
 * Shows a web page inside a fragment by fetching and rewriting its HTML instead of letting the
 * WebView load the address directly. onCreateView inflates and binds the layout and reads url from
 * the arguments. initView then configures webPage and calls htmlData, which downloads and parses
 * the page with Jsoup on a new thread, deletes a fixed set of sections and scripts, and swaps a
 * fixed word for the app name. The result and the url travel in a Message to handler, which loads
 * the HTML into webPage. Any link followed inside the page opens a new WebJiShi2Activity instead
 * of navigating here.
 */
package com.callelor.jishi2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WebFragment extends Fragment {

    private Unbinder unbinder;

    LinearLayout titlePageLLTitle;

    WebView webPage;

    QMUITopBar topbar;

    LinearLayout lcLlWebJzz;

    /**
     * Page address. onCreateView overwrites it from the arguments, so it is correct even after the
     * system recreates the fragment through the no-argument constructor.
     */
    private String url;

    private List<String> SFstlName = new ArrayList<>();

    private List<Fragment> SFstlFragment = new ArrayList<>();

    /**
     * Used when the system recreates the fragment; the page to fetch then comes from the
     * arguments the other constructor set.
     */
    public WebFragment(){
    }

    /**
     * The page to fetch. initView passes it to htmlData, so it must be set before the view is
     * created; it is kept in the arguments too.
     */
    public WebFragment(String url){
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_web2, container, false);
        ScreenAdapterTools.getInstance().loadView(view);

        this.unbinder = ButterKnife.bind(this, view);
        // Only the arguments survive recreation, so the fragment must have been given arguments
        // holding "url" before its view is created.
        this.url = getArguments().getString("url");

        // initView reads the view fields and url, so it must run after both are set above.
        initView();

        return view;
    }

    public void initView(){
        // Hiding the title strip and lcLlWebJzz leaves the WebView as the only visible content.
        titlePageLLTitle.setVisibility(View.GONE);
        lcLlWebJzz.setVisibility(View.GONE);


        // JavaScript and DOM storage are on so the scripts left in the fetched page can run.
        // LOAD_NO_CACHE makes the WebView take subresources from the network rather than its
        // cache.
        WebSettings settings = webPage.getSettings();
        settings.setJavaScriptEnabled(true);// 启用JS脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportMultipleWindows(true);
        settings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Of these overrides, only shouldOverrideUrlLoading changes behaviour; the others just
        // call super.
        webPage.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the page attempts is handed to a new WebJiShi2Activity with the
                // target url. Returning true stops this WebView from loading it, so the fragment
                // keeps showing its first page.
                Intent intent = new Intent(getContext(), WebJiShi2Activity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // webPage gets its content only later, when the background fetch posts back through
        // handler.
        htmlData(this.url);

    }

    public void dataView(){

    }

    /**
     * Runs the blocking fetch on a new thread because Android refuses network access on the main
     * thread. Only IOException is caught, which includes a timeout after 3000 ms; on such a
     * failure nothing is posted and webPage stays empty.
     */
    public void htmlData(String url){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();

                try {
                    final Message msg = handler.obtainMessage();

                    Bundle b = new Bundle();// 存放数据

                    // timeout(3000) is the connect and read limit in milliseconds. get performs an
                    // HTTP GET and parses the response into a Document.
                    Document doc = Jsoup.connect(url).timeout(3000).get();

                    // Each select removes every element matching its CSS path. A path that matches
                    // nothing removes nothing, so the same list can run on every page layout.
                    doc.select("body > header").remove();
                    doc.select("body > footer").remove();
                    doc.select("body > div.vWrap > nav").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div.vMod_article > div.vMod_article_bottom").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div.vMod_article > div.vMod_article_tg").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div:nth-child(3)").remove();
                    doc.select("body > div.vWrap > div.vWrap_main.vBasketball > div.vMod > div > a:nth-child(4)").remove();
                    doc.select("body > div.vWrap > div.vWrap_main.vFootball > div.vMod > div > a:nth-child(5)").remove();

                    // nth-of-type counts from 1 among the script children of body, hence i+1. The
                    // size in the condition is re-read on each pass, so it shrinks as matching
                    // scripts are removed.
                    for (int i = 0; i < doc.select("body > script").size() ; i++) {

                        if (doc.select("body > script:nth-of-type("+(i+1)+")").toString().indexOf("ctrl.vipc.cn/live-room.js") > -1){
                            doc.select("body > script:nth-of-type("+(i+1)+")").remove();
                        }
                    }

                    // Serialises the edited tree back to a single HTML string.
                    String data = doc.html().toString();

                    // Replaces every occurrence of the fixed word in the whole page, markup
                    // included, with the app_name string resource.
                    Pattern pattern = Pattern.compile("唯彩");
                    Matcher matcher = pattern.matcher(data);
                    // Read through the WebView's context, which stays valid after the fragment
                    // is detached.
                    data = matcher.replaceAll((String)webPage.getContext().getText(R.string.app_name));

                    // handleMessage reads exactly these two keys: "data" is loaded as the page and
                    // "url" is used as its base.
                    b.putString("data",data);
                    b.putString("url",url);
                    msg.setData(b);
                    msg.what = 1;
                    handler.sendMessage(msg);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * The handler is created while the fragment is constructed, normally on the main thread, so
     * handleMessage runs where webPage may be touched. Using the fetched url as base makes
     * relative links and resources in the HTML resolve against the original site. The final null
     * is the history url.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            webPage.loadDataWithBaseURL(
                    msg.getData().getString("url")
                    ,msg.getData().getString("data")
                    ,"text/html; charset=UTF-8"
                    ,"utf-8"
                    ,null);
            webPage.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
