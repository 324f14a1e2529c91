/*
 * Runs the app under Robolectric against the stub backend and prints what each screen shows. start
 * opens the splash screen. If a remote switch sends the app elsewhere, it reports that screen and
 * its url. Otherwise it follows the countdown, advances the main looper past the delay, opens
 * MainActivity with the intent the splash started, clicks each tab, and prints the content area
 * through print. The backend is stopped in finally on every path.
 */
package com.callelor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelor.backend.StubBackend;
import com.callelor.indexPage.IndexActivity;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;

/**
 * The app's start (not a test): the stub backend serves stubs/content and the article site's
 * stand-in stubs/site, the app runs from its launcher activity past the splash into
 * MainActivity, and each screen's texts are printed.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubBackend backend = StubBackend.start(new File("stubs/content"), new File("stubs/site"));
        try {
            IndexActivity splash = Robolectric.buildActivity(IndexActivity.class).setup().get();
            // Waits until the splash layout is in place or the activity has finished after handing
            // over to another screen.
            BackendRule.waitFor(() -> splash.findViewById(R.id.tv) != null || splash.isFinishing());
            if (splash.isFinishing()) {
                Intent remote = shadowOf(splash).getNextStartedActivity();
                System.out.println("== IndexActivity (remote switch) opened " + remote.getComponent().getShortClassName()
                        + " with url " + remote.getStringExtra("url"));
                return;
            }
            TextView tv = splash.findViewById(R.id.tv);
            // Each pass waits for the countdown text to differ from the last one read, so each
            // printed line shows a new value.
            for (int second = 1; second <= 3; second++) {
                String before = tv.getText().toString();
                BackendRule.waitFor(() -> !tv.getText().toString().equals(before));
                System.out.println("== IndexActivity (splash): " + tv.getText());
            }
            // Moves the main looper's clock forward five seconds so the delayed start of the next
            // screen runs without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            LinearLayout tabs = main.findViewById(R.id.main_tabs);
            StringBuilder tabBar = new StringBuilder("== MainActivity, tab bar:");
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabBar.append(' ').append(((TextView) tabs.getChildAt(i)).getText());
            }
            System.out.println(tabBar);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                // The real sleep gives background requests time to answer before the looper runs
                // and the content is printed.
                Thread.sleep(1500);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                System.out.println("== MainActivity, tab " + ((TextView) tabs.getChildAt(i)).getText() + ":");
                print(main.findViewById(R.id.main_content));
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Walks the tree depth first. Any view that is not VISIBLE returns at once, so its children
     * are skipped too and hidden pages print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof WebView) {
            // Prints the body text of the last HTML given to loadDataWithBaseURL, or a note when
            // nothing was loaded that way.
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            System.out.println("  " + (page == null ? "(web page not loaded)"
                    : "(web page " + page.baseUrl + ") " + Jsoup.parse(page.data).body().text()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
