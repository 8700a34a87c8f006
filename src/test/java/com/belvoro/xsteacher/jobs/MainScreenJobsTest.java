/*
 * Robolectric tests that drive the teacher app's main activity and the screens opened from its
 * "me" tab, checking what each screen shows, which toasts appear and what the backend holds
 * afterwards. Each test opens the main screen for a seeded teacher through the statically imported
 * step helpers, taps views by resource id, then reads the visible texts or asks backend endpoints
 * to confirm the change. Some tests hold the monitor of Jobs.BACKEND to look at a screen before
 * its answer arrives, then call settle once the lock is released. Private helpers find the visible
 * week-day page, add a rest-time slot, feed a generated picture through the album pick, and open
 * the excellent-teacher application with storage permissions granted.
 */
package com.belvoro.xsteacher.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.MainActivity;
import com.belvoro.xsteacher.fragment.WeekdayBaseFragment;
import com.belvoro.xsteacher.myview.datewheel.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import static com.belvoro.xsteacher.jobs.TeacherSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, sharing, timetable, messages, rest time, grade rules, evaluations, excellent-teacher application. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MainScreenJobsTest {

    @Test
    public void meTabShowsTheHomepageAndBackTwiceExits() throws Exception {
        Activity main = main(ZHAO);
        // The name field carries the teacher's name and years of teaching; the trailing space is
        // part of the expected text, so the match is exact.
        assertEquals("赵雅 3年教龄 ", fields(main, R.id.me_tv_name));
        // 120 class hours reach the two-star row of the seed's levels.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.me_ll_grade)).getChildCount());
        // The real-name label stays hidden for this teacher, while the pending teacher in a later
        // test shows it with its status.
        assertFalse(main.findViewById(R.id.me_tv_verified).isShown());
        // Switching to the timetable tab must both show the week view and hide the me page.
        tap(main, R.id.main_ll_curriculum);
        assertTrue(main.findViewById(R.id.curriculum_tv_week).isShown());
        assertFalse(main.findViewById(R.id.me_tv_name).isShown());
        // The first back press only warns with a toast and keeps the activity open; the second
        // press finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void meTabShowsNoIconWithoutALevelAndDropsAnAnswerAfterItClosed() throws Exception {
        // A new teacher with no class hours reaches no level.
        Steps.teacher("13911116001", Jobs.PASSWORD, "冯老师");
        ViewGroup grade = main("13911116001").findViewById(R.id.me_ll_grade);
        // Visibility and child count are joined into one string, so View.INVISIBLE (4) with no
        // icons gives "4 0", and a failure shows both values at once.
        assertEquals(View.INVISIBLE + " 0", grade.getVisibility() + " " + grade.getChildCount());

        // MainActivity runs its whole lifecycle to destroy while the homepage endpoint is held, so
        // the answer comes after the screen closed; the test passes when that late answer throws
        // nothing.
        ClassroomJobs.held("/findteacher/teacherPort/teacherHomepage", false,
                () -> Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy());
    }

    @Test
    public void tabsAndEntriesStayShutUntilTheRealNameIsApproved() throws Exception {
        Activity main = main(SUN);
        assertEquals("孙立 | 实名认证 - 审核中 >", fields(main, R.id.me_tv_name, R.id.me_tv_verified));
        // Each of the seven entries is tapped in turn, and each must give the same toast.
        for (int id : new int[]{R.id.main_ll_curriculum, R.id.main_ll_account, R.id.main_ll_message,
                R.id.me_ll_my_course, R.id.me_ll_published_course, R.id.me_ll_rest_time, R.id.me_ll_excellent_teacher_apply}) {
            tap(main, id);
            assertEquals("请先通过实名认证", toast());
        }
        // After all the taps the me page is still the one on show.
        assertTrue(main.findViewById(R.id.me_tv_name).isShown());
        // No next started activity proves that none of the taps launched a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareTheTeacherPageToEachPlatform() throws Exception {
        Activity main = main(Jobs.PHONE);
        // While the homepage has not answered there is no link to share.
        synchronized (Jobs.BACKEND) {
            // A second MainActivity is built while the lock is held, so its share tap comes before
            // any homepage answer and finds no link.
            Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.me_ll_share).performClick();
            assertEquals("分享失败，请重新获取分享信息", toast());
            assertFalse(dialogShown(R.id.share_tv_qq));
        }
        // Releasing the lock and settling lets the held answers in, so the share link is known
        // from here on.
        settle();
        String[] names = {"微信", "QQ", "新浪微博"};
        int[] ids = {R.id.share_tv_weixin, R.id.share_tv_qq, R.id.share_tv_sina};
        // names and ids are paired by index, so both arrays must keep the same length and order.
        for (int i = 0; i < ids.length; i++) {
            tap(main, R.id.me_ll_share);
            tap(inDialog(ids[i]));
            assertEquals(names[i] + "分享成功", toast());
            assertFalse(dialogShown(ids[i]));
        }
    }

    @Test
    public void timetableShowsThisWeeksSessionsInTheTabAndItsScreen() throws Exception {
        Activity main = main(Jobs.PHONE);
        tap(main, R.id.main_ll_curriculum);
        assertTodaysPianoClass(main);
        tap(main, R.id.main_ll_me);
        Activity table = open(main, R.id.me_ll_my_curriculum);
        assertEquals("我的课表", fields(table, R.id.view_title_tv_title));
        assertTodaysPianoClass(table);
    }

    /** 钢琴启蒙班 meets today 09:00-10:30 and a week before and after: one cell, in today's column from lesson 2. */
    private static void assertTodaysPianoClass(Activity a) {
        ViewGroup days = (ViewGroup) a.findViewById(R.id.curriculum_ll_weekday), cells = (ViewGroup) a.findViewById(R.id.curriculum_fl_course);
        // Calendar numbers Sunday 1 to Saturday 7; (day + 5) % 7 gives a Monday-first column, e.g.
        // Monday 2 maps to 0, Wednesday 4 to 2 and Sunday 1 to 6.
        int column = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7, found = 0;
        // The weekday row is offset by one, so today's header is child column + 1, and its text
        // must end with today's MM-dd.
        assertTrue(text(days.getChildAt(column + 1)).endsWith(new SimpleDateFormat("MM-dd").format(day(0))));
        // The height of one lesson row, taken from the first row of the lesson column.
        int height = ((ViewGroup) a.findViewById(R.id.curriculum_ll_lesson)).getChildAt(0).getLayoutParams().height;
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (text(cells.getChildAt(i)).equals("钢琴启蒙班")) {
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) cells.getChildAt(i).getLayoutParams();
                // The cell sits one column width per day to the right and one lesson row down,
                // each plus 1; e.g. column 2 with a width of 100 gives a left margin of 201.
                assertEquals(Arrays.asList(column * days.getChildAt(1).getLayoutParams().width + 1, height + 1),
                        Arrays.asList(p.leftMargin, p.topMargin));
                found++;
            }
        }
        // Exactly one match shows that the sessions a week before and after are not drawn into
        // this week.
        assertEquals(1, found);
    }

    @Test
    public void aMessageThatArrivesIsListedNewestFirst() throws Exception {
        Activity main = main(Jobs.PHONE);
        tap(main, R.id.main_ll_message);
        ListView list = list(main, R.id.message_lv_conversation);
        long now = System.currentTimeMillis();
        EMClient.getInstance().chatManager().deliver(Arrays.asList(new EMMessage("parent-li-10", "明天上课吗？", now)));
        settle();
        // A conversation row reads sender, time as MM-dd HH:mm, last text and unread count.
        assertTrue(rows(list).contains("parent-li-10 | " + new SimpleDateFormat("MM-dd HH:mm").format(now) + " | 明天上课吗？ | 1"));
        // The newer message goes to the same sender, so that sender's row must move above the
        // other and its unread count rise to 2.
        EMClient.getInstance().chatManager().deliver(Arrays.asList(new EMMessage("parent-zhang-10", "请假一次", now + 1000),
                new EMMessage("parent-li-10", "好的", now + 2000)));
        settle();
        String shown = rows(list).toString();
        assertTrue(shown.indexOf("parent-li-10 | ") < shown.indexOf("parent-zhang-10 | ") && shown.contains("好的 | 2"));
        assertFalse(main.findViewById(R.id.message_tv_empty).isShown());
    }

    private static View page(Activity a) {
        // Only a visible WeekdayBaseFragment counts, since the pager can hold several pages at
        // once.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof WeekdayBaseFragment && f.isVisible()) {
                return f.getView();
            }
        }
        // An AssertionError fails the calling test when no week-day page is on show.
        throw new AssertionError("no week-day page");
    }

    /** Adds a slot on the page on show; the dialog opens at 08:00-10:00. */
    private static void addSlot(Activity a) throws Exception {
        // The add entry opens the time dialog, and confirming at once keeps its default hours.
        tap(page(a).findViewById(R.id.weekday_tv_add));
        tap(inDialog(R.id.select_time_sure_btn));
    }

    @Test
    public void restTimeIsSetForTheChosenDaysAndHours() throws Exception {
        Activity time = open(main(ZHAO), R.id.me_ll_rest_time);
        // Selects today's tab so the slot is added for today.
        tap(time, tab(day(0)));
        assertEquals("休息时间 | + 添加时间段", text(page(time)));
        addSlot(time);
        assertEquals("休息时间 | 08:00 - 10:00 | 删除 | + 添加时间段", text(page(time)));
        // Saving with a slot finishes the screen.
        tap(time, R.id.selecttime_tv_save_data);
        assertTrue(time.isFinishing());
        // The backend now refuses a one-to-one lesson of 赵雅 (pending order 3110) in that slot.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A 09:00 to 10:00 lesson today lies inside the 08:00 to 10:00 slot just saved; 9 *
        // 3600000L is nine hours in milliseconds, and the L keeps the sum in long arithmetic.
        assertEquals("该时间段是您的休息时间", ask("/findteacher/user/orderInfo/orderStatus", "orderId", "3110", "status", "1",
                "type", "2", "startTime", f.format(day(0) + 9 * 3600000L), "endTime", f.format(day(0) + 10 * 3600000L),
                "dictionarySchoolAreaId", "1", "address", "琴房").get("message").getAsString());
    }

    @Test
    public void restTimeRulesAndMistakes() throws Exception {
        Activity time = open(main(QIAN), R.id.me_ll_rest_time);
        // Saving before any slot is added only warns.
        tap(time, R.id.selecttime_tv_save_data);
        assertEquals("您没有添加休息时间", toast());
        tap(time, tab(day(0)));
        tap(page(time).findViewById(R.id.weekday_tv_add));
        ((WheelView) inDialog(R.id.select_time_wheel_end_left)).setCurrentItem(8);
        tap(inDialog(R.id.select_time_sure_btn));
        assertEquals("结束时间必须大于开始时间", toast());
        tap(inDialog(R.id.select_time_cancel_btn));
        addSlot(time);
        // Deleting the only slot brings the page back to its empty state.
        tap(page(time).findViewById(R.id.item_weekday_tv_delete));
        assertEquals("休息时间 | + 添加时间段", text(page(time)));
        // A slot on a day the range then leaves goes with it; nothing is left to save.
        tap(time, tab(day(0)));
        addSlot(time);
        // The end date is moved to tomorrow first, then the start, so the range ends up as
        // tomorrow alone and no longer holds today's tab.
        tap(time, R.id.selecttime_ll_end_time);
        pickDate(day(1));
        tap(time, R.id.selecttime_ll_start_time);
        pickDate(day(1));
        assertEquals("休息时间 | 所选日期内没有这一天", text(page(time)));
        tap(time, R.id.selecttime_tv_save_data);
        assertEquals("您没有添加休息时间", toast());
        // The failed save leaves the screen open.
        assertFalse(time.isFinishing());
    }

    @Test
    public void gradeRulesListEachLevelWithItsIcons() throws Exception {
        ListView groups = list(open(main(Jobs.PHONE), R.id.me_ll_grade), R.id.graderule_lvw_grade_rule_list);
        // The expected rows come from the same backend answer the screen shows.
        JsonArray levels = data("/findteacher/teacherPort/getTeacherLevel").getAsJsonArray("teacherLevel");
        // The seed holds three levels, each shown as one group.
        assertEquals(3, groups.getChildCount());
        for (int g = 0; g < levels.size(); g++) {
            // Each group holds its own inner list, one row per detail entry of its level.
            ListView rows = (ListView) groups.getChildAt(g).findViewById(R.id.graderule_lvw_class_hour_list);
            JsonArray details = levels.get(g).getAsJsonObject().getAsJsonArray("detailTeacherLevel");
            assertEquals(details.size(), rows.getChildCount());
            for (int i = 0; i < details.size(); i++) {
                assertEquals(details.get(i).getAsJsonObject().get("coursedescribe").getAsString(), text(rows.getChildAt(i)));
                // The icon strip of a row holds as many icons as the level's picNum.
                assertEquals(details.get(i).getAsJsonObject().get("picNum").getAsInt(),
                        ((ViewGroup) rows.getChildAt(i).findViewById(R.id.graderule_ll_grade_icon)).getChildCount());
            }
        }
    }

    @Test
    public void myEvaluationsAreListedNewestFirstWithTheirStars() throws Exception {
        Activity mine = open(main(Jobs.PHONE), R.id.me_ll_my_evaluation);
        ListView list = list(mine, R.id.refresh_list_view);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Each evaluation shows five stars before its text and time.
        String stars = "★ | ★ | ★ | ★ | ★ | ";
        // Newest first: nine days ago at 21:00 comes before 45 days ago at 20:00.
        assertEquals(Arrays.asList(stars + "讲解清楚，时间安排灵活。 | " + f.format(day(-9) + 21 * 3600000L),
                stars + "王老师讲课很耐心，孩子很喜欢。 | " + f.format(day(-45) + 20 * 3600000L)), rows(list));
        // Everything came at once: pulling up adds nothing twice.
        pullUp(mine, R.id.refresh_list_view);
        assertEquals("没有数据", toast());
        // The pull-up answer had no data, so the two rows stay and none is added twice.
        assertEquals(2, rows(list).size());
    }

    /** Picks a fresh picture from the album for the application. */
    private static void pickPicture(Activity apply, String name) throws Exception {
        ViewGroup pics = (ViewGroup) apply.findViewById(R.id.applygoodteacher_ll_upload_pic);
        // The last child of the picture strip is the add tile.
        tap(pics.getChildAt(pics.getChildCount() - 1));
        // The first option of the dialog goes to the album.
        tap(inDialog(R.id.dialog_head_gender_tv_1));
        // The album must be opened for a result with ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 40x30 PNG is written under the given name, so each pick hands back its own file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        // The gallery's answer is fed back as RESULT_OK carrying the file's URI.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    private static Activity application(Activity main) throws Exception {
        // Both storage permissions are granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return open(main, R.id.me_ll_excellent_teacher_apply);
    }

    private static JsonObject applied(String teacherId) throws Exception {
        // Reads the application the backend holds for that teacher.
        return data("/findteacher/teacherPort/applyExcellentCondition", "teacherId", teacherId);
    }

    @Test
    public void applyToBeAnExcellentTeacher() throws Exception {
        Activity main = main(ZHAO);
        Activity apply = application(main);
        assertEquals(Arrays.asList("已上课时累计达到100课时", "班组课时累积达到50课时", "学生好评率达到95%", "续课率达到80%"),
                rows(list(apply, R.id.applicationgoodteacher_lv_application_conditions)));
        // The self-description is typed with leading and trailing spaces, which the stored copy
        // must not keep.
        type(apply, R.id.apply_excellent_teacher_et_readme, "  五年少儿声乐教学，学生多次获奖。 ");
        pickPicture(apply, "award");
        tap(apply, R.id.apply_excellent_teacher_tv_submit);
        assertEquals("申请已提交，请等待审核", toast());
        assertTrue(apply.isFinishing());
        JsonObject held = applied("10101");
        // excellent_audit is printed as its JSON element, so the number 2 shows as "2"; describes
        // must be the trimmed text.
        assertEquals("2 五年少儿声乐教学，学生多次获奖。", held.get("excellent_audit") + " " + held.get("describes").getAsString());
        // The stored apply_data must name an uploaded file, so the picture reached the backend.
        assertTrue(Jobs.BACKEND.storedFiles.containsKey(held.get("apply_data").getAsString()));
        // Opened again, it shows what was sent and no longer offers to submit.
        Activity again = application(main);
        assertEquals("五年少儿声乐教学，学生多次获奖。", fields(again, R.id.apply_excellent_teacher_et_readme));
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.applygoodteacher_ll_upload_pic)).getChildCount());
        // Once the application is held, the screen shows it read-only with no submit button.
        assertFalse(again.findViewById(R.id.apply_excellent_teacher_tv_submit).isShown());
    }

    @Test
    public void applicationMistakesPictureLimitAndUnmetConditions() throws Exception {
        Activity apply = application(main(QIAN));
        // Counts the stored files first, so the test can show that the failed submits upload
        // nothing.
        int stored = Jobs.BACKEND.storedFiles.size();
        // Checks come in order: the self-description first, then the picture.
        tap(apply, R.id.apply_excellent_teacher_tv_submit);
        assertEquals("请填写申请自述", toast());
        type(apply, R.id.apply_excellent_teacher_et_readme, "热爱教学");
        tap(apply, R.id.apply_excellent_teacher_tv_submit);
        assertEquals("请上传资料图片", toast());
        assertEquals(stored, Jobs.BACKEND.storedFiles.size());
        ViewGroup pics = (ViewGroup) apply.findViewById(R.id.applygoodteacher_ll_upload_pic);
        // Three pictures are picked, one fresh file each.
        for (int i = 0; i < 3; i++) {
            pickPicture(apply, "p" + i);
        }
        // The strip holds the three pictures plus the add tile, which is hidden at the limit.
        assertEquals(4, pics.getChildCount());
        assertFalse(pics.getChildAt(3).isShown());
        // Deleting the first picture shifts the add tile to index 2 and shows it again.
        tap(pics.getChildAt(0).findViewById(R.id.applicationgoodteacher_iv_delete));
        assertTrue(pics.getChildAt(2).isShown());
        // QIAN fails three of the four conditions, so the submit opens a dialog listing only
        // those.
        tap(apply, R.id.apply_excellent_teacher_tv_submit);
        List<String> unmet = Arrays.asList(text(inDialog(R.id.dialog_conditions_of_satisfaction_1)),
                text(inDialog(R.id.dialog_conditions_of_satisfaction_2)), text(inDialog(R.id.dialog_conditions_of_satisfaction_3)));
        assertEquals(Arrays.asList("已上课时未计达到100课时", "班组课时未达到50课时", "学生好评率未达到95%"), unmet);
        // The fourth line stays hidden because that condition is met.
        assertFalse(inDialog(R.id.dialog_conditions_of_satisfaction_4).isShown());
        tap(inDialog(R.id.dialog_tv_ok));
        // OK closes the dialog but leaves the application screen open.
        assertFalse(dialogShown(R.id.dialog_tv_ok) || apply.isFinishing());
        // An audit state of 0 shows that no application was stored.
        assertEquals(0, applied("10102").get("excellent_audit").getAsInt());
    }
}
