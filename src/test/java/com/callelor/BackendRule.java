package com.callelor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.callelor.backend.StubBackend;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The stub backend, serving a copy of the sample content in stubs/content that a test may change,
 * and the article site's stand-in, serving the pages a test puts, for the length of one test.
 */
public class BackendRule extends TemporaryFolder {

    private StubBackend server;

    @Override
    protected void before() throws Throwable {
        super.before();
        for (File file : new File("stubs/content").listFiles()) {
            Files.copy(file.toPath(), new File(getRoot(), file.getName()).toPath());
        }
        server = StubBackend.start(getRoot(), newFolder("site"));
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        super.after();
    }

    /** Serves json as the backend's answer to name (name-dataType for a dataType). */
    public void put(String name, String json) throws IOException {
        Files.write(new File(getRoot(), name + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves html as the article site's page at path. */
    public void page(String path, String html) throws IOException {
        File file = new File(getRoot(), "site" + path + ".html");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), html.getBytes(StandardCharsets.UTF_8));
    }

    /** A finger drawn over the view's middle by dy pixels: down, two moves, up. */
    public static void pull(View view, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] offsets = {0, dy / 2, dy, dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 16, actions[i], x, y + offsets[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Runs the main thread's work until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }
}
