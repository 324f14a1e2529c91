/*
 * Opens the page named by the "url" extra in a full screen, fetching and cleaning its HTML on a
 * background thread and showing it in webPage through handler. onCreate sets up the top bar,
 * collapses it for addresses containing /sport/ or /column/, configures the WebView, then starts
 * htmlData. A link followed inside the page either closes this screen, for four fixed site
 * addresses, or opens another instance of this activity for the new url. Each visited page
 * therefore becomes its own screen on the back stack.
 */
package com.callelor.jishi2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.urils.MajorActivity;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WebJiShi2Activity extends MajorActivity {

    LinearLayout titlePageLLTitle;

    WebView webPage;

    QMUITopBar topbar;

    LinearLayout lc_ll_web_jzz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The extra must be present, because url.indexOf below is called on it without a null
        // check.
        String url = getIntent().getStringExtra("url");
        lc_ll_web_jzz.setVisibility(View.GONE);
        topbar.setTitle("");
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color1));
        // The left arrow finishes the activity, so it works as a back button.
        topbar.addLeftImageButton(R.mipmap.icon_arrow_left_white,
                R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A result > 0 requires the segment to appear after the first character, which is true for
        // any absolute address such as one ending in /sport/x. For those pages the top bar is
        // hidden, and the title strip turns black and is pulled up by a negative top margin that
        // loadCustomAttrValue scales from -80.
        if (url.indexOf("/sport/")> 0 || url.indexOf("/column/") > 0){
            topbar.setVisibility(View.GONE);
            titlePageLLTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titlePageLLTitle.getLayoutParams();
            layoutParams.topMargin = ScreenAdapterTools.getInstance().loadCustomAttrValue(-80);
            titlePageLLTitle.setLayoutParams(layoutParams);
        }


        // These settings match WebFragment: scripts and DOM storage are enabled for the cleaned
        // page, and LOAD_NO_CACHE fetches subresources from the network.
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

                    // These are exact string comparisons, so a trailing slash or a query string
                    // makes an address fall through to the else branch. Returning true below keeps
                    // this WebView on its current page in both branches.
                    if (url.equals("https://vipc.cn/football") || url.equals("https://vipc.cn/basketball") || url.equals("https://vipc.cn/column") || url.equals("https://vipc.cn/"))
                    {
                        finish();
                    }
                    else
                    {
                        // A new instance of this same activity handles the link and repeats the
                        // fetch-and-clean step for the new address.
                        Intent intent = new Intent(WebJiShi2Activity.this, WebJiShi2Activity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // Reads the same extra as url above, so both hold the same value.
        htmlData(getIntent().getStringExtra("url"));


    }


    /**
     * Blocking fetch on a new thread. An IOException, including a timeout after 3000 ms, or the
     * IllegalArgumentException of a url Jsoup can't fetch, such as a tel: link, is printed and
     * nothing is posted to handler.
     */
    public void htmlData(String url){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();

                try {
                    final Message msg = handler.obtainMessage();

                    Bundle b = new Bundle();// 存放数据

                    Document doc = Jsoup.connect(url).timeout(3000).get();

                    // The first six removals match WebFragment. The last three delete the child
                    // divs of the top bar in three page layouts while keeping the bar element
                    // itself.
                    doc.select("body > header").remove();
                    doc.select("body > footer").remove();
                    doc.select("body > div.vWrap > nav").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div.vMod_article > div.vMod_article_bottom").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div.vMod_article > div.vMod_article_tg").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div:nth-child(3)").remove();
                    doc.select("body > div > div.vWrap_main > div.vMod_topBar > div").remove();
                    doc.select("body > div > div.vWrap_main.vColumn_list2 > div.vColumn_list2_header > div.vMod_topBar > div").remove();
                    doc.select("body > div > div.vWrap_main.vSport_list > div.vSport_list_header > div.vMod_topBar > div").remove();
                    // As in WebFragment, positions are 1-based among the script children of body,
                    // and the size is re-read on each pass as scripts are removed.
                    for (int i = 0; i < doc.select("body > script").size() ; i++) {

                        if (doc.select("body > script:nth-of-type("+(i+1)+")").toString().indexOf("ctrl.vipc.cn/live-room.js") > -1){
                            doc.select("body > script:nth-of-type("+(i+1)+")").remove();
                        }
                    }

                    String data = doc.html().toString();

                    Pattern pattern = Pattern.compile("唯彩");
                    Matcher matcher = pattern.matcher(data);
                    // Every occurrence of the fixed word in the page, markup included, becomes the
                    // app_name string resource.
                    data = matcher.replaceAll((String)getText(R.string.app_name));

                    // handleMessage reads only these two keys.
                    b.putString("data",data);
                    b.putString("url",url);
                    msg.setData(b);
                    msg.what = 1;
                    handler.sendMessage(msg);

                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }
    /**
     * The handler is created with the activity on the main thread, so handleMessage may touch
     * webPage. Each of the four calls loads the same HTML with the fetched url as base, so
     * relative links resolve against the original site.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            for (int i = 0 ; i < 4 ; i++){
                webPage.loadDataWithBaseURL(
                        msg.getData().getString("url")
                        ,msg.getData().getString("data")
                        ,"text/html; charset=UTF-8"
                        ,"utf-8"
                        ,null);
            }

            // The WebView is shown only once content has arrived.
            webPage.setVisibility(View.VISIBLE);
        }
    };

}
