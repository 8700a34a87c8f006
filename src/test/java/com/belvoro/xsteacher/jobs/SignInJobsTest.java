/*
 * Runs the course sign-in flows — group ("banZu") and one-to-one — and the attendance-record
 * screen under Robolectric, using helpers inherited from `ClassroomJobs`. Screens are reached from
 * the Me tab's sign-in entry or, in `signScreen`, by building the sign screen's intent directly.
 * Tests check results both on screen (button texts, rows, toasts, pull indicators) and on the
 * backend, by querying it with `ask`. Several tests swap or delay the backend's answer for one
 * path (`whileAnswering`, `whileDown`, `overtaken`) to check what happens on failure, on empty
 * data, on late answers and on answers that arrive out of order.
 */
package com.belvoro.xsteacher.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.belvoro.backend.Backend;
import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.CourseAttendanceActivity;
import com.belvoro.xsteacher.activity.QianDaoQianTuiActivity;
import com.belvoro.xsteacher.entity.signinsignout.BanZuBean;
import com.belvoro.xsteacher.fragment.BanZuFragment;
import com.belvoro.xsteacher.fragment.OneToOneFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Course sign-in (group and one-to-one) and the attendance records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SignInJobsTest extends ClassroomJobs {

    /**
     * `TP` is the common prefix of the teacher-port paths; `ERROR` is the toast expected whenever
     * a request fails outright.
     */
    private static final String TP = "/findteacher/teacherPort/", ERROR = "网络连接失败，请稍后重试";
    /**
     * The path the attendance screen loads its records from, failed or delayed by the query tests.
     */
    private static final String SIGN_INS = "/findteacher/course/management/signInList";

    @Test
    public void groupSessionSignsStudentInAndOut() throws Exception {
        Activity hub = open(me(), R.id.me_ll_student_qiandao);
        pick(tabList(hub, BanZuFragment.class), "钢琴启蒙班");
        Activity sessions = Jobs.next(hub);
        Jobs.idle();
        // Sessions are listed by date, and only today's session lists its students as ready to
        // sign.
        pick(list(sessions), LocalDate.now().toString());
        Activity sign = Jobs.next(sessions);
        Jobs.idle();
        // `Jobs.texts` joins the screen's visible texts with " | ", so this pins the title, both
        // students and both buttons in screen order.
        assertEquals("学生签到 | 李小萌 | S20001 | 签到 | 张子涵 | S20002 | 签到 |", Jobs.texts(sign.getWindow().getDecorView()));

        // A first tap signs in, and the button turns to sign-out; the backend stores sign_type 1.
        tap(button(sign, "张子涵"));
        assertEquals("签退", button(sign, "张子涵").getText().toString());
        assertTrue(ask(TP + "studentSign", "periodId", "1003").contains("\"name\":\"张子涵\",\"student_no\":\"S20002\",\"sign_type\":1"));
        // A second tap signs out (sign_type 2), after which the button is disabled, since nothing
        // follows a sign-out.
        tap(button(sign, "张子涵"));
        assertFalse(button(sign, "张子涵").isEnabled());
        assertTrue(ask(TP + "studentSign", "periodId", "1003").contains("\"name\":\"张子涵\",\"student_no\":\"S20002\",\"sign_type\":2"));
    }

    @Test
    public void oneToOneSessionSignsStudentIn() throws Exception {
        Activity hub = open(me(), R.id.me_ll_student_qiandao);
        tap(tab(hub, "一对一"));
        pick(tabList(hub, OneToOneFragment.class), "钢琴（张子涵）");
        Activity sign = Jobs.next(hub);
        Jobs.idle();
        tap(button(sign, "张子涵"));
        assertEquals("签退", button(sign, "张子涵").getText().toString());
        assertTrue(ask(TP + "oneToOneStudentSign", "periodId", "306").contains("\"name\":\"张子涵\",\"student_no\":\"S20002\",\"sign_type\":1"));
    }

    @Test
    public void attendanceRecordsFilterByCourseAndSearchByName() throws Exception {
        // The records screen opens from the hub's title-bar action, the view with id
        // view_title_tv_save.
        Activity records = open(open(me(), R.id.me_ll_student_qiandao), R.id.view_title_tv_save);
        tap(records.findViewById(R.id.attendance_tv_filter));
        choose(records, "乐理速成班");
        List<String> rows = rows(list(records));
        assertEquals(3, rows.size());
        // Dates are relative to today, so the expected rows hold whenever the test runs; each cell
        // is the date, a newline and the time.
        assertEquals("李小萌 | 乐理速成班 | " + day(-46) + " \n 18:22 | " + day(-46) + " \n 20:05 |", rows.get(0));

        tap(records.findViewById(R.id.attendance_tv_filter));
        choose(records, "钢琴启蒙班");
        type(records, R.id.attendance_et_search, "李");
        tap(records.findViewById(R.id.attendance_ibtn_search));
        rows = rows(list(records));
        // the latest record has no sign-out yet, and shows none
        assertEquals("李小萌 | 钢琴启蒙班 | " + day(-7) + " \n 08:58 |", rows.get(0));
        assertEquals("李小萌 | 钢琴启蒙班 | " + day(-14) + " \n 08:55 | " + day(-14) + " \n 10:32 |", rows.get(1));
        // The name search applies within the chosen course filter: two of that course's records
        // match.
        assertEquals(2, rows.size());
    }

    @Test
    public void signRules() throws Exception {
        // a signed-out student's button is disabled, and a tap on it sends nothing
        Activity sign = signScreen("banZu", 101, "1001");
        TextView done = button(sign, "李小萌");
        assertEquals("签退", done.getText().toString());
        assertFalse(done.isEnabled());
        // The backend's record is taken before and after the tap; equal answers mean the tap
        // changed nothing.
        String before = ask(TP + "studentSign", "periodId", "1001");
        tap(done);
        assertEquals(before, ask(TP + "studentSign", "periodId", "1001"));
        assertNull(toast());

        // a second tap while the first sign is on its way is dropped (else: "该学生已签到")
        sign = signScreen("banZu", 101, "1002");
        // Both clicks come before any idle, so the second lands while the first request is still
        // unanswered.
        button(sign, "张子涵").performClick();
        button(sign, "张子涵").performClick();
        Jobs.idle();
        assertNull(toast());
        // One sign-in took effect: the button shows sign-out, and no duplicate-sign toast
        // appeared.
        assertEquals("签退", button(sign, "张子涵").getText().toString());
        assertTrue(ask(TP + "studentSign", "periodId", "1002").contains("\"name\":\"张子涵\",\"student_no\":\"S20002\",\"sign_type\":1"));
    }

    @Test
    public void attendanceRules() throws Exception {
        Activity hub = open(me(), R.id.me_ll_student_qiandao);
        Activity records = open(hub, R.id.view_title_tv_save);
        List<String> all = rows(list(records));
        // At least six rows, so that an emptied list and restored rows below are both meaningful.
        assertTrue(all.size() >= 6);
        // past the last page: a toast, and the rows stay
        pull(records.findViewById(R.id.attendance_refresh_listview), false);
        assertEquals("没有数据", toast());
        assertEquals(all, rows(list(records)));
        // a name nobody has: a toast and an empty list; clearing the box shows all again
        type(records, R.id.attendance_et_search, "无此人");
        tap(records.findViewById(R.id.attendance_ibtn_search));
        assertEquals("没有数据", toast());
        assertTrue(rows(list(records)).isEmpty());
        // Emptying the box alone reloads the full list, with no search tap; the idle lets that
        // load answer.
        type(records, R.id.attendance_et_search, "");
        Jobs.idle();
        assertEquals(all, rows(list(records)));
        // from the one-to-one tab the records are the one-to-one sessions'
        tap(tab(hub, "一对一"));
        // With the one-to-one tab selected, the records screen opens again and must list that kind
        // of session only.
        String oneToOne = rows(list(open(hub, R.id.view_title_tv_save))).toString();
        assertTrue(oneToOne, oneToOne.contains("陈一鸣 | 钢琴 | " + day(-10) + " \n 15:57 | " + day(-10) + " \n 17:01 |"));
        assertFalse(oneToOne, oneToOne.contains("钢琴启蒙班") || oneToOne.contains("乐理速成班"));
    }

    @Test
    public void failedLoadEndsPullIndicator() throws Exception {
        // All four screens are built before any path fails, so their first loads succeed and each
        // pull is a reload.
        final Activity group = signScreen("banZu", 101, "1001");
        // One-to-one sign screens are started with no time id.
        final Activity oneToOne = signScreen("oneToOne", 307, null);
        final Activity hub = open(me(), R.id.me_ll_student_qiandao);
        final Activity records = open(hub, R.id.view_title_tv_save);
        failing(TP + "studentSign", group.findViewById(R.id.sign_cgvw_gridview));
        failing(TP + "oneToOneStudentSign", oneToOne.findViewById(R.id.sign_cgvw_gridview));
        failing(TP + "groupSignInList", fragment(hub, BanZuFragment.class).findViewById(R.id.refresh_list_view));
        failing(TP + "oneToOneSignInList", fragment(hub, OneToOneFragment.class).findViewById(R.id.refresh_list_view));
        failing("/findteacher/course/management/signInList", records.findViewById(R.id.attendance_refresh_listview));
        // with the backend back, a pull reloads
        pull(group.findViewById(R.id.sign_cgvw_gridview), true);
        assertEquals("签退", button(group, "张子涵").getText().toString());
    }

    @Test
    public void tabListsEndPullOnEveryAnswer() throws Exception {
        Activity hub = open(me(), R.id.me_ll_student_qiandao);
        for (Class<? extends Fragment> tab : Arrays.asList(BanZuFragment.class, OneToOneFragment.class)) {
            // Each tab loads from its own path: group courses from groupSignInList, one-to-one
            // from oneToOneSignInList.
            String path = TP + (tab == BanZuFragment.class ? "groupSignInList" : "oneToOneSignInList");
            View refresh = fragment(hub, tab).findViewById(R.id.refresh_list_view);
            // the server refuses (and, one-to-one, answers without data): its word shows and the pull ends
            pulled(path, (p, f) -> Backend.fail("登录已过期"), refresh, "登录已过期");
            if (tab == OneToOneFragment.class) {
                // Only the one-to-one tab is checked against a success answer carrying no data,
                // which shows a data-error toast.
                pulled(path, (p, f) -> Backend.ok(null), refresh, "数据异常，请稍后重试");
            }
            // a pull-down finds no courses now: the rows go, and a layout shows none
            pull(refresh, true);
            // A normal pull first refills the list, so its emptiness after the next pull proves
            // the old rows were removed.
            assertFalse(rows(list(refresh)).isEmpty());
            whileAnswering(path, onePage("coursesList"), () -> pull(refresh, true));
            // A layout pass is forced so that rows still drawn from stale views would show up in
            // `rows`.
            layout(list(refresh));
            assertTrue(rows(list(refresh)).isEmpty());
        }
    }

    @Test
    public void tabAnswerAfterLeavingIsDropped() throws Exception {
        Jobs.login(Jobs.PHONE, Jobs.PASSWORD);
        // Two failures are tried in turn: a thrown connection error and a refusal message from the
        // server.
        for (Backend.Route answer : Arrays.<Backend.Route>asList((p, f) -> {
            throw new IOException("connection lost");
        }, (p, f) -> Backend.fail("登录已过期"))) {
            whileAnswering(TP + "groupSignInList", answer, () -> whileAnswering(TP + "oneToOneSignInList", answer, () -> {
                // the answers come once the screen is gone
                synchronized (Jobs.BACKEND) {
                    Robolectric.buildActivity(CourseAttendanceActivity.class).setup().pause().stop().destroy();
                }
                Jobs.idle();
            }));
        }
    }

    @Test
    public void attendanceListFollowsLatestQuery() throws Exception {
        Activity records = open(open(me(), R.id.me_ll_student_qiandao), R.id.view_title_tv_save);
        View refresh = records.findViewById(R.id.attendance_refresh_listview), search = records.findViewById(R.id.attendance_ibtn_search);
        // a course filter, then a search, whose answer fails: the list empties at once, and a layout
        // shows no old rows
        tap(records.findViewById(R.id.attendance_tv_filter));
        // The filter's own load is made to fail, so the list must empty rather than keep the
        // unfiltered rows.
        whileDown(SIGN_INS, () -> {
            chooseNow(records, "钢琴启蒙班");
            Jobs.idle();
        });
        layout(list(records));
        assertTrue(rows(list(records)).isEmpty());
        // With the backend answering again, a pull refills the list before the failing search.
        pull(refresh, true);
        assertFalse(rows(list(records)).isEmpty());
        type(records, R.id.attendance_et_search, "李");
        whileDown(SIGN_INS, () -> tap(search));
        layout(list(records));
        assertTrue(rows(list(records)).isEmpty());

        // a search overtaken by another: only the last one's records show
        overtaken(SIGN_INS, search::performClick, () -> {
            type(records, R.id.attendance_et_search, "张");
            search.performClick();
        });
        List<String> rows = rows(list(records));
        assertFalse(rows.isEmpty());
        for (String row : rows) {
            assertTrue(row, row.startsWith("张子涵 | 钢琴启蒙班 | "));
        }
    }

    /** Pulls down while the backend answers the path so: the message shows and the pull indicator stops. */
    private static void pulled(String path, Backend.Route answer, View refresh, String message) throws Exception {
        // Shared by the tab tests: one pull under a substituted answer, then the message and the
        // stopped pull indicator.
        whileAnswering(path, answer, () -> pull(refresh, true));
        assertEquals(message, toast());
        assertFalse(path, ((PullToRefreshBase<?>) refresh).isRefreshing());
    }

    /** Pulls while the backend fails the path: the error shows and the pull indicator stops. */
    private static void failing(String path, final View refresh) throws Exception {
        // Both checks run inside `whileDown`, while the path still fails, so they see the failed
        // reload and not a later retry.
        whileDown(path, () -> {
            pull(refresh, true);
            assertEquals(ERROR, toast());
            assertFalse(path, ((PullToRefreshBase<?>) refresh).isRefreshing());
        });
    }

    private static String day(int offset) {
        // Today shifted by `offset` days, in ISO form as the rows print it; for example -7 gives
        // the date a week ago.
        return LocalDate.now().plusDays(offset).toString();
    }

    /** QianDaoQianTuiActivity as SelectTeachingContentTimeActivity ("banZu") or OneToOneFragment starts it. */
    private static Activity signScreen(String whereFrom, int id, String timeId) throws Exception {
        // Only the id is set on the bean; it picks the course whose students the screen loads.
        BanZuBean bean = new BanZuBean();
        bean.setId(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QianDaoQianTuiActivity.class)
                .putExtra("whereFrom", whereFrom).putExtra("data", bean).putExtra("timeId", timeId);
        Activity sign = Robolectric.buildActivity(QianDaoQianTuiActivity.class, intent).setup().get();
        // Lets the screen's first student load answer before it is returned.
        Jobs.idle();
        return sign;
    }

    private static TextView button(Activity sign, String student) {
        // Finds the student's row in the screen's list by the student's name and returns that
        // row's sign button.
        return (TextView) row(list(sign), student).findViewById(R.id.sign_tv_sign_btn);
    }

    private static View tab(Activity hub, String title) {
        // Tab titles are matched against the TextView children of the tab layout; a missing title
        // fails the test with that title.
        ViewGroup tabs = (ViewGroup) hub.findViewById(R.id.course_attendance_tablayout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(title)) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError(title);
    }

    private static View fragment(Activity hub, Class<? extends Fragment> tab) {
        // Searches the hub's attached fragments for the given tab's class and returns its root
        // view; the hub must be a FragmentActivity.
        for (Fragment f : ((FragmentActivity) hub).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(tab.getSimpleName());
    }

    private static AbsListView tabList(Activity hub, Class<? extends Fragment> tab) {
        return list(fragment(hub, tab));
    }
}
