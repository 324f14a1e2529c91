/*
 * Covers the "my" tab of the main screen for a logged-out and a logged-in user. Rows either open
 * their screens or show toasts. The register screen with type "1" creates an account that the
 * login screen then checks, and with type "2" it changes the password, after which the old
 * password fails. Feedback is posted to the backend, which is expected to append it to
 * feedback.txt; empty feedback gets an error toast and the screen stays open. The main controller
 * is kept in a field so helpers can read its views and tests can pause and resume it.
 */
package com.callelor.my;

import static com.callelor.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelor.BackendRule;
import com.callelor.MainActivity;
import com.callelor.R;
import com.callelor.urils.MajorApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by openMyTab; shown and the pause-resume step read it, so openMyTab must run first in
     * each test.
     */
    private ActivityController<MainActivity> main;

    private MainActivity openMyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((LinearLayout) main.get().findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        return main.get();
    }

    /** Taps the view, past ButterKnife's debounce, and gives the screen it opens, if any. */
    private static Intent tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        // Null when the click started no activity, which the tests use to check that a row only
        // showed a toast or did nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the intent's target before building it, so a wrong route fails here with the
        // class names rather than as a cast error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Fills the account screen's fields (a null name is left as shown) and submits them. */
    private static void submit(Activity account, String userName, String password) {
        if (userName != null) {
            ((EditText) account.findViewById(R.id.et_user_name)).setText(userName);
        }
        ((EditText) account.findViewById(R.id.et_password)).setText(password);
        account.findViewById(R.id.btn_submit).performClick();
    }

    private String shown(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    @Test
    public void myPageRowsOpenTheirScreensAndMessagesWhenLoggedOut() {
        MainActivity activity = openMyTab();
        assertEquals("登陆", shown(R.id.DLtv));
        assertEquals(View.GONE, activity.findViewById(R.id.MyCloes).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.myUpdatePaw).getVisibility());

        assertEquals(loginActivity.class.getName(), tap(activity, R.id.MyLogin).getComponent().getClassName());
        // The update row only toasts; a null intent confirms no screen was started.
        assertNull(tap(activity, R.id.myUpdate));
        assertEquals("已经为最新版本", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.myAbout);
        assertEquals("当前版本为1.0.0", ShadowToast.getTextOfLatestToast());
        assertEquals(FankuiActivity.class.getName(), tap(activity, R.id.myFankui).getComponent().getClassName());

        TextActivity privacy = open(TextActivity.class, tap(activity, R.id.myYinsi));
        assertEquals(activity.getString(R.string.app_yinsi), ((TextView) privacy.findViewById(R.id.text_content)).getText().toString());
        TextActivity terms = open(TextActivity.class, tap(activity, R.id.myYonghu));
        assertEquals(activity.getString(R.string.app_yonghu), ((TextView) terms.findViewById(R.id.text_content)).getText().toString());
    }

    @Test
    public void registerLoginChangePasswordAndLogout() {
        MainActivity activity = openMyTab();
        loginActivity login = open(loginActivity.class, tap(activity, R.id.MyLogin));
        Intent register = tap(login, R.id.tv_register);
        // The type extra picks the register screen's mode: "1" registers here, and "2" below
        // changes the password.
        assertEquals("1", register.getStringExtra("type"));
        RegisterActivity account = open(RegisterActivity.class, register);
        submit(account, "xiaoming", "secret1");
        assertTrue(account.isFinishing());

        // A wrong password must toast and leave the stored token empty.
        submit(login, "xiaoming", "wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", MajorApplication.mSharedPreferences.readToken());
        submit(login, "xiaoming", "secret1");
        assertTrue(login.isFinishing());
        // The tab shows the logged-in user only after the main screen resumes, so it is paused and
        // resumed once the login screen has finished.
        main.pause().resume();
        assertEquals("xiaoming", shown(R.id.DLtv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.MyCloes).getVisibility());
        // When logged in, the login row starts nothing.
        assertNull(tap(activity, R.id.MyLogin));

        Intent change = tap(activity, R.id.myUpdatePaw);
        assertEquals("2", change.getStringExtra("type"));
        RegisterActivity changePassword = open(RegisterActivity.class, change);
        // A null name keeps the field as shown, so only the password is changed for the logged-in
        // account.
        submit(changePassword, null, "secret2");
        assertTrue(changePassword.isFinishing());

        tap(activity, R.id.MyCloes);
        assertEquals("登陆", shown(R.id.DLtv));
        assertEquals(View.GONE, activity.findViewById(R.id.MyCloes).getVisibility());
        loginActivity again = open(loginActivity.class, tap(activity, R.id.MyLogin));
        submit(again, "xiaoming", "secret1");
        // After the change, the old password is refused and the screen stays open; the new one
        // logs in and finishes it.
        assertFalse(again.isFinishing());
        submit(again, "xiaoming", "secret2");
        assertTrue(again.isFinishing());
    }

    @Test
    public void feedbackIsSentAndClosesTheScreenButEmptyTextIsRefusedWithAMessage() throws Exception {
        FankuiActivity feedback = open(FankuiActivity.class, tap(openMyTab(), R.id.myFankui));
        // Submitting with the field untouched sends empty text, which must give the failure toast
        // and keep the screen open.
        feedback.findViewById(R.id.fk_tj).performClick();
        // The toast follows an asynchronous reply, so it is polled for.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("反馈提交失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_fankui)).setText("比分刷新再快一点");
        // Drains the main looper so this second submit is not swallowed as a repeat of the first
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.fk_tj).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("您的返回我们已经收到，核实后会尽快处理，系谢谢您的支持！", ShadowToast.getTextOfLatestToast());
        // The backend writes each accepted feedback as its own line, so the file holds the text
        // followed by one newline.
        assertEquals("比分刷新再快一点\n", new String(Files.readAllBytes(new File(backend.getRoot(), "feedback.txt").toPath()), StandardCharsets.UTF_8));
    }
}
