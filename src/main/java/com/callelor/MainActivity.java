/*
 * Builds the five bottom tabs in code and switches the content area between their fragments.
 * onCreate makes one fragment per entry of TITLES, swaps in any the fragment manager restored
 * under the same tag, adds one weighted TextView per title, then calls select. select hides the
 * current fragment, then shows or adds the chosen one, and recolours the tabs. The index in
 * current is the only state shared between select, onClick and onSaveInstanceState.
 */
package com.callelor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelor.jishi.JiShiFragment;
import com.callelor.jishi2.WebFragment;
import com.callelor.my.MyFragment;
import com.callelor.saicheng2.LanQiuListFragment;
import com.callelor.saicheng2.ZuQiuListFragment;
import com.callelor.urils.MajorActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The main screen: the content area shows the fragment of the tab chosen in the bottom bar. A
 * tab's fragment is added the first time it is chosen and only hidden when another is.
 */
public class MainActivity extends MajorActivity implements View.OnClickListener {

    /**
     * Index i of TITLES belongs to index i of fragments and to the tab view with tag i. Each title
     * is also the tag its fragment is added under, which is how the loop in onCreate finds it
     * again.
     */
    private static final String[] TITLES = {"首页", "足球", "篮球", "资讯", "我的"};
    private Fragment[] fragments;
    private LinearLayout mainTabs;
    /**
     * -1 means no tab is shown yet, so the first call to select has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both match-list fragments get "1" and this string, today's date in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        fragments = new Fragment[]{new JiShiFragment(), new ZuQiuListFragment("1", today),
                new LanQiuListFragment("1", today), new WebFragment("https://vipc.cn/column"), new MyFragment()};
        // After a rotation or a process restore the fragment manager has brought the tabs' pages
        // back under their titles; those are kept in place of new ones.
        for (int i = 0; i < TITLES.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(TITLES[i]);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        mainTabs = (LinearLayout) findViewById(R.id.main_tabs);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            // The tag holds the boxed tab index that onClick casts back to Integer.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // A width of 0 with weight 1 splits the bar into five equal parts.
            mainTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // On a restore, the tab that was open is reopened from the saved "tab" key; otherwise tab
        // 0 opens.
        select(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", current);
    }

    @Override
    public void onClick(View v) {
        select((Integer) v.getTag());
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A fragment restored by the manager counts as added, so it is shown rather than added a
        // second time.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_content, fragments[index], TITLES[index]);
        }
        // commitNow runs the transaction at once, so isAdded already reflects it when select runs
        // again.
        transaction.commitNow();
        current = index;
        // The chosen tab turns color1 and every other tab turns black.
        for (int i = 0; i < mainTabs.getChildCount(); i++) {
            ((TextView) mainTabs.getChildAt(i)).setTextColor(i == index
                    ? ContextCompat.getColor(this, R.color.color1) : ContextCompat.getColor(this, R.color.black));
        }
    }
}
