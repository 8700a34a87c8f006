/*
 * Drives the real-name authentication screen end to end under Robolectric: a teacher fills the
 * form, uses the campus, organization and course pickers, adds ID and certificate photos and
 * submits, and the record and files the backend stored are then checked. Shared steps come from
 * Steps. The helpers here find views by their text, tap a view or the list row around it, open a
 * picker and return its answer, and add or delete cells of the photo grids. Other tests cover the
 * order of field checks, the letter side bar, a camera result that arrives after the screen was
 * recreated, and a rejected submission shown prefilled.
 */
package com.belvoro.xsteacher.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import com.belvoro.backend.Backend;
import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.*;
import com.belvoro.xsteacher.myview.selectcampus.CampusOfCityBean;
import com.belvoro.xsteacher.myview.selectcampus.PinyinComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static com.belvoro.xsteacher.jobs.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Real-name authentication, with its pickers of city, organization and courses, and ID photos. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedJobsTest {

    /**
     * The backend route whose realSignNoPassData holds reads, so the submitted values can be
     * compared.
     */
    private static final String DONE = "/findteacher/teacherPort/realSignNoPass";

    /** The view under root that shows the text. */
    private static View find(View root, String text) {
        // Unlike TeacherSteps.find, this searches hidden views too; calling text.equals keeps a
        // view with null text from matching.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps the text, or the list row that shows it when only the list listens. */
    private static void tapText(Activity a, String text) throws Exception {
        View v = find(a.getWindow().getDecorView(), text);
        // Climbs from the matched view to the nearest ancestor that has a click listener, or stops
        // at a direct child of an AdapterView, because a list row reacts through its list and not
        // through a listener of its own. If the text is not on screen, find returns null and this
        // line throws NullPointerException.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            // Gets the adapter position from getPositionForView, which is what the item listener
            // receives.
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        }
        settle();
    }

    /** Opens the picker, taps the texts (then save, if still open) and hands its answer back. */
    private static void pick(Activity from, int opener, Class<? extends Activity> cls, String... texts) throws Exception {
        tap(from, opener);
        // next also checks that the started screen is of class cls.
        Activity picker = next(from, cls);
        settle();
        for (String text : texts) {
            tapText(picker, text);
        }
        // A picker that closes itself after a tap needs no save; one still open is saved through
        // its title button.
        if (!picker.isFinishing()) {
            tap(picker, R.id.view_title_tv_save);
        }
        answer(from, picker);
    }

    /** Taps a cell of a photo grid (the last one adds a photo). */
    private static void cell(Activity a, int grid, int position) throws Exception {
        AdapterView<?> g = a.findViewById(grid);
        // A negative position means the last cell, so in a grid of three cells, -1 taps index 2;
        // the position also serves as the item id.
        int at = position < 0 ? g.getCount() - 1 : position;
        g.performItemClick(g.getChildAt(at), at, at);
        settle();
    }

    /** Adds a photo to the grid from the album or the camera. */
    private static void addPhoto(Activity a, int grid, boolean camera) throws Exception {
        cell(a, grid, -1);
        // In the choice dialog, tv3 starts the camera and tv2 the album.
        tapDialog(camera ? R.id.dialog_select_tv3 : R.id.dialog_select_tv2);
        photo(a);
    }

    @Test
    public void realNameAuthenticationIsSubmittedForReview() throws Exception {
        String phone = "13911110010";
        teacher(phone, "pw1234", "孙老师");
        grant();
        VerifiedActivity v = fromMe(phone, "pw1234", R.id.me_tv_verified, VerifiedActivity.class);
        assertEquals(View.GONE, v.findViewById(R.id.verified_ll_reason).getVisibility());
        // The trailing space in the ID number must not reach the backend: card_no is checked below
        // without it.
        fill(v, R.id.verified_et_name, "孙丽", R.id.verified_et_id_number, "320102198807124565 ");
        tap(v, R.id.verified_tv_sex);
        // In the sex dialog, tv3 gives 女, as the form text below shows.
        tapDialog(R.id.dialog_select_tv3);
        tap(v, R.id.verified_tv_birthday);
        // Confirms the date wheel at the day it shows first.
        tapDialog(R.id.select_date_sure);
        pick(v, R.id.verified_tv_select_campus, SelectCampusActivity.class, "上海市");
        pick(v, R.id.verified_tv_bind_organization, BindingOrganizationActivity.class, "海韵音乐学校");
        // Both course texts are tapped before saving, so the field joins them with 、 and the
        // backend stores courses_type_id 1,3.
        pick(v, R.id.verified_ll_teach_course, CourseClassificationActivity.class, "钢琴", "古筝");
        addPhoto(v, R.id.gradview_add_img_document, false);
        addPhoto(v, R.id.gradview_add_img_document, true);
        // The latest toast, which follows the camera photo, reports that the upload finished.
        assertEquals("上传成功", toast());
        addPhoto(v, R.id.gradview_add_img_certificate, false);
        addPhoto(v, R.id.gradview_add_img_certificate, false);
        tap(v, R.id.verified_tv_yikaofudao);
        tapDialog(R.id.dialog_select_tv3);
        tap(v, R.id.verified_tv_full_time_part_time);
        tapDialog(R.id.dialog_select_tv2);
        assertEquals("孙丽 女 上海市 海韵音乐学校 钢琴、古筝 否 全职", form(v, R.id.verified_et_name, R.id.verified_tv_sex,
                R.id.verified_tv_select_campus, R.id.verified_tv_bind_organization, R.id.verified_tv_course,
                R.id.verified_tv_yikaofudao, R.id.verified_tv_full_time_part_time));
        tap(v, R.id.verified_tv_submit);
        assertTrue(v.isFinishing());
        // A new main screen loads the status from the backend again, so its Me tab now shows the
        // submission under review.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        me(main).findViewById(R.id.me_tv_verified).performClick();
        assertEquals("实名认证 - 审核中 >", text(main, R.id.me_tv_verified));
        VerifiedActivity again = next(main, VerifiedActivity.class);
        settle();
        // Records how many requests were already sent, so sent() counts only those after this
        // mark; a second submit while under review must send none.
        int mark = SENT.size();
        tap(again, R.id.verified_tv_submit);
        assertEquals("请先通过实名认证", toast());
        assertEquals(0, sent(mark, "autonymAuthentication"));

        // holds joins the named fields with spaces; the values are what the picks above produced,
        // for example sex 2 after 女 and courses_type_id 1,3 for the two courses.
        assertEquals("3 320102198807124565 2 上海市 3 1,3 1 false", holds(DONE, "realSignNoPassData", "is_real_sign", "card_no", "sex",
                "selectRegion", "organization_id", "courses_type_id", "job_type", "is_coach"));
        // Each image field holds comma-separated names and holds puts a space between fields, so
        // turning spaces into commas splits out every name; each one must be a file the backend
        // stored.
        for (String img : holds(DONE, "realSignNoPassData", "card_img", "school_record_img").replace(' ', ',').split(",")) {
            assertTrue(img, Jobs.BACKEND.storedFiles.containsKey(img));
        }
    }

    private static String form(Activity v, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(' ').append(text(v, id));
        }
        // Drops the leading space; with no ids the builder is empty, and substring(1) throws
        // StringIndexOutOfBoundsException.
        return sb.substring(1);
    }

    /** Deletes the photo in the grid's cell: tap it, tap its cross, confirm. */
    private static void delete(Activity a, int grid, int position) throws Exception {
        // The first tap on the cell shows the cross button inside that cell's view.
        cell(a, grid, position);
        ((AdapterView<?>) a.findViewById(grid)).getChildAt(position).findViewById(R.id.iv_delete).performClick();
        settle();
        tapDialog(R.id.tv_ok);
    }

    @Test
    public void aRejectedSubmissionIsShownAgainForCorrection() throws Exception {
        grant();
        // A seeded phone whose submission was rejected, so the reason row is visible and the form
        // comes prefilled.
        VerifiedActivity v = fromMe("13800000009", "123456", R.id.me_tv_verified, VerifiedActivity.class);
        assertEquals(View.VISIBLE, v.findViewById(R.id.verified_ll_reason).getVisibility());
        assertEquals("身份证照片不清晰，请重新上传", text(v, R.id.verified_et_reason));
        assertEquals("赵丽 310101199503081232 女 1995-03-08 上海市 海韵音乐学校 美声、流行演唱 是 兼职", form(v,
                R.id.verified_et_name, R.id.verified_et_id_number, R.id.verified_tv_sex, R.id.verified_tv_birthday,
                R.id.verified_tv_select_campus, R.id.verified_tv_bind_organization, R.id.verified_tv_course,
                R.id.verified_tv_yikaofudao, R.id.verified_tv_full_time_part_time));
        AdapterView<?> ids = v.findViewById(R.id.gradview_add_img_document);
        // The document grid's cell count as the adapter reports it; the swaps below must leave it
        // the same.
        assertEquals(3, ids.getCount());

        for (int grid : new int[]{R.id.gradview_add_img_document, R.id.gradview_add_img_certificate}) {
            addPhoto(v, grid, true); // new photos first, then the old ones go
            addPhoto(v, grid, false);
            // Deletes position 0 twice: each delete moves the remaining cells forward, so the two
            // cells at the front go.
            delete(v, grid, 0);
            delete(v, grid, 0);
        }
        // Each grid gained two photos and lost two, so the count is unchanged.
        assertEquals(3, ids.getCount());
        tap(v, R.id.verified_tv_submit);
        assertTrue(toast(), v.isFinishing());

        String[] imgs = holds(DONE, "realSignNoPassData", "card_img", "school_record_img").replace(' ', ',').split(",");
        // Two grids with two photos each give four names.
        assertEquals(4, imgs.length);
        for (String img : imgs) {
            // Every name must be a stored upload and none may start with zl-, so only the photos
            // added in this test were submitted.
            assertTrue(img, Jobs.BACKEND.storedFiles.containsKey(img) && !img.startsWith("zl-"));
        }
        assertEquals("3 310101199503081232 3 4,5", holds(DONE, "realSignNoPassData", "is_real_sign", "card_no", "organization_id", "courses_type_id"));
    }

    /** Touches the side bar's letter (A..Z, #) as a finger would. */
    private static void touchLetter(View bar, int letter) {
        // The bar is split into 27 equal bands, A to Z and then #, and y is the middle of the
        // chosen band; on a 540 px bar, S (18) gives 18.5 × 540 / 27 = 370.
        float y = (letter + 0.5f) * bar.getHeight() / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
    }

    @Test
    public void pickACampusForACourseWithTheLetterBar() throws Exception {
        Jobs.login(Jobs.PHONE, Jobs.PASSWORD);
        Activity course = Robolectric.buildActivity(AddCourseOfPublishCourseActivity.class).setup().get();
        tap(course, R.id.add_course_ll_course_school);
        SelectCampusActivity campus = next(course, SelectCampusActivity.class);
        settle();
        ListView cities = campus.findViewById(R.id.listview_campus);
        // Jobs.texts shows each letter header together with the cities under it.
        assertEquals("B | 北京市 | G | 广州市 | S | 上海市 | 深圳市 |", Jobs.texts(cities));
        touchLetter(campus.findViewById(R.id.sidebar), 'S' - 'A');
        // Position 2 is the first row under S, so the touch scrolled the list to that letter.
        assertEquals(2, cities.getSelectedItemPosition());
        tapText(campus, "北京市");
        // Tapping a city lists its campuses right below it in the same list.
        assertTrue(Jobs.texts(cities).startsWith("B | 北京市 | 海淀校区 | 朝阳校区 | G |"));
        tapText(campus, "朝阳校区");
        // The campus tap closes the picker; answer hands the pick back to the course screen.
        answer(course, campus);
        assertEquals("朝阳校区", text(course, R.id.add_course_tv_course_school));

        // Entries that start with no letter sort after the letters, by their pinyin.
        List<CampusOfCityBean> list = new ArrayList<>();
        // Two pinyin values start with a digit; the first letter of each is simply its first
        // character.
        for (String pinyin : new String[]{"2zhan", "1zhan", "beijing"}) {
            CampusOfCityBean city = new CampusOfCityBean();
            city.setPinYin(pinyin);
            city.setFirstPinYin(pinyin.substring(0, 1));
            list.add(city);
        }
        Collections.sort(list, new PinyinComparator());
        // Entries starting with a letter come first, then the others ordered by pinyin, so 1zhan
        // comes before 2zhan.
        assertEquals("beijing 1zhan 2zhan", list.get(0).getPinYin() + " " + list.get(1).getPinYin() + " " + list.get(2).getPinYin());
    }

    @Test
    public void aCameraPhotoArrivesAfterTheScreenWasRecreated() throws Exception {
        Jobs.login(Jobs.PHONE, Jobs.PASSWORD);
        grant();
        ActivityController<VerifiedActivity> c = Robolectric.buildActivity(VerifiedActivity.class).setup();
        settle();
        cell(c.get(), R.id.gradview_add_img_document, -1);
        tapDialog(R.id.dialog_select_tv3);
        // The camera intent's EXTRA_OUTPUT names the file the camera is to write.
        Intent asked = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        File out = new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        // Writes a real 64×48 JPEG at that path, so the screen has an image to read from the
        // output file.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        // Recreating replaces the instance; the new one must still know the output path in order
        // to use the result.
        c.recreate();
        // Looked up after recreation, so this grid belongs to the new instance.
        AdapterView<?> grid = c.get().findViewById(R.id.gradview_add_img_document);
        int cells = grid.getCount();
        // No data intent is passed; the photo exists only in the output file.
        shadowOf(c.get()).receiveResult(asked, Activity.RESULT_OK, null);
        settle();
        assertEquals(cells + 1, grid.getCount());
    }

    @Test
    public void theLetterBarWaitsForTheCities() throws Exception {
        String path = "/findteacher/user/pCityA";
        Backend.Route cities = Jobs.BACKEND.routes.get(path);
        CountDownLatch slowNetwork = new CountDownLatch(1);
        // Replaces the cities route with one that blocks for at most 10 seconds until released,
        // then answers as the saved route would, or with null on timeout.
        Jobs.BACKEND.routes.put(path, (p, f) -> slowNetwork.await(10, TimeUnit.SECONDS) ? cities.handle(p, f) : null);
        SelectCampusActivity campus;
        View bar;
        try {
            campus = Robolectric.buildActivity(SelectCampusActivity.class).setup().get();
            bar = campus.findViewById(R.id.sidebar);
            // Touches the bar while the cities request is still blocked, before any city is shown.
            touchLetter(bar, 'S' - 'A');
        } finally {
            // Releases the latch and restores the route in finally, so the shared route map is
            // restored even if building the screen fails.
            slowNetwork.countDown();
            Jobs.BACKEND.routes.put(path, cities);
        }
        // The cities now arrive; the later touch on G must select position 1, the row under G.
        settle();
        touchLetter(bar, 'G' - 'A');
        assertEquals(1, ((ListView) campus.findViewById(R.id.listview_campus)).getSelectedItemPosition());
    }

    @Test
    public void realNameChecksEachFieldInTurn() throws Exception {
        String phone = "13911110011";
        teacher(phone, "pw1234", "钱老师");
        grant();
        VerifiedActivity v = fromMe(phone, "pw1234", R.id.me_tv_verified, VerifiedActivity.class);
        int mark = SENT.size();
        // Each case gives a name, an ID number and the expected toast. A blank ID counts as
        // missing, and the third number differs from the accepted one only in its last character
        // yet is refused.
        String[][] cases = {{"", "", "请输入姓名"}, {"钱", " ", "请输入身份证号"}, {"钱", "320102198807124566", "请输入正确的身份证号"},
                {"钱", "320102198807124565", "请选择性别"}};
        // The checks run in field order, and each case clears the failure of the one before.
        for (String[] c : cases) {
            fill(v, R.id.verified_et_name, c[0], R.id.verified_et_id_number, c[1]);
            tap(v, R.id.verified_tv_submit);
            assertEquals(c[2], toast());
        }
        tap(v, R.id.verified_tv_sex);
        tapDialog(R.id.dialog_select_tv2);
        tap(v, R.id.verified_tv_submit);
        assertEquals("请选择出生年月", toast());
        tap(v, R.id.verified_tv_birthday);
        tapDialog(R.id.select_date_sure);
        tap(v, R.id.verified_tv_submit);
        assertEquals("请选择校区", toast());
        // Choosing an organization needs a campus first.
        tap(v, R.id.verified_tv_bind_organization);
        assertEquals("请先选择校区", toast());
        addPhoto(v, R.id.gradview_add_img_document, false);
        addPhoto(v, R.id.gradview_add_img_document, false);
        // With two photos already added, a third tap on the add cell only shows the limit toast.
        cell(v, R.id.gradview_add_img_document, -1);
        assertEquals("亲，最多只能选择2张图片哟~", toast());
        // No picker was started for the refused third photo.
        assertNull(shadowOf(v).getNextStartedActivity());
        // None of the failed submits reached the backend.
        assertEquals(0, sent(mark, "autonymAuthentication"));
    }
}
