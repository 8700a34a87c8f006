/*
 * Runs the settings, feedback and customer-service screens end to end under Robolectric against
 * the in-process backend that `Steps` wraps. Each test logs in (or registers a fresh teacher),
 * reaches its screen from the Me tab with `fromMe`, drives it with taps and typing, and lets
 * `settle` deliver every HTTP answer before asserting. Outcomes are checked twice: on screen
 * (texts, toasts, dialogs, started intents) and on the backend, either through the requests `SENT`
 * and `LAST` recorded or by querying it directly with `ask`/`code`. `loggedOut` is the check
 * shared by both paths that end a login.
 */
package com.belvoro.xsteacher.jobs;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.*;
import com.belvoro.xsteacher.base.DownloadService;
import com.belvoro.xsteacher.base.PublicStaticData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.belvoro.xsteacher.jobs.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings (password, cache, update, about us, log out), feedback and customer service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** Checks the logout: the login is cleared, the login screen opens afresh and stays. */
    private static void loggedOut(SettingActivity setting, String token) throws Exception {
        // Peeks rather than takes the intent, so that `next` below can still find and start the
        // login screen.
        Intent intent = shadowOf(setting).peekNextStartedActivity();
        // Both flags together mean the login screen starts in a fresh task with every earlier
        // screen cleared, so Back cannot return into the logged-out session.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertFalse(next(setting, LoginActivity.class).isFinishing());
        // `pref` appends `""` to the stored value, so an absent key would read as "null". The
        // expected " false" therefore proves userId is stored as an empty string and isLogin as
        // false.
        assertEquals(" false", pref("userId") + " " + pref("isLogin"));
        // The token is captured before logging out, so this proves the backend itself no longer
        // accepts it, not just that the app forgot it.
        assertEquals("登录已失效，请重新登录", ask(MINE, "tokenId", token).get("message").getAsString());
    }

    @Test
    public void changeLoginPasswordThenLogOut() throws Exception {
        // A phone number of this test's own, so that changing its password cannot affect the
        // shared `Jobs.PHONE` account used by the other tests.
        String phone = "13911110006";
        teacher(phone, "old123", "周老师");
        SettingActivity setting = fromMe(phone, "old123", R.id.view_title_iv_set, SettingActivity.class);
        String token = pref("tokenId");
        tap(setting, R.id.setting_ll_change_pwd);
        // The settings screen must start the password screen for a result with this request code;
        // `answer` later hands the result back under it.
        assertEquals(441, shadowOf(setting).getNextStartedActivityForResult().requestCode);
        ModifyPasswordActivity modify = next(setting, ModifyPasswordActivity.class);
        assertEquals("修改登录密码", text(modify, R.id.view_title_tv_title));
        fill(modify, R.id.modifypassword_et_current_password, "old123", R.id.modifypassword_et_new_password, "new789");
        fill(modify, R.id.modifypassword_et_confirm_password, "new789");
        tap(modify, R.id.modifypassword_tv_save_modify);
        // Robolectric does not route a finished activity's result on its own, so `answer` checks
        // the password screen finished and delivers its result to settings, which then logs out.
        answer(setting, modify);
        loggedOut(setting, token);
        // Per the expected codes, the backend now refuses the old password with code 1 and accepts
        // the new one with code 0.
        assertEquals(1, code(LOGIN, "mobile", phone, "password", "old123"));
        assertEquals(0, code(LOGIN, "mobile", phone, "password", "new789"));
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheCurrentPassword() throws Exception {
        String phone = "13911110007";
        teacher(phone, "old123", "吴老师");
        Jobs.login(phone, "old123");
        // Marks how many requests were recorded so far, so `sent` below counts only this screen's
        // requests and not the login's.
        int mark = SENT.size();
        Intent intent = new Intent().putExtra("title", "修改登录密码").putExtra("flag", "2");
        ModifyPasswordActivity m = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
        // Each row is current, new and confirm password, then the expected toast. The checks run
        // in this order and stop at the first failure; a new password of one space counts as
        // missing. Only the last row passes the local checks.
        String[][] cases = {{"", "", "", "请输入当前密码"}, {"old123", " ", "", "请输入新密码"},
                {"old123", "new789", "", "请输入确认密码"}, {"old123", "new789", "new788", "新密码和确认密码不一致"},
                {"old124", "new789", "new789", "原密码错误"}};
        for (String[] c : cases) {
            fill(m, R.id.modifypassword_et_current_password, c[0], R.id.modifypassword_et_new_password, c[1]);
            fill(m, R.id.modifypassword_et_confirm_password, c[2]);
            tap(m, R.id.modifypassword_tv_save_modify);
            assertEquals(c[3], toast());
        }
        // Exactly one request, from the last case, reached the server: the first four were stopped
        // on the device.
        assertEquals(1, sent(mark, "updateLoginPassword"));
        assertFalse(m.isFinishing());
        // The wrong current password changed nothing, so the original password still logs in with
        // code 0.
        assertEquals(0, code(LOGIN, "mobile", phone, "password", "old123"));
    }

    @Test
    public void checkForAnUpdateAndDownloadIt() throws Exception {
        SettingActivity setting = fromMe(Jobs.PHONE, Jobs.PASSWORD, R.id.view_title_iv_set, SettingActivity.class);
        assertEquals("V1.0.1", text(setting, R.id.setting_tv_version));
        tap(setting, R.id.setting_ll_updata_version);
        // The update check sends the installed version, which matches the "V1.0.1" label shown
        // above.
        assertEquals("1.0.1", LAST.get("updatedVersion").get("versionNum"));
        assertEquals("发现新版本2.0.0,是否立即更新？", dialogText(R.id.dialog_head_gender_tv_1));
        tapDialog(R.id.dialog_tv_ok);
        assertEquals("正在为您下载，请稍等...", toast());
        // The download waits for the storage permission.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        grant();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Robolectric records the permission request but never answers it, so the granted result
        // is delivered to the screen directly.
        setting.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());

        final File apk = new File(PublicStaticData.apkFilePath, "xsteacher.apk");
        // Robolectric only records started services, so the service is built from the recorded
        // intent and its start command is run by hand.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // The download finishes off the main thread; the install intent, started once the file is
        // written, is what the test waits for.
        Jobs.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("stand-in package of version 2.0.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Installation is requested as an ACTION_VIEW on exactly the file just downloaded.
        assertEquals(Intent.ACTION_VIEW + " " + apk.getPath(), install.getAction() + " " + install.getData().getPath());
    }

    @Test
    public void clearTheCacheSeeAboutUsAndLogOut() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "glide/img.bin");
        cached.getParentFile().mkdirs();
        // 1536 zero bytes in the image cache directory; 1536 / 1024 = 1.5, which the screen shows
        // as "1.50KB".
        Files.write(cached.toPath(), new byte[1536]);
        SettingActivity setting = fromMe(Jobs.PHONE, Jobs.PASSWORD, R.id.view_title_iv_set, SettingActivity.class);
        assertEquals("1.50KB", text(setting, R.id.setting_tv_cache));
        tap(setting, R.id.setting_ll_clear_cache);
        // Clearing both toasts success and recomputes the size, which drops to "0.00B".
        assertEquals("清除缓存成功 0.00B", toast() + " " + text(setting, R.id.setting_tv_cache));
        assertFalse(cached.exists());

        tap(setting, R.id.setting_ll_about_us);
        assertEquals("V1.0", text(next(setting, AboutUsActivity.class), R.id.aboutus_tv_version));
        // Read before tapping logout, because logout clears the stored token.
        String token = pref("tokenId");
        tap(setting, R.id.setting_tv_logout);
        loggedOut(setting, token);
    }

    @Test
    public void sendFeedbackAfterItsChecks() throws Exception {
        GiveFeedBackActivity feedback = fromMe(Jobs.PHONE, Jobs.PASSWORD, R.id.me_ll_online_feedback, GiveFeedBackActivity.class);
        int mark = SENT.size();
        tap(feedback, R.id.givefeedback_tv_submit_feedback);
        assertEquals("请输入反馈内容", toast());
        fill(feedback, R.id.givefeedback_et_suggestion, " 希望增加课表导出 ");
        tap(feedback, R.id.givefeedback_tv_submit_feedback);
        assertEquals("请输入回访电话", toast());
        // A seven-digit number is rejected as a malformed phone, not as an empty one.
        fill(feedback, R.id.givefeedback_et_callback, "1391111");
        tap(feedback, R.id.givefeedback_tv_submit_feedback);
        assertEquals("请输入正确的电话", toast());
        assertEquals(0, sent(mark, "feedback"));

        fill(feedback, R.id.givefeedback_et_callback, "13911110008");
        tap(feedback, R.id.givefeedback_tv_submit_feedback);
        assertTrue(feedback.isFinishing());
        java.util.Map<String, String> p = LAST.get("feedback");
        // The content arrives trimmed: an untrimmed value would leave double spaces in this joined
        // string.
        assertEquals("10001 希望增加课表导出 13911110008", p.get("id") + " " + p.get("content") + " " + p.get("mobile"));
    }

    @Test
    public void customerServiceShowsTheHotlineAndAnswers() throws Exception {
        CustomerServiceCenterActivity service = fromMe(Jobs.PHONE, Jobs.PASSWORD, R.id.me_ll_customer_service,
                CustomerServiceCenterActivity.class);
        assertEquals("400-000-0000", text(service, R.id.customerservice_tv_phone));
        ListView problems = service.findViewById(R.id.customerservice_lv_problem);
        // The problem list holds three questions; clicking position 2 (the third) opens its
        // answer.
        assertEquals(3, problems.getAdapter().getCount());
        shadowOf(problems).performItemClick(2);
        // The click posts the dialog to the main looper, so it runs before `getLatestAlertDialog`
        // reads it.
        settle();
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("实名认证要多久", shadowOf(answer).getTitle().toString());
        assertEquals("提交后一般在1-3个工作日内完成审核。", shadowOf(answer).getMessage().toString());
        tap(service, R.id.customerservice_ll_phone);
        Intent dial = shadowOf(service).getNextStartedActivity();
        // Tapping the hotline opens the dialer prefilled with the number (ACTION_DIAL, no call
        // placed), not a direct call.
        assertEquals(Intent.ACTION_DIAL + " tel:400-000-0000", dial.getAction() + " " + dial.getData());
    }
}
