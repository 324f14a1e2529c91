package com.callelor.jishi2;

import static com.callelor.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.callelor.MainActivity;
import com.callelor.R;
import com.sun.net.httpserver.HttpServer;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    private static final String PAGE = "<html><head></head><body><header>站点头部</header><div class=\"vWrap\"><nav>栏目导航</nav>"
            + "<div class=\"vWrap_main\">唯彩独家：唯彩专家看英超 <a href=\"/article/2\">下一篇</a></div></div><footer>页脚</footer></body></html>";
    private HttpServer pages;
    private String site;

    @Before
    public void servePages() throws Exception {
        pages = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pages.createContext("/", exchange -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        pages.start();
        site = "http://127.0.0.1:" + pages.getAddress().getPort();
    }

    @After
    public void stopPages() {
        pages.stop(0);
    }

    private static ShadowWebView.LoadDataWithBaseURL shown(WebView webPage) {
        waitFor(() -> shadowOf(webPage).getLastLoadDataWithBaseURL() != null);
        return shadowOf(webPage).getLastLoadDataWithBaseURL();
    }

    private WebJiShi2Activity openArticle(String url) {
        return Robolectric.buildActivity(WebJiShi2Activity.class, new Intent().putExtra("url", url)).setup().get();
    }

    @Test
    public void fetchesThePageTrimsItAndShowsItWithTheAppName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebFragment fragment = new WebFragment(site + "/column");
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_content, fragment).commitNow();

        ShadowWebView.LoadDataWithBaseURL page = shown(fragment.webPage);
        assertEquals(site + "/column", page.baseUrl);
        assertTrue(page.data, page.data.contains("Callelor独家：Callelor专家看英超"));
        for (String removed : new String[]{"唯彩", "站点头部", "栏目导航", "页脚"}) {
            assertFalse(removed, page.data.contains(removed));
        }
    }

    @Test
    public void aTappedLinkOpensANewArticleAndASectionRootClosesIt() {
        WebJiShi2Activity article = openArticle(site + "/article/1");
        assertTrue(shown(article.webPage).data.contains("Callelor独家"));

        shadowOf(article.webPage).getWebViewClient().shouldOverrideUrlLoading(article.webPage, site + "/article/2");
        Intent next = shadowOf(article).getNextStartedActivity();
        assertEquals(WebJiShi2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(site + "/article/2", next.getStringExtra("url"));
        assertFalse(article.isFinishing());

        shadowOf(article.webPage).getWebViewClient().shouldOverrideUrlLoading(article.webPage, "https://vipc.cn/football");
        assertTrue(article.isFinishing());
    }

    @Test
    public void sportAndColumnPagesHideTheTopBarAndPullTheTitleStripUp() {
        WebJiShi2Activity article = openArticle(site + "/article/1");
        assertEquals(View.VISIBLE, article.topbar.getVisibility());

        WebJiShi2Activity sport = openArticle(site + "/sport/list");
        assertEquals(View.GONE, sport.topbar.getVisibility());
        assertEquals(0xFF000000, ((ColorDrawable) sport.titlePageLLTitle.getBackground()).getColor());
        int pulledUp = ((LinearLayout.LayoutParams) sport.titlePageLLTitle.getLayoutParams()).topMargin;
        assertEquals(ScreenAdapterTools.getInstance().loadCustomAttrValue(-80), pulledUp);
        assertTrue(pulledUp < 0);
    }
}
