/*
 * Exercises the football and basketball match lists on the main screen's second and third tabs.
 * Both load rows from the backend into the dataList RecyclerView. openTab builds a fresh main
 * screen, picks the tab and waits for the expected row count. texts joins a row's labels with '|'
 * so one comparison checks a whole row. Other tests pull the refresh layout up to append the next
 * page and down to replace all rows. One test calls dataView after the activity is destroyed to
 * show late answers are still added.
 */
package com.callelor.saicheng2;

import static com.callelor.BackendRule.pull;
import static com.callelor.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelor.BackendRule;
import com.callelor.MainActivity;
import com.callelor.R;
import com.callelor.jishi.WebActivityZuQiu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by openTab; tests read it to see which screen a tapped row started.
     */
    private MainActivity main;

    /** The list of MainActivity's tab, once the backend's rows are in. */
    private RecyclerView openTab(int tab, int rows) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(tab).performClick();
        RecyclerView list = main.findViewById(R.id.dataList);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static String texts(View row, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // Each label is followed by '|', so an empty TextView shows as "||", as with the empty
            // extra-time cells in the basketball row.
            texts.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        return texts.toString();
    }

    @Test
    public void footballTabShowsTheBackendsRowsAndOpensTheTappedMatch() {
        // Tab 1 is football, whose first page has three rows.
        RecyclerView list = openTab(1, 3);
        assertEquals("英超|19:30|进行中|半场  1 : 0|曼城|2 : 1|利物浦|", texts(list.getChildAt(0), R.id.liansai, R.id.kaisaishijian,
                R.id.bisaizhuangatai, R.id.bisaizhuangatai2, R.id.dui_zhu, R.id.bifen, R.id.dui_ke));

        list.getChildAt(2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivityZuQiu.class.getName(), intent.getComponent().getClassName());
        // The intent carries the tapped third row's own url, so the click handler reads the row it
        // was bound to.
        assertEquals("https://vipc.cn/live/football/1003#/gk", intent.getStringExtra("url"));
    }

    @Test
    public void basketballTabShowsTheBackendsRowsWithQuarterScores() {
        RecyclerView list = openTab(2, 2);
        assertEquals("NBA|08:30|第四节  完|湖人|28|25|30|27||110|勇士|26|27|24|28||105|", texts(list.getChildAt(0),
                R.id.lq_liansai, R.id.lq_shijian, R.id.lq_bisaijie,
                R.id.lq_zhu_duiming, R.id.lq_zhu_diyijie, R.id.lq_zhu_dierjie, R.id.lq_zhu_disanjie, R.id.lq_zhu_disijie,
                R.id.lq_zhu_dijiashijie, R.id.lq_zhu_bifen, R.id.lq_ke_duiming, R.id.lq_ke_diyijie, R.id.lq_ke_dierjie,
                R.id.lq_ke_disanjie, R.id.lq_ke_disijie, R.id.lq_ke_dijiashijie, R.id.lq_ke_bifen));
    }

    @Test
    public void loadMoreAppendsTheNextPagesRowsAndRefreshReplacesThem() throws Exception {
        String[] names = {"vzsdfsdf-1", "zxcvzxdsf-1"};
        String[] firstTeams = {"曼城", "湖人"};
        int[] teamIds = {R.id.dui_zhu, R.id.lq_zhu_duiming};
        for (int tab = 1; tab <= 2; tab++) {
            String firstPage = new String(Files.readAllBytes(Paths.get("stubs/content", names[tab - 1] + ".json")), StandardCharsets.UTF_8);
            // The next page is the first page with its first team renamed to 热刺, stored under the
            // name plus "-1". The appended rows can then be told apart from the first ones.
            backend.put(names[tab - 1] + "-1", firstPage.replace(firstTeams[tab - 1], "热刺"));
            // Football's first page has 3 rows and basketball's 2, so 4 - tab gives each tab's
            // count.
            int rows = 4 - tab;
            RecyclerView list = openTab(tab, rows);
            // The list's parent is the refresh layout that pull drives.
            View refreshLayout = (View) list.getParent();

            // Load-more only starts from the bottom, so the list scrolls to its last row and waits
            // until it cannot scroll down further.
            list.scrollToPosition(rows - 1);
            waitFor(() -> !list.canScrollVertically(1));
            // A negative distance pulls up. A doubled count, such as 3 becoming 6, shows the next
            // page was appended after the first.
            pull(refreshLayout, -400);
            waitFor(() -> list.getAdapter().getItemCount() == 2 * rows);
            // Position rows is the first appended row, 3 for football or 2 for basketball; it must
            // be on screen before its view holder exists.
            list.scrollToPosition(rows);
            waitFor(() -> list.findViewHolderForAdapterPosition(rows) != null);
            assertEquals("热刺|", texts(list.findViewHolderForAdapterPosition(rows).itemView, teamIds[tab - 1]));
            list.scrollToPosition(0);
            waitFor(() -> !list.canScrollVertically(-1));
            // A downward pull from the top refreshes, reloading the first page and dropping the
            // appended rows back to rows.
            pull(refreshLayout, 400);
            waitFor(() -> list.getAdapter().getItemCount() == rows);
        }
    }

    @Test
    public void answersThatArriveAfterTheScreenIsGoneAreStillTakenWithoutACrash() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout tabs = controller.get().findViewById(R.id.main_tabs);
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(2).performClick();
        ZuQiuListFragment football = (ZuQiuListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("足球");
        LanQiuListFragment basketball = (LanQiuListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("篮球");
        // Both first pages must be in before the activity is destroyed, so the later counts can
        // only come from the late calls.
        waitFor(() -> football.dataList.getAdapter().getItemCount() == 3 && basketball.dataList.getAdapter().getItemCount() == 2);
        controller.pause().stop().destroy();
        assertNull(football.getActivity());

        // dataView on detached fragments loads another page. Counts reaching 6 and 4 show those
        // answers were appended with no activity attached.
        football.dataView();
        basketball.dataView();
        waitFor(() -> football.dataList.getAdapter().getItemCount() == 6 && basketball.dataList.getAdapter().getItemCount() == 4);
    }
}
