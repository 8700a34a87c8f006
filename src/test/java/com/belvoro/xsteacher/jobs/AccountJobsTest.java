package com.belvoro.xsteacher.jobs;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belvoro.xsteacher.jobs.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register, reset a forgotten password, and complete the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void registerThenTheNewAccountLogsIn() throws Exception {
        String phone = "13911110001";
        LoginActivity login = launch();
        tap(login, R.id.login_pwd_tv_newaccount_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        fill(register, R.id.register_et_phone_number, phone);
        tap(register, R.id.register_tv_get_verification_code);
        assertEquals("验证码已发送", toast());
        // Right after the code is sent, the button shows a countdown in place of its label.
        assertEquals("60s", text(register, R.id.register_tv_get_verification_code));
        // The second argument picks the code type: registration reads type "1", while the reset
        // flow below reads type "4".
        fill(register, R.id.register_et_verification_code, Jobs.BACKEND.lastCode(phone, "1"));
        fill(register, R.id.register_et_pwd, "abc123", R.id.register_et_confirm_pwd, "abc123");
        tap(register, R.id.register_tv_finish);
        assertEquals("注册成功", toast());
        // Reads the location fields of the last tRegister call, so the position the app sends goes
        // with registration.
        assertEquals("114.529379 38.02734", LAST.get("tRegister").get("longitude") + " " + LAST.get("tRegister").get("latitude"));
        assertTrue(register.isFinishing());
        // A fresh account has no profile yet, so its first login opens CompleteMaterialActivity.
        assertTrue(Jobs.login(phone, "abc123") instanceof CompleteMaterialActivity);
    }

    @Test
    public void registerChecksPhoneCodeAndPasswordsFirst() throws Exception {
        String phone = "13911110002";
        int mark = SENT.size();
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(r, R.id.register_et_phone_number, "2391111000");
        tap(r, R.id.register_tv_get_verification_code);
        assertEquals("请输入正确的帐号", toast());
        fill(r, R.id.register_et_phone_number, phone);
        // Each row gives the code, password, confirm password and expected toast. The rows follow
        // the order the screen checks in; the third row's five-character password falls below the
        // 6-20 range.
        String[][] cases = {{"", "", "", "请输入验证码"}, {"1", "", "", "请输入密码"}, {"1", "12345", "12345", "请输入6-20位密码"},
                {"1", "abc123", "", "请输入确认密码"}, {"1", "abc123", "abc124", "密码和确认密码不符"}};
        for (String[] c : cases) {
            fill(r, R.id.register_et_verification_code, c[0], R.id.register_et_pwd, c[1]);
            fill(r, R.id.register_et_confirm_pwd, c[2]);
            tap(r, R.id.register_tv_finish);
            assertEquals(c[3], toast());
        }
        // All of these rejections happen on the device, so neither call went out.
        assertEquals(0, sent(mark, "getVercode") + sent(mark, "tRegister"));

        // The code "1" left over from the last row now reaches the backend, which rejects it.
        fill(r, R.id.register_et_confirm_pwd, "abc123");
        tap(r, R.id.register_tv_finish);
        assertEquals("验证码错误", toast());
        fill(r, R.id.register_et_phone_number, Jobs.PHONE);
        tap(r, R.id.register_tv_get_verification_code);
        assertEquals("该手机号已注册", toast());
        assertFalse(r.isFinishing());
        // Asks the backend directly with codeType "5" for an unregistered number.
        assertEquals("该手机号未注册", ask("/findteacher/user/getVercode", "telephone", phone, "codeType", "5")
                .get("message").getAsString());
    }

    @Test
    public void resetForgottenPasswordThenOnlyTheNewOneWorks() throws Exception {
        String phone = "13911110003";
        teacher(phone, "old123", null);
        LoginActivity login = launch();
        tap(login, R.id.login_pwd_tv_forget_pwd);
        FindPwdActivity find = next(login, FindPwdActivity.class);
        fill(find, R.id.forgetpwd_et_phone_number, phone);
        tap(find, R.id.forgetpwd_tv_get_verification_code);
        assertEquals("验证码已发送", toast());
        fill(find, R.id.forgetpwd_et_verification_code, Jobs.BACKEND.lastCode(phone, "4"));
        tap(find, R.id.forgetpwd_tv_next);
        SetNewPwdActivity set = next(find, SetNewPwdActivity.class);
        fill(set, R.id.setnewpwd_et_new_pwd, "new456", R.id.setnewpwd_et_confirm_new_pwd, "new456");
        tap(set, R.id.setnewpwd_tv_finish);
        next(set, LoginActivity.class);
        // After the reset the old password gives code 1 and the new one gives code 0.
        assertEquals(1, code(LOGIN, "mobile", phone, "password", "old123"));
        assertEquals(0, code(LOGIN, "mobile", phone, "password", "new456"));
    }

    @Test
    public void resetChecksPhoneCodeAndTheRepeatedPassword() throws Exception {
        String phone = "13911110004";
        teacher(phone, "old123", null);
        int mark = SENT.size();
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        tap(find, R.id.forgetpwd_tv_get_verification_code);
        assertEquals("请输入手机号", toast());
        fill(find, R.id.forgetpwd_et_phone_number, "1391111000");
        tap(find, R.id.forgetpwd_tv_get_verification_code);
        assertEquals("请输入正确的手机号", toast());
        fill(find, R.id.forgetpwd_et_phone_number, phone);
        tap(find, R.id.forgetpwd_tv_next);
        assertEquals("请输入验证码", toast());
        // Neither rejected tap reached the backend.
        assertEquals(0, SENT.size() - mark);
        fill(find, R.id.forgetpwd_et_verification_code, "000000");
        tap(find, R.id.forgetpwd_tv_next);
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(find).getNextStartedActivity());

        // Opens SetNewPwdActivity directly with a userId extra, skipping the code step, to test
        // its own checks.
        Intent intent = new Intent(find, SetNewPwdActivity.class).putExtra("userId", "10001");
        SetNewPwdActivity set = Robolectric.buildActivity(SetNewPwdActivity.class, intent).setup().get();
        tap(set, R.id.setnewpwd_tv_finish);
        assertEquals("请输入新密码", toast());
        fill(set, R.id.setnewpwd_et_new_pwd, "new456", R.id.setnewpwd_et_confirm_new_pwd, "new457");
        tap(set, R.id.setnewpwd_tv_finish);
        assertEquals("新密码和确认密码不一致", toast());
        assertEquals(0, sent(mark, "setFindPassword"));
        // No setFindPassword was sent, so the old password still logs in.
        assertEquals(0, code(LOGIN, "mobile", phone, "password", "old123"));
    }

    @Test
    public void completeProfileAfterFirstLoginEvenAfterARelaunchAndFromTheHeadImage() throws Exception {
        String phone = "13911110005";
        teacher(phone, "pw1234", null);
        Jobs.login(phone, "pw1234");
        LoginActivity relaunched = launch();
        // A relaunch with the profile still incomplete routes straight back to the profile screen,
        // tagged with whereFrom "LoginActivity".
        assertEquals("LoginActivity", shadowOf(relaunched).peekNextStartedActivity().getStringExtra("whereFrom"));
        Activity first = next(relaunched, CompleteMaterialActivity.class);
        // settle() runs before the mark is taken, so only this test's taps are counted after it.
        settle();
        int mark = SENT.size();
        tap(first, R.id.completematerial_tv_save);
        assertEquals("请输入姓名", toast());
        fill(first, R.id.completematerial_et_name, "李老师");
        tap(first, R.id.completematerial_tv_save);
        assertEquals("请选择性别", toast());
        assertEquals(0, sent(mark, "perfectDatas"));

        tap(first, R.id.completematerial_ll_sex);
        // The same second entry means 女 in the gender dialog and the camera in the head dialog
        // below; the backend stores the gender as "2".
        tapDialog(R.id.dialog_head_gender_tv_2);
        assertEquals("女", text(first, R.id.completematerial_tv_sex));
        grant();
        tap(first, R.id.completematerial_ll_head);
        tapDialog(R.id.dialog_head_gender_tv_2);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo(first).getAction());
        fill(first, R.id.completematerial_et_school, "南京艺术学院");
        tap(first, R.id.completematerial_tv_save);
        assertTrue(first.isFinishing());
        MainActivity main = next(first, MainActivity.class);
        assertEquals("1", pref("isComplete"));
        assertEquals("李老师 2 南京艺术学院", holds(MINE, null, "name", "sex", "school"));
        // The saved img value must be the key of a file that was uploaded to the backend.
        assertTrue(Jobs.BACKEND.storedFiles.containsKey(holds(MINE, null, "img")));

        // Second pass, reached from the head image on the 我的 tab: the fields are filled in from
        // the saved profile, and saving finishes the screen without starting another one.
        settle();
        tap(me(main), R.id.me_iv_head);
        CompleteMaterialActivity again = next(main, CompleteMaterialActivity.class);
        settle();
        assertEquals("李老师 女", text(again, R.id.completematerial_et_name) + " " + text(again, R.id.completematerial_tv_sex));
        fill(again, R.id.completematerial_et_teach_age, "3");
        tap(again, R.id.completematerial_tv_save);
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("3", holds(MINE, null, "teachAge"));
    }
}
