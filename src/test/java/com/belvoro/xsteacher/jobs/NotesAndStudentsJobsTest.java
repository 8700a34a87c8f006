/*
 * Robolectric tests for class notes and the teacher's students. The note tests pick a session in
 * the picker, write and send a note, then check the notes endpoint and the sent-notes list; the
 * student tests filter by course, search by name, open a profile and draw the score chart.
 * chooseSession walks the picker and returns the time the note screen then shows, and drawn
 * renders the chart onto a Robolectric canvas to collect the texts it drew. Some tests hold
 * Jobs.BACKEND's monitor or use overtaken and whileAnswering to check screens before, after or
 * instead of an answer.
 */
package com.belvoro.xsteacher.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.MyStudentListActivity;
import com.belvoro.xsteacher.activity.TeachingContentActivity;
import com.belvoro.xsteacher.entity.publishcourse.IssueBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Class notes for a session, and the teacher's students with their profile and score chart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NotesAndStudentsJobsTest extends ClassroomJobs {

    /**
     * The endpoint paths that hold sent notes and the student list.
     */
    private static final String NOTES = "/findteacher/course/management/classContent", STUDENTS = "/findteacher/teacherPort/studentList";

    @Test
    public void classNoteForChosenSession() throws Exception {
        Activity main = me();
        Activity published = open(main, R.id.me_ll_published_course);
        Activity note = open(published, row(list(published), "乐理速成班").findViewById(R.id.public_course_tv_send));
        String session = chooseSession(note, day(-53));
        // A session shows as its ISO date followed by its hours.
        assertEquals(day(-53) + " 18:30~20:00", session);

        type(note, R.id.teach_content_et_note, "附点八分音符的节奏练习");
        // The time is taken before the send, and only its date part is compared later, so a minute
        // change in between does not matter.
        String sentAt = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        tap(note.findViewById(R.id.teach_content_tv_send));
        assertTrue(note.isFinishing());
        // The note screen finishes with result code 502.
        assertEquals(502, shadowOf(note).getResultCode());
        // The stored course_name joins the course name and session with a space.
        assertTrue(ask(NOTES, "teacherId", "10001").contains("\"course_name\":\"乐理速成班 " + session
                + "\",\"course_content\":\"附点八分音符的节奏练习\""));

        Activity sent = open(main, R.id.me_ll_course_content);
        // Tapping the row's click area opens it, so the first row shows name and session, the send
        // date and the note.
        tap(row(list(sent), "乐理速成班 " + session).findViewById(R.id.item_course_content_ll_click));
        assertTrue(rows(list(sent)).get(0).startsWith("乐理速成班 " + session + " | " + sentAt.substring(0, 10)));
        assertTrue(rows(list(sent)).get(0).endsWith(" | 附点八分音符的节奏练习 |"));
    }

    @Test
    public void classNoteRules() throws Exception {
        Jobs.login(Jobs.PHONE, Jobs.PASSWORD);
        // The note screen is built directly with a course of id 103 in its "course" extra.
        IssueBean course = new IssueBean();
        course.setId(103);
        course.setCourse_name("乐理速成班");
        Activity note = Robolectric.buildActivity(TeachingContentActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), TeachingContentActivity.class).putExtra("course", course)).setup().get();
        String before = ask(NOTES, "teacherId", "10001");
        // no session chosen, then no note written: a toast each, and nothing is sent
        type(note, R.id.teach_content_et_note, "音程");
        // Without a session the send is refused, even with a note written.
        tap(note.findViewById(R.id.teach_content_tv_send));
        assertEquals("请选择上课时间", toast());
        type(note, R.id.teach_content_et_note, "");
        // With a session but an empty note, the note toast comes instead.
        chooseSession(note, day(-46));
        tap(note.findViewById(R.id.teach_content_tv_send));
        assertEquals("请填写上课笔记", toast());
        assertFalse(note.isFinishing());
        assertEquals(before, ask(NOTES, "teacherId", "10001"));

        // the session picker narrows to one day from its date list, and 全部 shows all again
        Activity sessions = open(note, R.id.teach_content_ll_time_click);
        // The picker lists three sessions for this course.
        assertEquals(3, rows(list(sessions)).size());
        tap(sessions.findViewById(R.id.select_teaching_content_time_ll_time));
        // Choosing a day leaves only that day's session, and the label names the day.
        choose(sessions, day(-53));
        assertEquals(Collections.singletonList(day(-53) + " | 18:30~20:00 |"), rows(list(sessions)));
        assertEquals("时间 " + day(-53), text(sessions, R.id.select_teaching_content_time_tv_time));
        // 全部 brings all three sessions back.
        tap(sessions.findViewById(R.id.select_teaching_content_time_tv_all));
        assertEquals(3, rows(list(sessions)).size());
    }

    @Test
    public void studentProfileAndScoreChart() throws Exception {
        Activity students = open(me(), R.id.me_ll_my_student);
        tap(students.findViewById(R.id.mystudent_list_tv_filter));
        choose(students, "钢琴启蒙班");
        // A row reads student, parent and course; the course filter keeps two rows.
        assertEquals(Arrays.asList("李小萌 | 李建国 | 钢琴启蒙班 |", "张子涵 | 张伟 | 钢琴启蒙班 |"), rows(list(students)));

        pick(list(students), "李小萌");
        Activity profile = Jobs.next(students);
        Jobs.idle();
        String shown = Jobs.texts(profile.getWindow().getDecorView());
        // The course's date range is shown as yyyy/MM/dd, made from the ISO dates by replacing '-'
        // with '/'.
        assertTrue(shown, shown.startsWith("学生信息 | 李小萌 | 三年级二班 | 学习课程 | 王晓明 | 钢琴启蒙班 | 音乐器乐学生 | "
                + day(-14).replace('-', '/') + "至" + day(14).replace('-', '/') + " | 海淀校区中关村大街1号3层 |"));
        // This student has no evaluation from the teacher, so that section is gone.
        assertEquals(View.GONE, profile.findViewById(R.id.studentinfor_ll_evaluate).getVisibility());

        Activity chart = open(students, row(list(students), "李小萌").findViewById(R.id.mystudent_iv_student_mark));
        assertEquals("李小萌的成绩曲线图", text(chart, R.id.view_title_tv_title));
        assertEquals("钢琴启蒙班", text(chart, R.id.tv_course_name));
        // Each score is drawn before its test label, then the axis ends 0 and 100.
        assertEquals(Arrays.asList("78", "第1次测验", "85", "第2次测验", "91", "第3次测验", "0", "100"), drawn(chart));
    }

    @Test
    public void studentRules() throws Exception {
        Activity students = open(me(), R.id.me_ll_my_student);
        // search by name; a name nobody has gives a toast and an empty list
        type(students, R.id.mystudent_list_et_search, "张");
        tap(students.findViewById(R.id.mystudent_list_ibtn_search_btn));
        // One student in two courses gives two rows.
        assertEquals(Arrays.asList("张子涵 | 张伟 | 钢琴启蒙班 |", "张子涵 | 张伟 | 钢琴 |"), rows(list(students)));
        type(students, R.id.mystudent_list_et_search, "无此人");
        tap(students.findViewById(R.id.mystudent_list_ibtn_search_btn));
        assertEquals("暂无数据", toast());
        assertTrue(rows(list(students)).isEmpty());
        // Clearing the search and idling makes 陈一鸣's row available for the pick below.
        type(students, R.id.mystudent_list_et_search, "");
        Jobs.idle();

        // a student the teacher has evaluated shows the evaluations
        pick(list(students), "陈一鸣");
        Activity profile = Jobs.next(students);
        Jobs.idle();
        // This student was evaluated, so the section is visible with the evaluation text.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.studentinfor_ll_evaluate).getVisibility());
        assertTrue(Jobs.texts(profile.findViewById(R.id.studentinfor_ll_evaluate)).contains("节奏感很好，课后要多练音阶。"));

        // a course without scores: the server's word, and an empty chart
        Activity chart = open(students, row(list(students), "乐理速成班").findViewById(R.id.mystudent_iv_student_mark));
        // The server's message comes as a toast, and the chart view still exists with nothing
        // drawn.
        assertEquals("暂无成绩", toast());
        assertNotNull(chart.findViewById(R.id.studentscore_chartview));
        assertTrue(drawn(chart).isEmpty());
    }

    @Test
    public void studentListFollowsLatestQuery() throws Exception {
        Activity students = open(me(), R.id.me_ll_my_student);
        View search = students.findViewById(R.id.mystudent_list_ibtn_search_btn);
        // a search empties the list at once: a layout before the answer comes shows no old rows
        type(students, R.id.mystudent_list_et_search, "李");
        // With the lock held no answer arrives, so a layout right after the click must show an
        // empty list.
        synchronized (Jobs.BACKEND) {
            search.performClick();
            layout(list(students));
            assertTrue(rows(list(students)).isEmpty());
        }
        Jobs.idle();
        assertEquals(Arrays.asList("李小萌 | 李建国 | 钢琴启蒙班 |", "李小萌 | 李建国 | 乐理速成班 |"), rows(list(students)));

        // a search overtaken by a course filter: only the last query's students show
        tap(students.findViewById(R.id.mystudent_list_tv_filter));
        type(students, R.id.mystudent_list_et_search, "张");
        // The 张 search is overtaken by the course choice, and only the course's 张 row may show.
        overtaken(STUDENTS, search::performClick, () -> chooseNow(students, "钢琴启蒙班"));
        assertEquals(Collections.singletonList("张子涵 | 张伟 | 钢琴启蒙班 |"), rows(list(students)));

        // a row shown again for a student without parent and course shows neither
        Map<String, Object> student = new HashMap<>();
        student.put("name", "陈一鸣");
        student.put("householderName", "");
        student.put("course_name", "");
        // The refresh gets this one page in place of the usual answer.
        whileAnswering(STUDENTS, onePage("studentList", student), () -> pull(students.findViewById(R.id.mystudent_list_refresh_listview), true));
        // Empty parent and course fields leave just the name in the row.
        assertEquals(Collections.singletonList("陈一鸣 |"), rows(list(students)));
    }

    @Test
    public void studentListAnswerAfterLeavingIsDropped() throws Exception {
        Jobs.login(Jobs.PHONE, Jobs.PASSWORD);
        // The student list is built and destroyed while answers are held, and idling then delivers
        // them to a closed screen; the test passes when nothing throws.
        synchronized (Jobs.BACKEND) {
            Robolectric.buildActivity(MyStudentListActivity.class).setup().pause().stop().destroy();
        }
        Jobs.idle();
    }

    /** Opens the session picker from the note screen, picks the day's session and returns what the note screen shows. */
    private static String chooseSession(Activity note, String day) throws Exception {
        Activity sessions = open(note, R.id.teach_content_ll_time_click);
        // Picking the row for the day closes the picker, and going back hands its choice to the
        // note screen.
        pick(list(sessions), day);
        assertTrue(sessions.isFinishing());
        back(note, sessions);
        return text(note, R.id.teach_content_tv_time);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts the score chart draws, in order. */
    private static List<String> drawn(Activity chart) {
        // The chart is the first child of the score frame.
        View view = ((ViewGroup) chart.findViewById(R.id.fl_score)).getChildAt(0);
        // The bitmap takes the view's laid-out size, which must not be zero for createBitmap to
        // succeed.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        // The shadow canvas records each text drawn, in the order it was drawn.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private static String day(int offset) {
        // Dates are ISO yyyy-MM-dd, as the session picker and notes show them.
        return LocalDate.now().plusDays(offset).toString();
    }
}
