/*
 * Shared steps for Robolectric job tests: logging in, tapping views, opening the screen a tap
 * starts and handing its result back, asking the backend directly, reading list rows and dialog
 * views, and driving pickers, date wheels and list pulls. Nearly every UI step ends in settle(),
 * which keeps running the main looper until the OkHttp client has no call in flight, so a caller
 * can check the screen right after a step. open() and back() go together: open() returns the
 * screen a tap started, and back() feeds that screen's result to its parent once it has finished.
 */
package com.belvoro.xsteacher.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.myview.datewheel.view.WheelView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the teacher job tests share. */
final class TeacherSteps {
    /** Seeded, password as Jobs.PASSWORD: approved and meeting the excellent-teacher conditions, approved and not, under review. */
    static final String ZHAO = "13810000101", QIAN = "13810000102", SUN = "13810000103";
    /**
     * Week tabs in Monday-first order; tab() maps a Calendar day of the week to an index in this
     * array.
     */
    static final int[] TABS = {R.id.selecttime_tv_monday, R.id.selecttime_tv_tuesday, R.id.selecttime_tv_wednesday,
            R.id.selecttime_tv_thursday, R.id.selecttime_tv_friday, R.id.selecttime_tv_saturday, R.id.selecttime_tv_sunday};

    /**
     * Settles after logging in, so the main screen's first requests have been answered before it
     * is returned.
     */
    static Activity main(String phone) throws Exception {
        Activity main = Jobs.login(phone, Jobs.PASSWORD);
        settle();
        return main;
    }

    /** Runs the main looper until no request is out, answers that send new requests included. */
    static void settle() throws Exception {
        // Waiting alone is not enough: idling delivers the answers on the main thread, and a
        // callback may start a new call, so the loop checks the running count again after each
        // idle.
        do {
            Jobs.waitFor(() -> OkHttpUtils.CLIENT.dispatcher().runningCallsCount() == 0);
            Jobs.idle();
        } while (OkHttpUtils.CLIENT.dispatcher().runningCallsCount() > 0);
    }

    static void tap(View v) throws Exception {
        v.performClick();
        settle();
    }

    static void tap(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    /**
     * Settles twice: once for the tap's own requests, and again for those the new screen starts
     * while Jobs.next builds it.
     */
    static <T extends Activity> T open(Activity from, View v) throws Exception {
        tap(v);
        T next = Jobs.next(from);
        settle();
        return next;
    }

    static <T extends Activity> T open(Activity from, int id) throws Exception {
        return open(from, from.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands the finished screen's result back to the one that started it. */
    static void back(Activity parent, Activity child) throws Exception {
        // A result is only handed over from a finished screen; otherwise the assertion fails and
        // names the child.
        assertTrue(child + " finished", child.isFinishing());
        // Passes the child's own start intent so that the parent's shadow can match the result to
        // the request it made.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** The backend's answer to the route, as the app would get it. */
    static JsonObject ask(String path, String... keysAndValues) throws Exception {
        Map<String, String> p = new HashMap<>();
        // Arguments come as key, value pairs, so "id", "7" gives the map {id=7}; an odd count
        // reads past the end of the array and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            p.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Locks the backend object, so this direct call never overlaps other code holding the same
        // lock; the route gets an empty file map.
        synchronized (Jobs.BACKEND) {
            // The route's return value goes through the backend's own Gson into a tree, which
            // gives the JSON object the app would parse.
            return Jobs.BACKEND.gson.toJsonTree(Jobs.BACKEND.routes.get(path).handle(p, new HashMap<String, byte[]>())).getAsJsonObject();
        }
    }

    static JsonObject data(String path, String... keysAndValues) throws Exception {
        // Returns null when the answer has no "data" member.
        return ask(path, keysAndValues).getAsJsonObject("data");
    }

    static ListView list(Activity a, int id) {
        View v = a.findViewById(id);
        // A pull-to-refresh wrapper is unwrapped to the ListView inside it; any other view must
        // already be a ListView, or the cast fails.
        return v instanceof PullToRefreshBase ? (ListView) ((PullToRefreshBase<?>) v).getRefreshableView() : (ListView) v;
    }

    static String text(View v) {
        // Drops the trailing separator that Jobs.texts leaves, so "孙丽 | 女 |" becomes "孙丽 | 女".
        return Jobs.texts(v).replaceAll(" ?\\|$", "");
    }

    static String fields(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            // The separator goes only between values, so two fields read "a | b", the same form
            // that text() returns.
            sb.append(sb.length() == 0 ? "" : " | ").append(((TextView) a.findViewById(id)).getText());
        }
        return sb.toString();
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Reads only the children the list has laid out, and skips those whose text is empty.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!text(list.getChildAt(i)).isEmpty()) {
                rows.add(text(list.getChildAt(i)));
            }
        }
        return rows;
    }

    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on a substring and returns the first hit, so a short text can pick an
            // earlier row that merely contains it.
            if (text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists the rows that are present, to show what the list held instead.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    static void tapRow(ListView list, String text) throws Exception {
        View row = row(list, text);
        // Turns the child view into an adapter position, which is what the item click listener
        // receives.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** The view of a shown dialog, the latest dialog first. */
    static View inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first, so a dialog shown over another wins when both hold the id;
        // dismissed dialogs are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    static boolean dialogShown(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return true;
            }
        }
        return false;
    }

