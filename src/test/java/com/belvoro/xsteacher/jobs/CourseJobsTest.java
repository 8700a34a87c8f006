/*
 * Drives the teacher app's course screens under Robolectric and checks each outcome on screen, in
 * toasts and in the backend's stored data. It covers published group courses, one-to-one prices,
 * course orders and the weekday date helper. Most tests open a screen from the main screen of the
 * teacher with user id 10101, act on it, then return to the list and read both the visible rows
 * and the matching backend record. Each test starts from its own app state, but later steps inside
 * a test rely on what earlier steps changed, so their order matters.
 */
package com.belvoro.xsteacher.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myview.MyPopuwindow;
import com.belvoro.xsteacher.myview.datewheel.view.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.belvoro.xsteacher.jobs.TeacherSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 赵雅's published group courses, one-to-one prices and course orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CourseJobsTest {
    /**
     * Path prefixes for the backend's course-management and order-info endpoints; each data()
     * query here appends an endpoint name to one of them.
     */
    private static final String C = "/findteacher/course/management/", O = "/findteacher/user/orderInfo/";
    /**
     * Formats days as yyyy-MM-dd, the form the screens and the backend use for dates, so expected
     * texts can be built from day() offsets.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /** 赵雅's row of the backend's list with the course_name, or null. */
    private static JsonObject held(String path, String rows, String name) throws Exception {
        // Reads the list endpoint for teacher 10101 and scans the named array in order, so with
        // duplicate course names the first match wins.
        for (JsonElement e : data(C + path, "teacherId", "10101").getAsJsonArray(rows)) {
            if (e.getAsJsonObject().get("course_name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        // Null lets callers assert that a deleted course or price is gone from the backend.
        return null;
    }

    /**
     * isShown is true only when the view and all its ancestors are visible, so a hidden parent
     * hides the button too.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).isShown();
    }

    private static Activity courses() throws Exception {
        // Reaches the published-course list through the main screen's entry, so each call builds a
        // fresh main screen.
        return open(main(ZHAO), R.id.me_ll_published_course);
    }

    private static ListView courseList(Activity courses) {
        return list(courses, R.id.publishedcourses_refresh_listview);
    }

    @Test
    public void publishedCoursesShowTheirStateAndOpenTheirDetails() throws Exception {
        Activity courses = courses();
        ListView list = courseList(courses);
        // Rows are matched by the course name they contain; a running course gets the send button
        // and no edit button.
        View inClass = row(list, "声乐基础班");
        assertTrue(text(inClass).startsWith("声乐基础班 | 开课 | ") && text(inClass).contains("上海市徐汇路9号"));
        assertTrue(shown(inClass, R.id.public_course_tv_send) && !shown(inClass, R.id.public_courses_tv_edit));
        // This course's whole operation strip is hidden, not just its buttons.
        assertFalse(shown(row(list, "古筝小班"), R.id.public_courses_rl_operation));
        View rejected = row(list, "素描入门");
        assertTrue(text(rejected).contains("已驳回"));
        assertTrue(shown(rejected, R.id.public_courses_tv_edit) && shown(rejected, R.id.public_courses_tv_delete));
        // A rejected course has no class to send content for.
        assertFalse(shown(rejected, R.id.public_course_tv_send));
        tapRow(list, "声乐基础班");
        Activity details = Jobs.next(courses);
        settle();
        // The detail fields are joined with " | ", in the order the ids are listed; the run spans
        // 7 days back to 21 days ahead.
        assertEquals("声乐基础班 | 赵雅 | 音乐美声 | 徐汇校区 徐汇路9号 | " + DAY.format(day(-7)) + "至" + DAY.format(day(21))
                + " | 共计2次课 | 120小时", fields(details, R.id.view_title_tv_title, R.id.coursedetails_tv_name,
                R.id.coursedetails_tv_course_name, R.id.coursedetails_tv_where_teaching, R.id.coursedetails_tv_when_teaching,
                R.id.coursedetails_tv_all_course, R.id.coursedetails_tv_how_long_teach));
    }

    @Test
    public void publishAGroupCourse() throws Exception {
        Activity courses = courses();
        Activity add = open(courses, R.id.view_title_iv_add);
        // The fee tip is checked before any input, so it must be there as soon as the form opens.
        assertEquals("平台将从中扣除10%的服务费", fields(add, R.id.add_course_tv_cost_tip));
        type(add, R.id.add_course_public_et_name, "少儿合唱团");
        type(add, R.id.add_course_public_et_capacity, "8");
        pickCategory(add, R.id.add_course_ll_course_classification, "音乐", "美声");
        // Two weeks, 08:00-10:00 on today's and tomorrow's week days: four sessions.
        Activity time = open(add, R.id.add_course_ll_course_hour);
        tap(time, R.id.selecttime_ll_end_time);
        // End date is day 13, so the course runs over 14 days counting today.
        pickDate(day(13));
        for (int d = 0; d < 2; d++) {
            // Opens the weekday tab for today, then for tomorrow, and adds one default time slot
            // to each.
            tap(time, tab(day(d)));
            tap(find(time, "+ 添加时间段"));
            tap(inDialog(R.id.select_time_sure_btn));
        }
        tap(time, R.id.selecttime_tv_save_data);
        back(add, time);
        // 14 days hold two of each weekday, so two weekdays with one slot each give 2 × 2 = 4
        // sessions, shown beside the date range.
        assertEquals(DAY.format(day(0)) + "~" + DAY.format(day(13)) + " | 4",
                fields(add, R.id.add_course_tv_course_hour, R.id.add_course_public_et_time));
        // A price that is no number is turned away, not a crash.
        type(add, R.id.add_course_public_et_price, ".");
        tap(add, R.id.add_course_public_tv_commit);
        assertEquals("请填写有效的课程费用", toast());
        type(add, R.id.add_course_public_et_price, "1000");
        // The price is fixed only after the "." entry, so the first commit fails on the price
        // check alone.
        pickCampus(add, R.id.add_course_ll_course_school, "上海市", "徐汇校区");
        type(add, R.id.add_course_public_et_address, "徐汇路10号");
        type(add, R.id.add_course_public_et_content, "合唱基础与声部练习");
        tap(add, R.id.add_course_public_tv_commit);
        back(courses, add);
        // A newly published course goes back to the list under review.
        assertTrue(text(row(courseList(courses), "少儿合唱团")).startsWith("少儿合唱团 | 审核中 | "));
        // The new course's id comes from the issue list, then its full form is read back by that
        // id.
        JsonObject form = data(C + "selectCourse", "coureseId", held("issueCourseList", "issue", "少儿合唱团").get("id").getAsString());
        JsonObject held = form.getAsJsonObject("courses");
        // endTime is compared with the raw value of day(13), so the backend keeps the chosen end
        // day in the same form day() returns.
        assertEquals("4 美声 徐汇校区 8 " + day(13), form.get("hour") + " " + form.get("coursesType").getAsString() + " "
                + form.get("schoolName").getAsString() + " " + held.get("capacity") + " " + held.get("endTime"));
    }

    @Test
    public void publishMistakesAreCaughtBeforeSending() throws Exception {
        Activity add = open(courses(), R.id.view_title_iv_add);
        // Number of published courses before any commit, compared at the end to show that no
        // failed commit reached the backend.
        int held = data(C + "issueCourseList", "teacherId", "10101").getAsJsonArray("issue").size();
        int[] ids = {R.id.add_course_public_et_name, R.id.add_course_public_et_name, R.id.add_course_public_et_capacity,
                R.id.add_course_public_et_capacity, R.id.add_course_public_et_capacity, R.id.add_course_public_et_capacity};
        // Values stay in their fields between rounds: the empty name fails, then "试听课" passes and
        // the capacity checks follow. "0", "5人" and 3000000000 (above the int range) are refused,
        // while " 5 " is accepted after trimming, so the next failing check is the category.
        String[] typed = {"", "试听课", "0", "5人", "3000000000", " 5 "},
                told = {"请填写课程名称", "请填写班级容量", "无效的班级容量值", "无效的班级容量值", "无效的班级容量值", "请选择课程分类"};
        for (int i = 0; i < ids.length; i++) {
            type(add, ids[i], typed[i]);
            tap(add, R.id.add_course_public_tv_commit);
            assertEquals(told[i], toast());
        }
        pickCategory(add, R.id.add_course_ll_course_classification, "美术", "素描");
        tap(add, R.id.add_course_public_tv_commit);
        assertEquals("请选择课程时间", toast());
        Activity time = open(add, R.id.add_course_ll_course_hour);
        // Saving the time screen with no slot added keeps it open and shows the empty-slot toast.
        tap(time, R.id.selecttime_tv_save_data);
        assertEquals("您没有添加课程时间", toast());
        assertFalse(time.isFinishing());
        assertEquals(held, data(C + "issueCourseList", "teacherId", "10101").getAsJsonArray("issue").size());
    }

    @Test
    public void editARejectedCourse() throws Exception {
        Activity courses = courses();
        Activity edit = open(courses, row(courseList(courses), "色彩进阶").findViewById(R.id.public_courses_tv_edit));
        // A rejected course fills the form from its stored values; one session on day 30 shows the
        // same start and end day.
        assertEquals("色彩进阶 | 6 | 色彩 | " + DAY.format(day(30)) + "~" + DAY.format(day(30)) + " | 1 | 800.0 | 朝阳校区 | 朝阳路6号",
                fields(edit, R.id.add_course_public_et_name, R.id.add_course_public_et_capacity,
                        R.id.add_course_tv_course_classification, R.id.add_course_tv_course_hour, R.id.add_course_public_et_time,
                        R.id.add_course_public_et_price, R.id.add_course_tv_course_school, R.id.add_course_public_et_address));
        // The time of an existing course cannot be changed from the edit form.
        tap(edit, R.id.add_course_ll_course_hour);
        assertEquals("不可修改课程时间", toast());
        // A name of only spaces counts as empty.
        type(edit, R.id.add_course_public_et_name, " ");
        tap(edit, R.id.add_course_public_tv_commit);
        assertEquals("请填写课程名称", toast());
        type(edit, R.id.add_course_public_et_name, "色彩进阶班");
        // A capacity or price that is no number is turned away, not a crash.
        type(edit, R.id.add_course_public_et_capacity, "3000000000");
        tap(edit, R.id.add_course_public_tv_commit);
        assertEquals("无效的班级容量值", toast());
        // Spaces around a valid capacity are accepted here, as in the new-course form.
        type(edit, R.id.add_course_public_et_capacity, " 6 ");
        type(edit, R.id.add_course_public_et_price, ".");
        tap(edit, R.id.add_course_public_tv_commit);
        assertEquals("请填写有效的课程费用", toast());
        type(edit, R.id.add_course_public_et_price, "850");
        pickCampus(edit, R.id.add_course_ll_course_school, "北京市", "海淀校区");
        tap(edit, R.id.add_course_public_tv_commit);
        back(courses, edit);
        assertTrue(text(row(courseList(courses), "色彩进阶班")).startsWith("色彩进阶班 | 审核中 | "));
        // Reads course 1104, which the edit saves to, and compares the stored price, campus id and
        // course type id.
        JsonObject held = data(C + "selectCourse", "coureseId", "1104").getAsJsonObject("courses");
        assertEquals("850.0 1 7", held.get("price") + " " + held.get("dictionarySchoolAreaId").getAsString() + " "
                + held.get("coursesTypeId"));
    }

    @Test
    public void deleteAnEndedCourse() throws Exception {
        Activity courses = courses();
        ListView list = courseList(courses);
        View ended = row(list, "软笔书法班");
        // An ended course shows its state in the row text.
        assertTrue(text(ended).contains("已结束 | "));
        // For an ended course the edit slot is labelled and used as the delete button.
        assertEquals("删除", text(ended.findViewById(R.id.public_courses_tv_edit)));
        tap(ended.findViewById(R.id.public_courses_tv_edit));
        assertEquals("确定删除该课程?", text(inDialog(R.id.dialog_head_gender_tv_1)));
        // Cancelling the confirmation must leave the course on the backend.
        tap(inDialog(R.id.dialog_tv_cancel));
        assertTrue(held("issueCourseList", "issue", "软笔书法班") != null);
        tap(ended.findViewById(R.id.public_courses_tv_edit));
        tap(inDialog(R.id.dialog_tv_ok));
        // After confirming, the row is gone from the list and the backend no longer returns it.
        assertFalse(rows(list).toString().contains("软笔书法班"));
        assertNull(held("issueCourseList", "issue", "软笔书法班"));
    }

    @Test
    public void weeklyDatesFallOnTheAskedWeekday() throws Exception {
        // Week days count from Monday (1) to Sunday (7); 2024-01-02 is a Tuesday.
        int[] weeks = {3, 1, 5};
        // Week day 3 from Tuesday 01-02 gives the Wednesdays 01-03, 01-10 and 01-17 up to 01-18.
        // Week day 1 from Sunday 01-07 gives Mondays 01-08 and 01-15. Week day 5 from Saturday
        // 01-06 gives only Friday 01-12, since 01-19 is past the end.
        String[] starts = {"2024-01-02", "2024-01-07", "2024-01-06"}, wanted = {"[2024-01-03, 2024-01-10, 2024-01-17]",
                "[2024-01-08, 2024-01-15]", "[2024-01-12]"};
        for (int i = 0; i < weeks.length; i++) {
            // Fresh calendars each round, so one case's dates cannot leak into the next.
            Calendar begin = Calendar.getInstance(), end = Calendar.getInstance();
            begin.setTime(DAY.parse(starts[i]));
            end.setTime(DAY.parse("2024-01-18"));
            List<String> dates = new ArrayList<>();
            for (Date d : DateUtils.getWeekDates(begin, end, weeks[i])) {
                dates.add(DAY.format(d));
            }
            assertEquals(wanted[i], dates.toString());
        }
    }

    private static void chargeBy(Activity a, String how) throws Exception {
        // Opens the charge-type dialog, then taps the option whose text matches, searching from
        // the dialog's root view.
        tap(a, R.id.add_course_tv_pay_type);
        tap(find(inDialog(R.id.dialog_head_gender_tv_1).getRootView(), how));
    }

    private static String priceOf(String name) throws Exception {
        JsonObject p = held("vipCourseList", "courses", name);
        // Joins price, price_type and isAudit as stored, for comparison in one string.
        return p.get("price") + " " + p.get("price_type") + " " + p.get("isAudit");
    }

    @Test
    public void addEditAndDeleteOneToOnePrices() throws Exception {
        Activity prices = open(main(ZHAO), R.id.me_ll_oneToOne_course);
        ListView list = list(prices, R.id.one_to_one_course_refresh_listview);
        // The seeded prices show one per hour and one per session, so rows show both unit forms.
        assertTrue(rows(list).containsAll(Arrays.asList("流行演唱 | ￥180.0/小时", "小提琴 | ￥300.0/次")));
        Activity add = open(prices, R.id.view_title_iv_add);
        assertEquals("一对一费用添加 | 平台将从中扣除10%的服务费", fields(add, R.id.view_title_tv_title, R.id.one_to_one_tv_cost_tip));
        pickCategory(add, R.id.add_course_ll_course_type, "音乐", "钢琴");
        chargeBy(add, "按次收费");
        type(add, R.id.add_course_et_price, "250");
        tap(add, R.id.add_course_tv_save);
        back(prices, add);
        // A new price shows at the top of the list.
        assertEquals("钢琴 | ￥250.0/次", rows(list).get(0));
        // Per-session charging is stored as price_type 1, and a new price starts with isAudit 0.
        assertEquals("250.0 1 0", priceOf("钢琴"));
        // A rejected price can still be edited, an approved one cannot.
        assertTrue(shown(row(list, "流行演唱"), R.id.one_to_one_pay_iv_edit));
        assertFalse(shown(row(list, "小提琴"), R.id.one_to_one_pay_iv_edit));

        Activity edit = open(prices, row(list, "古筝").findViewById(R.id.one_to_one_pay_iv_edit));
        // The edit form shows the stored type, charge mode and price.
        assertEquals("古筝 | 按小时收费 | 220.0", fields(edit, R.id.add_course_tv_course_type, R.id.add_course_tv_pay_type,
                R.id.add_course_et_price));
        chargeBy(edit, "按次收费");
        type(edit, R.id.add_course_et_price, "260");
        tap(edit, R.id.add_course_tv_save);
        back(prices, edit);
        assertTrue(rows(list).contains("古筝 | ￥260.0/次"));
        // An edit saves the new price and mode and puts the price back to isAudit 0.
        assertEquals("260.0 1 0", priceOf("古筝"));
        tap(row(list, "古筝").findViewById(R.id.one_to_one_pay_iv_edit));
        // After that edit the price is under review, so its edit button only shows a toast.
        assertEquals("审核中禁止编辑", toast());

        // Deleting a price goes through the same OK dialog as deleting a course.
        tap(row(list, "古典舞").findViewById(R.id.one_to_one_pay_iv_delect));
        tap(inDialog(R.id.dialog_tv_ok));
        assertFalse(rows(list).toString().contains("古典舞"));
        assertNull(held("vipCourseList", "courses", "古典舞"));
    }

    @Test
    public void oneToOnePriceMistakesAndPricesWithOpenOrders() throws Exception {
        Activity prices = open(main(ZHAO), R.id.me_ll_oneToOne_course);
        Activity add = open(prices, R.id.view_title_iv_add);
        // Count before the failed saves; it must not change.
        int held = data(C + "vipCourseList", "teacherId", "10101").getAsJsonArray("courses").size();
        // The checks run in the order type, price, valid price, charge type, so each tap fixes one
        // field and meets the next check.
        tap(add, R.id.add_course_tv_save);
        assertEquals("请选择课程类型", toast());
        pickCategory(add, R.id.add_course_ll_course_type, "音乐", "小提琴");
        tap(add, R.id.add_course_tv_save);
        assertEquals("请填写课程费用", toast());
        type(add, R.id.add_course_et_price, ".");
        tap(add, R.id.add_course_tv_save);
        assertEquals("请填写有效的课程费用", toast());
        type(add, R.id.add_course_et_price, "280");
        tap(add, R.id.add_course_tv_save);
        assertEquals("请选择收费类型", toast());
        chargeBy(add, "按小时收费");
        tap(add, R.id.add_course_tv_save);
        // A course that already has a one-to-one price cannot get a second; the screen stays open
        // and nothing is added.
        assertEquals("该课程的一对一费用已添加", toast());
        assertFalse(add.isFinishing());
        assertEquals(held, data(C + "vipCourseList", "teacherId", "10101").getAsJsonArray("courses").size());
        ListView list = list(prices, R.id.one_to_one_course_refresh_listview);
        tap(row(list, "小提琴").findViewById(R.id.one_to_one_pay_iv_delect));
        tap(inDialog(R.id.dialog_tv_ok));
        // A price whose course still has open orders is refused on delete and stays in both the
        // list and the backend.
        assertEquals("该课程还有未完成的订单，不能删除", toast());
        assertTrue(rows(list).toString().contains("小提琴") && held("vipCourseList", "courses", "小提琴") != null);
    }

    private static Activity orders() throws Exception {
        return open(main(ZHAO), R.id.me_ll_my_course);
    }

    private static ListView orderList(Activity orders) {
        return list(orders, R.id.mysourse_refresh_listview);
    }

    /** All of 赵雅's orders the backend has with the status and search, "course student" each. */
    private static List<String> held(String status, String search) throws Exception {
        List<String> rows = new ArrayList<>();
        // Asks the backend for the orders of user 10101 with the given status and search text, in
        // the backend's order.
        for (JsonElement e : data(O + "userOrderInfo", "userId", "10101", "criteriaName", search, "status", status).getAsJsonArray("orderInfo")) {
            rows.add(e.getAsJsonObject().get("course_name").getAsString() + " " + e.getAsJsonObject().get("student_name").getAsString());
        }
        return rows;
    }

    /** The order rows on show, "course student" each. */
    private static List<String> shown(Activity orders) {
        List<String> rows = new ArrayList<>();
        for (String row : rows(orderList(orders))) {
            // Order rows read "course | status | student | date | kind", so fields 0 and 2 give
            // course and student.
            String[] f = row.split(" \\| ");
            rows.add(f[0] + " " + f[2]);
        }
        return rows;
    }

    private static void filter(Activity orders, String status) throws Exception {
        tap(orders, R.id.mycourse_tv_filter);
        // The status filter is a popup; the latest popup the app showed is taken and its list row
        // with that text is tapped.
        tapRow(((MyPopuwindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getListView(), status);
    }

    private static int status(String orderId) throws Exception {
        // Reads an order's detail with type 1 and returns its numeric status.
        return data(O + "orderDetail", "orderId", orderId, "type", "1").getAsJsonObject("orderDetail").get("status").getAsInt();
    }

    @Test
    public void ordersAreFilteredSearchedAndPaged() throws Exception {
        Activity orders = orders();
        List<String> all = held("", "");
        // The first page holds the first 10 orders; one pull-up loads the rest.
        assertEquals(all.subList(0, 10), shown(orders));
        pullUp(orders, R.id.mysourse_refresh_listview);
        assertEquals(all, shown(orders));
        pullUp(orders, R.id.mysourse_refresh_listview);
        // Pulling again past the end shows the no-data toast and leaves the list unchanged.
        assertEquals("暂无数据", toast());
        assertEquals(all, shown(orders));
        filter(orders, "已完成");
        assertEquals("已完成", fields(orders, R.id.mycourse_tv_filter));
        // The completed filter matches the backend's status 3.
        assertEquals(held("3", ""), shown(orders));
        filter(orders, "全部");
        type(orders, R.id.mycourse_et_search, "陈一鸣");
        tap(orders, R.id.mycourse_ibtn_search);
        assertEquals(held("", "陈一鸣"), shown(orders));
        // At least three matches, so the search is checked on more than one row.
        assertTrue(shown(orders).size() >= 3);
    }

    @Test
    public void acceptOrRefuseGroupSignUps() throws Exception {
        ListView list = orderList(orders());
        // Accepting a pending group sign-up moves it to awaiting payment, stored as status 1.
        tap(row(list, "声乐基础班 | 待审核 | 李小萌").findViewById(R.id.item_mycourse_tv_agree));
        assertTrue(rows(list).contains("声乐基础班 | 待付款 | 李小萌 | " + new SimpleDateFormat("yyyy/MM/dd").format(day(-1)) + " | 班组课程"));
        assertEquals(1, status("3101"));
        // Refusing moves the order to cancelled, stored as status 6.
        tap(row(list, "声乐基础班 | 待审核 | 陈一鸣").findViewById(R.id.item_mycourse_tv_cancle));
        row(list, "声乐基础班 | 已取消 | 陈一鸣");
        assertEquals(6, status("3103"));
        // 古筝小班 has one place and it is taken.
        tap(row(list, "古筝小班 | 待审核 | 刘思琪").findViewById(R.id.item_mycourse_tv_agree));
        assertEquals("课程名额已满", toast());
        row(list, "古筝小班 | 待审核 | 刘思琪");
        // The refused accept leaves the order pending, status 0.
        assertEquals(0, status("3109"));
    }

    /** Picks the day, then the hour at half past, in the two wheel dialogs. */
    private static void pickTime(Activity a, int rowId, long day, int hour) throws Exception {
        tap(a, rowId);
        // The hour wheel's item index is the hour itself, and minute item 30 gives the half hour.
        pickDate(day);
        ((WheelView) inDialog(R.id.select_date_hour_wheel)).setCurrentItem(hour);
        ((WheelView) inDialog(R.id.select_date_minute_wheel)).setCurrentItem(30);
        tap(inDialog(R.id.select_date_sure));
    }

    @Test
    public void acceptAOneToOneSignUpWithItsTimeAndPlace() throws Exception {
        Activity orders = orders();
        Activity agree = open(orders, row(orderList(orders), "小提琴 | 待审核 | 张子涵").findViewById(R.id.item_mycourse_tv_agree));
        tap(agree, R.id.agreesign_tv_commit);
        // The checks run in the order start time, end after start, campus, place, then rest time.
        assertEquals("请选择开始时间", toast());
        pickTime(agree, R.id.agreesign_ll_start_time, day(1), 19);
        // 18:30 ends before 19:30, so the end time is refused.
        pickTime(agree, R.id.agreesign_ll_end_time, day(1), 18);
        tap(agree, R.id.agreesign_tv_commit);
        assertEquals("结束时间必须大于开始时间", toast());
        pickTime(agree, R.id.agreesign_ll_end_time, day(1), 20);
        tap(agree, R.id.agreesign_tv_commit);
        assertEquals("请选择校区", toast());
        pickCampus(agree, R.id.agreesign_ll_select_campus, "上海市", "徐汇校区");
        tap(agree, R.id.agreesign_tv_commit);
        assertEquals("请填写授课地点", toast());
        type(agree, R.id.agreesign_et_place, "琴房B");
        // 赵雅 rests on the day after tomorrow from 12:00 to 14:00.
        pickTime(agree, R.id.agreesign_ll_start_time, day(2), 12);
        pickTime(agree, R.id.agreesign_ll_end_time, day(2), 13);
        tap(agree, R.id.agreesign_tv_commit);
        assertEquals("该时间段是您的休息时间", toast());
        assertEquals(0, status("3102"));
        pickTime(agree, R.id.agreesign_ll_start_time, day(1), 19);
        pickTime(agree, R.id.agreesign_ll_end_time, day(1), 20);
        String date = DAY.format(day(1));
        // Hours 19 and 20 show as 19:30 and 20:30 on the chosen day.
        assertEquals("同意授课 | " + date + " 19:30 | " + date + " 20:30",
                fields(agree, R.id.view_title_tv_title, R.id.agreesign_tv_start_time, R.id.agreesign_tv_end_time));
        tap(agree, R.id.agreesign_tv_commit);
        back(orders, agree);
        row(orderList(orders), "小提琴 | 待付款 | 张子涵");
        JsonObject held = data(O + "orderDetail", "orderId", "3102").getAsJsonObject("orderDetail");
        // The accepted order becomes status 1, and its date is stored as the day plus a start~end
        // time span.
        assertEquals("1 " + date + " 19:30~20:30", held.get("status") + " " + held.get("date").getAsString());
    }

    @Test
    public void anOrdersDetailsShowTheStudentCourseAndMoney() throws Exception {
        Activity orders = orders();
        tapRow(orderList(orders), "小提琴 | 已付款 | 李小萌");
        Activity paid = Jobs.next(orders);
        settle();
        assertEquals("李小萌 | 9 | 三年级二班 | 小提琴 | 音乐-器乐-小提琴 | " + DAY.format(day(3)) + " 15:00~16:00 | 已付款 | 300元 | "
                + DAY.format(day(3)), fields(paid, R.id.course_detail_tv_student_name, R.id.course_detail_tv_student_age,
                R.id.course_detail_tv_student_class, R.id.course_detail_tv_course_name, R.id.course_detail_tv_course_type,
                R.id.course_detail_tv_course_time, R.id.course_detail_tv_order_state, R.id.course_detail_tv_order_price,
                R.id.course_detail_tv_time_of_appointment));
        // A paid order hides the refund line.
        assertFalse(paid.findViewById(R.id.course_detail_ll_refund_price).isShown());
        tapRow(orderList(orders), "软笔书法班 | 退款 | 张子涵");
        Activity refund = Jobs.next(orders);
        settle();
        // A refunded order shows its refund amount.
        assertEquals("退款 | 350元", fields(refund, R.id.course_detail_tv_order_state, R.id.course_detail_tv_order_refunds));
    }

    @Test
    public void evaluateTheStudentOfAFinishedOrder() throws Exception {
        Activity orders = orders();
        filter(orders, "已完成");
        Activity evaluate = open(orders, row(orderList(orders), "软笔书法班 | 已完成 | 刘思琪").findViewById(R.id.item_mycourse_tv_evaluate));
        assertEquals("刘思琪 | 软笔书法班 | " + DAY.format(day(-40)) + " ~ " + DAY.format(day(-30)), fields(evaluate,
                R.id.classcontent_tv_teacher_name, R.id.classcontent_tv_course_name, R.id.classcontent_tv_time));
        tap(evaluate, R.id.givefeedback_tv_submit_feedback);
        assertEquals("请选择评价的星级", toast());
        // Taps the fourth star (child index 3), which is stored as level 4.
        tap(((ViewGroup) evaluate.findViewById(R.id.ratingbar)).getChildAt(3));
        tap(evaluate, R.id.givefeedback_tv_submit_feedback);
        assertEquals("请输入您的评价", toast());
        type(evaluate, R.id.et_evaluate_content, "笔画稳，进步快。");
        tap(evaluate, R.id.givefeedback_tv_submit_feedback);
        back(orders, evaluate);
        // Only the evaluated order's button is disabled; another student's order for the same
        // course stays open for evaluation.
        assertFalse(row(orderList(orders), "软笔书法班 | 已完成 | 刘思琪").findViewById(R.id.item_mycourse_tv_evaluate).isEnabled());
        assertTrue(row(orderList(orders), "软笔书法班 | 已完成 | 李小萌").findViewById(R.id.item_mycourse_tv_evaluate).isEnabled());
        // The evaluation is stored under the evaluated student's user id 20004, and the first
        // entry is checked.
        JsonObject theirs = data("/findteacher/Appraise/evaluation", "userId", "20004").getAsJsonArray("evaluate").get(0).getAsJsonObject();
        assertEquals("4 笔画稳，进步快。", theirs.get("level") + " " + theirs.get("content").getAsString());
    }
}
