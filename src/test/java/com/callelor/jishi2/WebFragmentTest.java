/*
 * Checks the news tab and the article screen. Each fetches a page from the article site, trims it
 * to its main block and shows it through loadDataWithBaseURL, keeping the fetched URL as the base.
 * The tests cover which parts survive the trimming and that the site's name becomes the app's
 * name. They also cover how tapped links are routed: a new article screen, or finishing on a
 * section root. Further cases are a page that arrives after the fragment's activity is destroyed,
 * a phone link that must load nothing, and the top-bar layout for sport pages.
 */
package com.callelor.jishi2;

import static com.callelor.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.callelor.BackendRule;
import com.callelor.MainActivity;
import com.callelor.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    /**
     * Every served path returns this page. The header, nav and footer lie outside the vWrap_main
     * block, so their absence shows the trimming. The name inside the block checks the
     * replacement.
     */
    private static final String PAGE = "<html><head></head><body><header>站点头部</header><div class=\"vWrap\"><nav>栏目导航</nav>"
            + "<div class=\"vWrap_main\">唯彩独家：唯彩专家看英超 <a href=\"/article/2\">下一篇</a></div></div><footer>页脚</footer></body></html>";

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void servePages() throws Exception {
        // Column and article paths serve the same page, so either load is checked against the same
        // expected text.
        backend.page("/column", PAGE);
        backend.page("/article/1", PAGE);
    }

    /**
     * The load follows a background fetch, so this polls until the shadow records a
     * loadDataWithBaseURL call, then returns the latest one.
     */
    private static ShadowWebView.LoadDataWithBaseURL shown(WebView webPage) {
        waitFor(() -> shadowOf(webPage).getLastLoadDataWithBaseURL() != null);
        return shadowOf(webPage).getLastLoadDataWithBaseURL();
    }

    private WebJiShi2Activity openArticle(String url) {
        return Robolectric.buildActivity(WebJiShi2Activity.class, new Intent().putExtra("url", url)).setup().get();
    }

    @Test
    public void theNewsTabFetchesTheColumnTrimsItAndShowsItWithTheAppName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = main.findViewById(R.id.main_tabs);
        // The news tab is the fourth child of the tab bar; the loop keeps the last WebFragment the
        // fragment manager holds.
        tabs.getChildAt(3).performClick();
        WebFragment news = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebFragment) {
                news = (WebFragment) fragment;
            }
        }

        ShadowWebView.LoadDataWithBaseURL page = shown(news.webPage);
        assertEquals("https://vipc.cn/column", page.baseUrl);
        // The whole page data is the failure message, so a mismatch shows what the trimming
        // produced.
        assertTrue(page.data, page.data.contains("Callelor独家：Callelor专家看英超"));
        for (String removed : new String[]{"唯彩", "站点头部", "栏目导航", "页脚"}) {
            assertFalse(removed, page.data.contains(removed));
        }

        // Calling the client's override directly stands for a tap inside the page; the intent it
        // starts shows where the link is routed.
        shadowOf(news.webPage).getWebViewClient().shouldOverrideUrlLoading(news.webPage, "https://vipc.cn/article/1");
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(WebJiShi2Activity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://vipc.cn/article/1", article.getStringExtra("url"));
        WebJiShi2Activity opened = Robolectric.buildActivity(WebJiShi2Activity.class, article).setup().get();
        assertTrue(shown(opened.webPage).data.contains("Callelor独家"));
    }

    @Test
    public void aPageThatArrivesAfterTheNewsTabIsGoneIsStillShownWithoutACrash() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((LinearLayout) controller.get().findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        WebFragment news = (WebFragment) controller.get().getSupportFragmentManager().findFragmentByTag("资讯");
        shown(news.webPage);
        // Destroying the activity detaches the fragment, which the null getActivity confirms
        // before the late load is triggered.
        controller.pause().stop().destroy();
        assertNull(news.getActivity());

        news.htmlData("https://vipc.cn/article/1");
        // The earlier load already left a non-null last call, so this waits on its baseUrl
        // changing to the new address.
        waitFor(() -> shadowOf(news.webPage).getLastLoadDataWithBaseURL().baseUrl.equals("https://vipc.cn/article/1"));
    }

    @Test
    public void aPhoneLinkLeavesTheArticleScreenBlankWithoutACrash() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A throwable on a background thread would not fail the test by itself, so every uncaught
        // one is collected here. The previous handler is restored in finally so later tests keep
        // normal behaviour.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            WebJiShi2Activity call = openArticle("tel:10086");
            // One second of real time lets background work finish before the main looper is
            // drained; only after that does a missing load prove nothing was shown.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(call.webPage).getLastLoadDataWithBaseURL());
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void aTappedLinkOpensANewArticleAndASectionRootClosesIt() {
        WebJiShi2Activity article = openArticle("https://vipc.cn/article/1");
        // An article link opens another article screen and leaves this one running; the
        // section-root link below finishes it instead.
        shadowOf(article.webPage).getWebViewClient().shouldOverrideUrlLoading(article.webPage, "https://vipc.cn/article/2");
        Intent next = shadowOf(article).getNextStartedActivity();
        assertEquals(WebJiShi2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://vipc.cn/article/2", next.getStringExtra("url"));
        assertFalse(article.isFinishing());

        shadowOf(article.webPage).getWebViewClient().shouldOverrideUrlLoading(article.webPage, "https://vipc.cn/football");
        assertTrue(article.isFinishing());
    }

    @Test
    public void sportAndColumnPagesHideTheTopBarAndPullTheTitleStripUp() {
        WebJiShi2Activity article = openArticle("https://vipc.cn/article/1");
        assertEquals(View.VISIBLE, article.topbar.getVisibility());

        WebJiShi2Activity sport = openArticle("https://vipc.cn/sport/list");
        assertEquals(View.GONE, sport.topbar.getVisibility());
        // 0xFF000000 is opaque black in ARGB; sport pages paint the title strip with it.
        assertEquals(0xFF000000, ((ColorDrawable) sport.titlePageLLTitle.getBackground()).getColor());
        int pulledUp = ((LinearLayout.LayoutParams) sport.titlePageLLTitle.getLayoutParams()).topMargin;
        // The expected margin is -80 scaled by the same screen-adaptation tool, so the check holds
        // at any emulated density; the sign check shows it stays negative, pulling the strip up.
        assertEquals(ScreenAdapterTools.getInstance().loadCustomAttrValue(-80), pulledUp);
        assertTrue(pulledUp < 0);
    }
}
