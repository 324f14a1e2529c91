/*
 * Checks MainActivity's tabs against the stub backend that BackendRule provides. Each of the five
 * tabs must show exactly one visible fragment of its own class. Recreating the activity must keep
 * the chosen tab, reload that tab's list, and leave no duplicate page fragments.
 */
package com.callelor;

import static com.callelor.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelor.jishi.JiShiFragment;
import com.callelor.jishi2.WebFragment;
import com.callelor.my.MyFragment;
import com.callelor.saicheng2.LanQiuListFragment;
import com.callelor.saicheng2.ZuQiuListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void eachTabShowsItsOwnPageAlone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = main.findViewById(R.id.main_tabs);
        String[] titles = {"首页", "足球", "篮球", "资讯", "我的"};
        // titles and pages are parallel arrays: the tab at index i must carry titles[i] and show a
        // fragment of class pages[i].
        Class<?>[] pages = {JiShiFragment.class, ZuQiuListFragment.class, LanQiuListFragment.class, WebFragment.class, MyFragment.class};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            tabs.getChildAt(i).performClick();
            List<Fragment> shown = new ArrayList<>();
            // Only visible fragments are counted, because the other pages can stay added to the
            // manager while hidden.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    shown.add(fragment);
                }
            }
            assertEquals(1, shown.size());
            assertSame(pages[i], shown.get(0).getClass());
        }
    }

    @Test
    public void aRecreatedScreenKeepsEachPageAndTheChosenTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout tabs = controller.get().findViewById(R.id.main_tabs);
        // Clicking from the last tab down to index 1 creates every page and leaves the football
        // tab chosen.
        for (int i = 4; i >= 1; i--) {
            tabs.getChildAt(i).performClick();
        }
        MainActivity main = controller.recreate().get();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        RecyclerView football = ((ZuQiuListFragment) shown.get(0)).dataList;
        // Three rows show that the recreated football list loaded its data again.
        waitFor(() -> football.getChildCount() == 3);
        // Exactly five of the app's own fragments must exist after recreation, which rules out
        // restored pages plus freshly added copies. The package filter leaves out fragments from
        // libraries.
        assertEquals(5, main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getClass().getName().startsWith("com.callelor.")).count());
    }
}
