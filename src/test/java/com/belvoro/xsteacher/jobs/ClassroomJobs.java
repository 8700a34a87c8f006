package com.belvoro.xsteacher.jobs;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.belvoro.backend.Backend;
import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the classroom job tests (sign-in, notes, students, materials) share: moving through screens. */
abstract class ClassroomJobs {

    static {
        // the backend starts, and HttpUrl learns its address, before any screen loads HttpUrl
        Jobs.BACKEND.getClass();
    }

    /** The seeded teacher's main screen, on the 我的 tab once its home page has answered. */
    static Activity me() throws Exception {
        Activity main = Jobs.login(Jobs.PHONE, Jobs.PASSWORD);
        tap(main.findViewById(R.id.main_ll_me));
        return main;
    }

    static void tap(View view) throws Exception {
        view.performClick();
        Jobs.idle();
    }

    /** Taps the view and returns the screen it starts, once its first answers have arrived. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, View view) throws Exception {
        view.performClick();
        Activity next = Jobs.next(from);
        Jobs.idle();
        return (T) next;
    }

    static <T extends Activity> T open(Activity from, int id) throws Exception {
        return open(from, from.findViewById(id));
    }

    /** Hands the finished child's result to the parent, as Android does when the child closes. */
    static void back(Activity parent, Activity child) throws Exception {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        Jobs.idle();
    }

    /** The texts of the rows the list shows, one string each. */
    static List<String> rows(AbsListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = Jobs.texts(list.getChildAt(i));
            if (!text.isEmpty()) {
                rows.add(text);
            }
        }
        return rows;
    }

    /** The list inside the screen's (or tab's) pull-to-refresh view. */
    static AbsListView list(View root) {
        return (AbsListView) root.findViewById(android.R.id.list);
    }

    static AbsListView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    /** The shown row that contains the text. */
    static View row(AbsListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Jobs.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** Taps the shown row that contains the text. */
    static void pick(AbsListView list, String text) throws Exception {
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        Jobs.idle();
    }

    /** Taps the entry of the drop-down list that the screen shows last. */
    static void choose(Activity activity, String text) throws Exception {
        chooseNow(activity, text);
        Jobs.idle();
    }

    /** Taps the entry as choose does, without waiting for the answers it asks for. */
    static void chooseNow(Activity activity, String text) {
        ListView list = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popuwindow_list_lv);
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A pull on the list (down from its top, or up from its bottom) as a finger makes it. */
    static void pull(View refreshView, boolean down) throws Exception {
        long t = SystemClock.uptimeMillis();
        float from = down ? 50 : 350, to = down ? 350 : 50;
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, to, 0));
        Jobs.idle();
    }

    /** What the backend answers on the path now, as JSON. */
    static String ask(String path, String... keysAndValues) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        synchronized (Jobs.BACKEND) {
            return Jobs.BACKEND.gson.toJson(Jobs.BACKEND.routes.get(path).handle(params, new HashMap<String, byte[]>()));
        }
    }

    /** Runs the steps while the backend fails every call on the path, as a dropped connection does. */
    static void whileDown(String path, Step steps) throws Exception {
        com.belvoro.backend.Backend.Route route = Jobs.BACKEND.routes.remove(path);
        try {
            steps.run();
        } finally {
            Jobs.BACKEND.routes.put(path, route);
        }
    }

    /** Runs the steps while the backend answers every call on the path with the route. */
    static void whileAnswering(String path, Backend.Route answer, Step steps) throws Exception {
        Backend.Route route = Jobs.BACKEND.routes.put(path, answer);
        try {
            steps.run();
        } finally {
            Jobs.BACKEND.routes.put(path, route);
        }
    }

    /**
     * Runs the steps while the backend keeps its answers on the path back; then they arrive, as
     * the backend gives them or as a lost connection.
     */
    static void held(String path, boolean lost, Step steps) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Backend.Route route = Jobs.BACKEND.routes.get(path);
        try {
            whileAnswering(path, (p, f) -> {
                done.await(10, TimeUnit.SECONDS);
                if (lost) {
                    throw new IOException("connection lost");
                }
                return route.handle(p, f);
            }, steps);
        } finally {
            done.countDown();
        }
        TeacherSteps.settle();
    }

    /** The backend's answer of one page (none if no rows) of the rows under the key. */
    static Backend.Route onePage(String key, Object... rows) {
        Map<String, Object> data = new HashMap<>();
        data.put("page", 1);
        data.put("totalPage", rows.length > 0 ? 1 : 0);
        data.put(key, Arrays.asList(rows));
        return (p, f) -> Backend.ok(data);
    }

    /**
     * Runs the first steps and, once the backend has answered their call on the path, the second:
     * the first answer reaches the screen first, as on a slow line.
     */
    static void overtaken(String path, Step first, Step second) throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        Backend.Route route = Jobs.BACKEND.routes.get(path);
        whileAnswering(path, (p, f) -> {
            try {
                return route.handle(p, f);
            } finally {
                answered.countDown();
            }
        }, () -> {
            synchronized (Jobs.BACKEND) {
                first.run();
                // what the tap itself posts runs (a tap shortly after another is dropped till then)
                shadowOf(getMainLooper()).idle();
            }
            answered.await(10, TimeUnit.SECONDS);
        });
        Thread.sleep(300);
        second.run();
        Jobs.idle();
    }

    /** A layout pass of the list, such as any change on the screen brings. */
    static void layout(AbsListView list) throws Exception {
        list.requestLayout();
        Jobs.idle();
    }

    interface Step {
        void run() throws Exception;
    }
}
