/*
 * Robolectric tests for the learning-materials screens opened from the me tab: filtering the list
 * by status, searching by title, opening a material's web page, uploading a new one, and
 * resubmitting a rejected one. They extend ClassroomJobs and use its helpers to open screens, tap
 * rows and ask endpoints under PB, comparing list rows and stored details with what was typed.
 * addImage feeds a generated PNG of a chosen size through the album pick, and image reads the size
 * back from Jobs.BACKEND.storedFiles, so a test can tell which upload the backend holds. day
 * formats dates the way the list shows them, yyyy年MM月dd日.
 */
package com.belvoro.xsteacher.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.ModifyStudyMaterialActivity;
import com.belvoro.xsteacher.activity.SubmitDataActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Learning materials: list, filter and search, open one, upload one, and resubmit a rejected one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MaterialsJobsTest extends ClassroomJobs {

    /**
     * The common path prefix of every material endpoint these tests call.
     */
    private static final String PB = "/findteacher/PersonBase/";

    @Test
    public void listByStatusAndTitleThenOpenOne() throws Exception {
        Activity materials = open(me(), R.id.me_ll_class_notes);
        // A row reads title, status, type, date and price, with 修改 added only for a rejected
        // material.
        filter(materials, "展示中");
        assertEquals(Collections.singletonList("钢琴入门指法练习 | 展示中 | 乐理 | " + day(-20) + " | ￥9.9 |"), rows(list(materials)));
        filter(materials, "已驳回");
        assertTrue(rows(list(materials)).contains("踏板使用要点 | 已驳回 | 乐理 | " + day(-8) + " | ￥5.0 | 修改 |"));
        // under review: no 修改 entry, whichever row was shown before
        filter(materials, "审核中");
        List<String> reviewing = rows(list(materials));
        assertTrue(reviewing.contains("启蒙班第一课教案 | 审核中 | 教案 | " + day(-1) + " | ￥0.0 |"));
        // The list text is passed as the message, so a failure shows which row broke the rule.
        assertFalse(reviewing.toString(), reviewing.toString().contains("修改") || reviewing.toString().contains("展示中"));

        filter(materials, "全部");
        // The search runs after the filter is set back to 全部, so only the title narrows the list.
        type(materials, R.id.learning_material_et_search, "教案");
        tap(materials.findViewById(R.id.learning_material_imgbtn_search_btn));
        assertEquals(Collections.singletonList("启蒙班第一课教案 | 审核中 | 教案 | " + day(-1) + " | ￥0.0 |"), rows(list(materials)));

        pick(list(materials), "启蒙班第一课教案");
        // Opening a row starts the detail screen, and idling lets it load its page.
        Activity page = Jobs.next(materials);
        Jobs.idle();
        WebView web = (WebView) page.findViewById(R.id.learningmaterials_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL carries the row's id as studyId, so picking this row must open material 503.
        assertEquals(Jobs.BACKEND.baseUrl + PB + "Details?studyId=503", url);
        // The \A delimiter makes the Scanner return the whole page as one token.
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("<h1>启蒙班第一课教案</h1><p>教案 · ￥0</p><p>课程目标与流程。</p>"));
        // Finishing the page by hand must close the loading dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listFollowsLatestSearch() throws Exception {
        Activity materials = open(me(), R.id.me_ll_class_notes);
        View search = materials.findViewById(R.id.learning_material_imgbtn_search_btn);
        type(materials, R.id.learning_material_et_search, "钢琴");
        // The 钢琴 search is overtaken by the later 教案 search, and the list must show only the later
        // query's result.
        overtaken(PB + "selectInformation", search::performClick, () -> {
            type(materials, R.id.learning_material_et_search, "教案");
            search.performClick();
        });
        assertEquals(Collections.singletonList("启蒙班第一课教案 | 审核中 | 教案 | " + day(-1) + " | ￥0.0 |"), rows(list(materials)));
    }

    @Test
    public void uploadMaterialWithTypePriceTextAndImage() throws Exception {
        Activity materials = open(me(), R.id.me_ll_class_notes);
        Activity submit = open(materials, R.id.view_title_iv_add);
        Activity types = open(submit, R.id.submitdata_ll_data_type);
        AbsListView typeList = (AbsListView) types.findViewById(R.id.datatype_lv_select_datatype);
        // The type screen offers three types in this order.
        assertEquals("[乐理 |, 曲谱 |, 教案 |]", rows(typeList).toString());
        tap(row(typeList, "曲谱"));
        // Going back hands the chosen type to the upload screen, which shows it.
        back(submit, types);
        assertEquals("曲谱", text(submit, R.id.submit_tv_data_type));
        type(submit, R.id.submitdata_et_data_price, "12.5");
        type(submit, R.id.submitdata_et_input_title, "哈农指法练习");
        type(submit, R.id.submitdata_et_input_context, "第1-10条，每天两遍。");
        addImage(submit, 40, 30);
        tap(submit.findViewById(R.id.submitdata_tv_submit));
        assertTrue(submit.isFinishing());
        back(materials, submit);
        // The new material comes first, under review, dated today.
        assertEquals("哈农指法练习 | 审核中 | 曲谱 | " + day(0) + " | ￥12.5 |", rows(list(materials)).get(0));

        // The list is asked by exact title to find the new material's id.
        JsonObject row = data(ask(PB + "selectInformation", "teacherId", "10001", "studyTypeId", "", "title", "哈农指法练习"))
                .getAsJsonArray("issue").get(0).getAsJsonObject();
        JsonObject held = details(row.get("id").getAsString());
        // The chosen type is stored as datumTypeId 2, and title, price and content as typed.
        assertEquals("哈农指法练习 2 12.5 第1-10条，每天两遍。", held.get("title").getAsString() + " " + held.get("datumTypeId").getAsString()
                + " " + held.get("price").getAsString() + " " + held.get("content").getAsString());
        // The stored image has the size generated by addImage, so it is this upload.
        assertEquals("40x30", image(held.get("img").getAsString()));
    }

    @Test
    public void resubmitRejectedMaterial() throws Exception {
        Activity materials = open(me(), R.id.me_ll_class_notes);
        // The 修改 area of the rejected row opens the edit screen.
        Activity modify = open(materials, row(list(materials), "车尔尼599精选曲谱").findViewById(R.id.learning_material_rl_modify_material));
        // All the window's texts in order show the screen filled from the stored material.
        assertEquals("修改资料 | 资料类型 | 曲谱 | 价格 | 15.0 | 标题 | 车尔尼599精选曲谱 | 前20首练习曲。 | 提交 |",
                Jobs.texts(modify.getWindow().getDecorView()));
        type(modify, R.id.submitdata_et_data_price, "18");
        type(modify, R.id.submitdata_et_input_context, "前20首练习曲，附指法标注。");
        addImage(modify, 30, 20);
        tap(modify.findViewById(R.id.submitdata_tv_submit));
        assertTrue(modify.isFinishing());
        back(materials, modify);
        // The resubmitted row goes back under review and keeps its original date, with the new
        // price.
        assertEquals("车尔尼599精选曲谱 | 审核中 | 曲谱 | " + day(-12) + " | ￥18.0 |", Jobs.texts(row(list(materials), "车尔尼599精选曲谱")));

        JsonObject held = details("502");
        assertEquals("18.0 前20首练习曲，附指法标注。", held.get("price").getAsString() + " " + held.get("content").getAsString());
        assertEquals("30x20", image(held.get("img").getAsString()));
    }

    @Test
    public void materialRules() throws Exception {
        Jobs.login(Jobs.PHONE, Jobs.PASSWORD);
        // Snapshots of the list and the file count, compared at the end to show that nothing was
        // sent.
        String before = ask(PB + "selectInformation", "teacherId", "10001", "studyTypeId", "", "title", "");
        int files = Jobs.BACKEND.storedFiles.size();
        // upload: no type chosen, then no image: a toast each, and nothing is sent
        Activity submit = Robolectric.buildActivity(SubmitDataActivity.class).setup().get();
        type(submit, R.id.submitdata_et_data_price, "3");
        type(submit, R.id.submitdata_et_input_title, "音阶");
        type(submit, R.id.submitdata_et_input_context, "C大调");
        tap(submit.findViewById(R.id.submitdata_tv_submit));
        // The type is checked first, even with price, title and content filled.
        assertEquals("请重新选择学习资料类型", toast());
        Activity types = open(submit, R.id.submitdata_ll_data_type);
        tap(row((AbsListView) types.findViewById(R.id.datatype_lv_select_datatype), "乐理"));
        back(submit, types);
        tap(submit.findViewById(R.id.submitdata_tv_submit));
        // With a type, the missing image is named next.
        assertEquals("请上传学习资料图片", toast());
        // a price that is no number: the word for an invalid amount
        type(submit, R.id.submitdata_et_data_price, ".");
        tap(submit.findViewById(R.id.submitdata_tv_submit));
        // An invalid price is named even though the image is still missing, so the price is
        // checked before the image.
        assertEquals("请输入有效的金额", toast());
        assertFalse(submit.isFinishing());
        assertEquals(before, ask(PB + "selectInformation", "teacherId", "10001", "studyTypeId", "", "title", ""));
        assertEquals(files, Jobs.BACKEND.storedFiles.size());

        // resubmit: the title emptied gives a toast, and the material stays as it was
        String held = details("504").toString();
        // The edit screen is built directly for material 504 and idles to load it.
        Activity modify = Robolectric.buildActivity(ModifyStudyMaterialActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ModifyStudyMaterialActivity.class).putExtra("studyId", "504")).setup().get();
        Jobs.idle();
        assertEquals("踏板使用要点", text(modify, R.id.submitdata_et_input_title));
        type(modify, R.id.submitdata_et_data_price, ".");
        tap(modify.findViewById(R.id.submitdata_tv_submit));
        assertEquals("请输入有效的金额", toast());
        type(modify, R.id.submitdata_et_data_price, "3");
        // Emptying the title with a valid price gives the title toast.
        type(modify, R.id.submitdata_et_input_title, "");
        tap(modify.findViewById(R.id.submitdata_tv_submit));
        assertEquals("请输入标题", toast());
        assertEquals(held, details("504").toString());
    }

    private static void filter(Activity materials, String status) throws Exception {
        // Opens the status filter, then chooses the given status.
        tap(materials.findViewById(R.id.learning_material_tv_filter));
        choose(materials, status);
    }

    /** Adds a picture through the screen's album choice, as the gallery hands one back. */
    private static void addImage(Activity screen, int width, int height) throws Exception {
        // Both storage permissions are granted before the album choice is tapped.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewGroup tiles = (ViewGroup) screen.findViewById(R.id.uploaddata_gl_uploadpic);
        // The last tile is the add tile.
        tap(tiles.getChildAt(tiles.getChildCount() - 1));
        // The first option of the dialog opens the album.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_head_gender_tv_1));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // nanoTime makes each picture's file name unique.
        File picture = new File(screen.getCacheDir(), "album-" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Exactly two tiles follow, so this helper expects one picture per screen.
        assertEquals(2, tiles.getChildCount());
    }

    /** The size of the stored image the backend serves under the name. */
    private static String image(String name) throws Exception {
        // Decodes the stored bytes and reports their size as width x height.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Jobs.BACKEND.storedFiles.get(name)));
        return image.getWidth() + "x" + image.getHeight();
    }

    private static JsonObject details(String id) throws Exception {
        // Asks the stored details of a material for teacher 10001.
        return data(ask(PB + "selectDetails", "id", id, "teacherId", "10001"));
    }

    private static JsonObject data(String answer) {
        // Answers wrap their payload in a "data" object.
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String day(int offset) {
        // Dates are formatted as the list shows them, yyyy年MM月dd日.
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
    }
}
