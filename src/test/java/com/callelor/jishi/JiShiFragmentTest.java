/*
 * Tests JiShiFragment, the first tab of MainActivity, against the stub backend. It covers the
 * banner's rotation, the two featured matches, the news and tips lists with their refresh and
 * error answers, the pages their rows open, and an answer arriving after the activity is
 * destroyed. Native graphics mode lets colour draw a drawable into a real bitmap, so banner images
 * are told apart by pixel colour. startMain keeps the activity in main, which tapRow reads started
 * intents from.
 */
package com.callelor.jishi;

import static com.callelor.BackendRule.pull;
import static com.callelor.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelor.BackendRule;
import com.callelor.MainActivity;
import com.callelor.R;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JiShiFragmentTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private MainActivity main;

    private MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /**
     * row is the index of a laid-out child view, not an adapter position.
     */
    private String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row-th laid-out child and returns the intent it started, or null if it started
     * none.
     */
    private Intent tapRow(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Draws the drawable into a 1x1 ARGB bitmap and returns that pixel, so a solid image gives its
     * colour. Returns 0 while the image has no drawable.
     */
    private static int colour(ImageView image) {
        Drawable drawable = image.getDrawable();
        if (drawable == null) {
            return 0;
        }
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(0, 0);
    }

    @Test
    public void bannerShowsTheFourImagesInTurnEveryThreeSeconds() {
        startMain();
        ImageView image = (ImageView) ((Banner) main.findViewById(R.id.home_play_banner)).getChildAt(0);
        // There are five entries because the fifth repeats the first, which shows the banner wraps
        // round after the fourth image.
        int[] test1To4 = {0xFFC62828, 0xFF2E7D32, 0xFF1565C0, 0xFFEF6C00, 0xFFC62828};
        for (int expected : test1To4) {
            // Waits for each image to show, then jumps three seconds so the banner turns to the
            // next one.
            waitFor(() -> colour(image) == expected);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    @Test
    public void featuredMatchesShowTheBackendsTwoMatchesAndOpenTheirLinks() {
        startMain();
        TextView home2 = main.findViewById(R.id.ls_zd_name_2);
        waitFor(() -> home2.getText().toString().equals("皇马"));
        // The first featured match's league, time, home team, both scores and away team, joined by
        // spaces.
        assertEquals("英超 19:30 曼城 1 0 利物浦", String.join(" ", ((TextView) main.findViewById(R.id.ls_name_1)).getText(),
                ((TextView) main.findViewById(R.id.ls_time_1)).getText(), ((TextView) main.findViewById(R.id.ls_zd_name_1)).getText(),
                ((TextView) main.findViewById(R.id.ls_zd_bf_1)).getText(), ((TextView) main.findViewById(R.id.ls_kd_bf_1)).getText(),
                ((TextView) main.findViewById(R.id.ls_kd_name_1)).getText()));

        main.findViewById(R.id.ls_click_2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivityZuQiu.class.getName(), intent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivityZuQiu.class, intent).setup().get();
        // The second match must open WebActivityZuQiu on its link, and the top bar's back button
        // must close that page.
        assertEquals("https://vipc.cn/live/football/1002#/gk", shadowOf(page.webPage).getLastLoadedUrl());
        page.findViewById(R.id.qmui_tab_segment_item_id).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anAnswerThatArrivesAfterTheScreenIsGoneIsStillTakenWithoutACrash() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        JiShiFragment home = (JiShiFragment) controller.get().getSupportFragmentManager().findFragmentByTag("首页");
        waitFor(() -> home.ls_zd_name_2.getText().toString().equals("皇马"));
        // Destroying the activity detaches the fragment. The field is then cleared and htmlData is
        // called again, and the late answer must still fill the field without a crash.
        controller.pause().stop().destroy();
        assertNull(home.getActivity());

        home.ls_zd_name_2.setText("");
        home.htmlData();
        waitFor(() -> home.ls_zd_name_2.getText().toString().equals("皇马"));
    }

    @Test
    public void newsListLeavesOutItemsWithoutAThirdThumbnailAndOpensTheTappedOne() {
        startMain();
        RecyclerView news = main.findViewById(R.id.RecyclerView_xinwen);
        // Three rows are expected once items without a third thumbnail are left out.
        waitFor(() -> news.getChildCount() == 3);
        assertEquals("西甲焦点：国家德比前瞻", text(news, 1, R.id.tv_xinwen_title));
        assertEquals("2026-12-17 12:00", text(news, 2, R.id.iv_xinwen_time));

        Intent intent = tapRow(news, 1);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("https://vipc.cn/article/2002", shadowOf(page.webPage).getLastLoadedUrl());
        assertEquals(View.GONE, page.lc_ll_web_jzz.getVisibility());
    }

    @Test
    public void pullToRefreshShowsTheNewsListOrTheBundledNewsOnAnErrorCode() throws Exception {
        startMain();
        RecyclerView news = main.findViewById(R.id.RecyclerView_xinwen);
        waitFor(() -> news.getChildCount() == 3);

        // A 400-pixel pull fires a refresh, after which the list holds two rows with a new first
        // title.
        pull(main.findViewById(R.id.refreshLayout), 400);
        waitFor(() -> news.getChildCount() == 2 && text(news, 0, R.id.tv_xinwen_title).equals("刷新：欧冠抽签结果出炉"));

        // An error_code answer in place of a list must still leave two items, headed by a fallback
        // title.
        backend.put("GetNewsSelList", "{\"error_code\":10012,\"reason\":\"超过每日可允许请求次数\"}");
        pull(main.findViewById(R.id.refreshLayout), 400);
        waitFor(() -> text(news, 0, R.id.tv_xinwen_title).equals("本地资讯：联赛第一轮前瞻"));
        assertEquals(2, news.getAdapter().getItemCount());
    }

    @Test
    public void tipsShowThreeRowsOpenTheirPageAndTheTipsScreen() {
        startMain();
        RecyclerView tips = main.findViewById(R.id.RecyclerView_jingcai);
        waitFor(() -> tips.getChildCount() == 3);
        assertEquals("球探小王 近5中4 命中率80% 德甲 拜仁vs多特", String.join(" ", text(tips, 2, R.id.itme_jc_tuijian),
                text(tips, 2, R.id.itme_jc_bili), text(tips, 2, R.id.itme_jc_mingzhong), text(tips, 2, R.id.itme_jc_bicai)));

        Intent intent = tapRow(tips, 0);
        assertEquals(WebActivity_jiangcai.class.getName(), intent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity_jiangcai.class, intent).setup().get();
        assertEquals("https://vipc.cn/plan/3001", shadowOf(page.webPage).getLastLoadedUrl());

        // js_ganuo must open JingCaiActivity.
        main.findViewById(R.id.js_ganuo).performClick();
        assertEquals(JingCaiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fewerThanThreeTipsKeepTheRowsReadBeforeTheGap() throws Exception {
        // Replaces the tips answer with a single item, so the list must show that one row instead
        // of three.
        backend.put("hikjghmnhgn", "[{\"itmeJcIoc\":\"\",\"itmeJcTuijian\":\"唯一\",\"itmeJcBili\":\"近3中2\","
                + "\"itmeJcMingzhong\":\"67%\",\"itmeJcBicai\":\"英超\",\"url\":\"https://vipc.cn/plan/1\"}]");
        startMain();
        RecyclerView tips = main.findViewById(R.id.RecyclerView_jingcai);
        waitFor(() -> tips.getChildCount() == 1);
        assertEquals("唯一", text(tips, 0, R.id.itme_jc_tuijian));
    }
}
