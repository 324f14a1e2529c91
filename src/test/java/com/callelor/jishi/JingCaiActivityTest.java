/*
 * Drives the tip-list screen through its lifecycle against the test backend. The first setup shows
 * four rows. After the named content is replaced, pausing and resuming shows the one new row, so
 * the list is reloaded on resume and not only at creation. Tapping a row must start the web screen
 * with that row's url extra, and the tab-segment item must finish the activity.
 */
package com.callelor.jishi;

import static com.callelor.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.callelor.BackendRule;
import com.callelor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JingCaiActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void listsEveryTipOnEachResumeOpensItsPageAndClosesOnBack() throws Exception {
        ActivityController<JingCaiActivity> controller = Robolectric.buildActivity(JingCaiActivity.class).setup();
        JingCaiActivity activity = controller.get();
        // Rows arrive asynchronously, so the count is polled rather than read straight after
        // setup; the fourth row is index 3.
        waitFor(() -> activity.RecyclerViewJingcai.getChildCount() == 4);
        assertEquals("篮球老李", ((TextView) activity.RecyclerViewJingcai.getChildAt(3).findViewById(R.id.itme_jc_tuijian)).getText());

        backend.put("mmghjhn", "[{\"itmeJcIoc\":\"\",\"itmeJcTuijian\":\"新专家\",\"itmeJcBili\":\"近2中2\","
                + "\"itmeJcMingzhong\":\"100%\",\"itmeJcBicai\":\"意甲\",\"url\":\"https://vipc.cn/plan/9\"}]");
        // Pausing and resuming the same activity, without rebuilding it, is what shows the reload
        // happens on resume.
        controller.pause().resume();
        waitFor(() -> activity.RecyclerViewJingcai.getChildCount() == 1);

        activity.RecyclerViewJingcai.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity_jiangcai.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://vipc.cn/plan/9", intent.getStringExtra("url"));
        // The back control is found by the tab-segment item's view id on the activity itself.
        activity.findViewById(R.id.qmui_tab_segment_item_id).performClick();
        assertTrue(activity.isFinishing());
    }
}
