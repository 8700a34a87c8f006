package com.belvoro.xsteacher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.backend.Backend;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in on loopback (HttpUrl reads its address from the
 * xsteacher.url setting when it loads), and waiting for answers that arrive on the main thread.
 */
public final class Jobs {

    public static final Backend BACKEND = new Backend();

    static {
        try {
            System.setProperty("xsteacher.url", BACKEND.start(0));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Jobs() {
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Gives the backend's answers time to arrive and runs the main looper. */
    public static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