    static View find(View root, String text) {
        // Skips an invisible or gone subtree whole, so text that appears only inside hidden views
        // is never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Needs an exact, whole-text match, and returns the first hit in depth-first order.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View find(Activity a, String text) {
        View found = find(a.getWindow().getDecorView(), text);
        assertTrue("no " + text, found != null);
        return found;
    }

    /** Picks a level-3 course category under the level-1 one, through the category screen. */
    static void pickCategory(Activity from, int rowId, String level1, String name) throws Exception {
        // The level-1 entry is tapped first so that its entries appear; then the named one is
        // tapped, and its result is handed back to the caller.
        Activity pick = open(from, rowId);
        tap(find(pick, level1));
        tap(find(pick, name));
        back(from, pick);
    }

    /** Picks a campus of the city, through the campus screen. */
    static void pickCampus(Activity from, int rowId, String city, String campus) throws Exception {
        Activity pick = open(from, rowId);
        tap(find(pick, city));
        tap(find(pick, campus));
        back(from, pick);
    }

    /** Picks the day in the date wheel dialog on show. */
    static void pickDate(long day) throws Exception {
        // Wheel indices come from the day: the year minus WheelView.MIN_YEAR, Calendar's
        // zero-based month as it is, and the day of the month minus one, so March selects index 2
        // and the 15th selects index 14.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        ((WheelView) inDialog(R.id.select_date_year_wheel)).setCurrentItem(c.get(Calendar.YEAR) - WheelView.MIN_YEAR);
        ((WheelView) inDialog(R.id.select_date_month_wheel)).setCurrentItem(c.get(Calendar.MONTH));
        ((WheelView) inDialog(R.id.select_date_day_wheel)).setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        // The sure button makes the dialog take the wheels' values; the tap then settles any
        // requests that follow.
        tap(inDialog(R.id.select_date_sure));
    }

    static long day(int days) {
        Calendar c = Calendar.getInstance();
        // Calendar is lenient by default, so a date past the month's end rolls into the next
        // month: the 31st plus one day gives the 1st of the next month, at midnight.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE) + days, 0, 0, 0);
        // set() leaves the milliseconds unchanged; clearing them makes two calls for the same day
        // return equal values.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static int tab(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; adding 5 modulo 7 maps Monday=2 to 0 and
        // Sunday=1 to 6, which matches the order of TABS.
        return TABS[(c.get(Calendar.DAY_OF_WEEK) + 5) % 7];
    }

    /** Drags the list up from its bottom, as a finger loading the next page. */
    static void pullUp(Activity a, int id) throws Exception {
        View v = a.findViewById(id);
        long t = SystemClock.uptimeMillis();
        // Starts 10 px above the bottom edge of the view, at half its width.
        float x = v.getWidth() / 2f, y = v.getHeight() - 10;
        // A down, a move 200 px up after 50 ms and an up after 100 ms make a single upward drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 200, 0));
        settle();
    }
}
