/*
 * Tests the launcher's two paths. When the backend answers GetIpAndCity with msg "0" and the cloud
 * holds an app object whose info is 1, 2 or 3, IndexActivity finishes and opens one of three
 * hand-over screens. Otherwise it shows a splash whose countdown ends in MainActivity after five
 * seconds, or at once on a tap. The cloud's contents come from a JSON file named by a system
 * property, which the After method clears so later tests see no cloud.
 */
package com.callelor.indexPage;

import static com.callelor.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.avos.avoscloud.AVQuery;
import com.callelor.BackendRule;
import com.callelor.MainActivity;
import com.callelor.MainActivity_rn_skip;
import com.callelor.MainActivity_web_skip;
import com.callelor.MainActivity_web_skip2;
import com.callelor.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void forgetTheCloud() {
        System.clearProperty(AVQuery.OBJECTS_FILE);
    }

    /** The backend answers msg "0" and the cloud holds these objects of class app. */
    private void cloud(String appObjects) throws Exception {
        backend.put("GetIpAndCity", "{\"msg\":\"0\"}");
        // The file goes into the rule's temporary folder, so it is removed with everything else
        // after the test.
        File file = new File(backend.getRoot(), "cloud.json");
        Files.write(file.toPath(), ("{\"app\":" + appObjects + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(AVQuery.OBJECTS_FILE, file.getPath());
    }

    /** The screen IndexActivity opens once the backend and the cloud have answered. */
    private static Intent screenAfterTheSwitch() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // peek leaves the intent in place, so the get below still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void remoteSwitchOpensTheScreenTheCloudObjectNames() throws Exception {
        // %s fills in info. address and bao are the links the hand-over screens must open.
        String object = "{\"60de8d76caa39b3e53130b8f\":{\"info\":\"%s\",\"address\":\"https://site.example/\",\"bao\":\"https://site.example/app.apk\"}}";
        cloud(String.format(object, "1"));
        Intent web = screenAfterTheSwitch();
        assertEquals(MainActivity_web_skip.class.getName(), web.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(MainActivity_web_skip.class, web).setup().get();
        // MainActivity_web_skip must load the object's address in the WebView that is the first
        // child of its content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://site.example/", shadowOf(webView).getLastLoadedUrl());

        Class<?>[] screens = {MainActivity_web_skip2.class, MainActivity_rn_skip.class};
        String[] urls = {"https://site.example/", "https://site.example/app.apk"};
        // info 2 must open MainActivity_web_skip2 and info 3 MainActivity_rn_skip. Each sends a
        // VIEW intent for address or bao respectively and then finishes.
        for (int i = 0; i < 2; i++) {
            cloud(String.format(object, i + 2));
            Intent skip = screenAfterTheSwitch();
            assertEquals(screens[i].getName(), skip.getComponent().getClassName());
            Activity handOver = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), skip).setup().get();
            Intent view = shadowOf(handOver).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
            assertTrue(handOver.isFinishing());
        }
    }

    @Test
    public void anotherInfoNoSuchObjectOrAFailedLookupShowsTheSplash() throws Exception {
        // There are three cases. The first is info 0. The second is a cloud without the object.
        // The third is null, which deletes the GetIpAndCity answer so that request fails while the
        // previous cloud file stays set.
        for (String objects : new String[]{"{\"60de8d76caa39b3e53130b8f\":{\"info\":\"0\"}}", "{}", null}) {
            if (objects == null) {
                assertTrue(new File(backend.getRoot(), "GetIpAndCity.json").delete());
            } else {
                cloud(objects);
            }
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            // tv appearing shows the splash layout was set. No started activity shows that no
            // switch happened.
            waitFor(() -> activity.findViewById(R.id.tv) != null);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void splashCountsDownThenOpensMainAfterFiveSeconds() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tv) != null);
        TextView tv = activity.findViewById(R.id.tv);
        // Each countdown text must appear in this order, ending at the 0 value, before tv is
        // hidden.
        for (String text : new String[]{"跳过 2", "跳过 1", "跳过 0"}) {
            waitFor(() -> tv.getText().toString().equals(text));
        }
        waitFor(() -> tv.getVisibility() == View.GONE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnTheCountdownOpensMainAtOnce() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tv) != null);

        // The tap must start MainActivity at once. Five seconds later no second screen may be
        // started.
        activity.findViewById(R.id.tv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
