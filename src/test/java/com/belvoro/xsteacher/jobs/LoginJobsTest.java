/*
 * Drives the login screen under Robolectric: its two tabs, password and SMS-code login, the checks
 * made before any request, and what the chat client's disconnect codes do to the saved login.
 * Results are read from toasts, finishing screens, the next started activity and saved
 * preferences. The code tab is found through the fragment manager because both tabs inflate the
 * same layout and share view ids.
 */
package com.belvoro.xsteacher.jobs;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.LoginActivity;
import com.belvoro.xsteacher.activity.MainActivity;
import com.belvoro.xsteacher.base.InitHX;
import com.belvoro.xsteacher.fragment.VerificationCodeLoginFragment;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.belvoro.xsteacher.jobs.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start, log in with a password or an SMS code, and the chat service's account events. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** The code tab's own view (both tabs inflate the same layout). */
    private static View codeTab(LoginActivity login) {
        // Walks the attached fragments and returns the first code-login fragment's view; ids
        // looked up on the activity could hit the password tab instead.
        for (android.support.v4.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof VerificationCodeLoginFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no code tab");
    }

    @Test
    public void startShowsBothTabsThenASavedLoginSkipsThem() throws Exception {
        LoginActivity login = launch();
        ViewGroup tabs = login.findViewById(R.id.login_tablayout);
        assertEquals("密码登录 | 验证码登录 |", Jobs.texts(tabs));
        // Clicking the second tab turns the pager to page 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((android.support.v4.view.ViewPager) login.findViewById(R.id.login_viewpager)).getCurrentItem());
        assertFalse(login.isFinishing());

        assertTrue(Jobs.login(Jobs.PHONE, Jobs.PASSWORD) instanceof MainActivity);
        LoginActivity again = launch();
        // Once a login is saved, a new login screen finishes at once and goes straight to the main
        // screen.
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }

    @Test
    public void passwordLoginShowsTheBackendsRefusalThenOpensMainScreen() throws Exception {
        LoginActivity login = launch();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((TextView) login.findViewById(R.id.login_pwd_et_verification_code)).getInputType());
        fill(login, R.id.login_pwd_et_phone_number, Jobs.PHONE, R.id.login_pwd_et_verification_code, "654321");
        tap(login, R.id.login_pwd_tv_login);
        assertEquals("账号或密码错误", toast());
        assertFalse(login.isFinishing());
        // A refused login leaves isLogin unsaved.
        assertEquals("null", pref("isLogin"));

        fill(login, R.id.login_pwd_et_verification_code, Jobs.PASSWORD);
        tap(login, R.id.login_pwd_tv_login);
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);
        // A good login saves user id 10001, isLogin true and isExcellent 1, and pwd reads "null".
        assertEquals("10001 true null 1", pref("userId") + " " + pref("isLogin") + " " + pref("pwd") + " " + pref("isExcellent"));
        // The saved token must be accepted by the backend, which answers code 0.
        assertEquals(0, code("/findteacher/teacherPort/perfectData", "tokenId", pref("tokenId")));
    }

    @Test
    public void smsCodeLoginCountsDownThenLogsIn() throws Exception {
        LoginActivity login = launch();
        View tab = codeTab(login);
        fill(tab, R.id.login_pwd_et_phone_number, Jobs.PHONE);
        TextView getCode = tab.findViewById(R.id.login_pwd_tv_get_verification_code);
        tap(tab, R.id.login_pwd_tv_get_verification_code);
        assertEquals("验证码已发送", toast());
        // Sending a code starts a 60-second countdown on the button and disables it.
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        fill(tab, R.id.login_pwd_et_verification_code, Jobs.BACKEND.lastCode(Jobs.PHONE, "5"));
        tap(tab, R.id.login_pwd_tv_login);
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);
        assertEquals("10001 true", pref("userId") + " " + pref("isLogin"));

        // Past 61 seconds the countdown has ended and the button is usable again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void aLoginAnswerThatArrivesAfterTheScreenClosedIsDropped() throws Exception {
        String[] paths = {LOGIN, "/findteacher/teacherPort/codeLogin"};
        for (int i = 0; i < paths.length; i++) {
            // Round 0 tests password login on the whole window, round 1 code login on the code
            // tab.
            boolean codeTab = i == 1;
            ClassroomJobs.held(paths[i], false, () -> {
                ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
                View tab = codeTab ? codeTab(c.get()) : c.get().getWindow().getDecorView();
                fill(tab, R.id.login_pwd_et_phone_number, Jobs.PHONE, R.id.login_pwd_et_verification_code, "000000");
                tab.findViewById(R.id.login_pwd_tv_login).performClick();
                // The screen is destroyed right after the tap, inside the held block; afterwards
                // isLogin must still read "null".
                c.pause().stop().destroy();
            });
        }
        assertEquals("null", pref("isLogin"));
    }

    @Test
    public void loginChecksItsFieldsAndTheCode() throws Exception {
        // Requests sent before this point are ignored when counting below.
        int mark = SENT.size();
        LoginActivity login = launch();
        // A ten-digit number is refused as an account.
        fill(login, R.id.login_pwd_et_phone_number, "1380000000");
        tap(login, R.id.login_pwd_tv_login);
        assertEquals("请输入正确的帐号", toast());
        fill(login, R.id.login_pwd_et_phone_number, Jobs.PHONE, R.id.login_pwd_et_verification_code, "");
        tap(login, R.id.login_pwd_tv_login);
        assertEquals("请输入密码", toast());

        View tab = codeTab(login);
        fill(tab, R.id.login_pwd_et_phone_number, "");
        tap(tab, R.id.login_pwd_tv_get_verification_code);
        assertEquals("请输入正确的帐号", toast());
        fill(tab, R.id.login_pwd_et_phone_number, Jobs.PHONE);
        tap(tab, R.id.login_pwd_tv_login);
        assertEquals("请输入验证码", toast());
        // None of the field checks above sent a login or code request.
        assertEquals(0, sent(mark, "pwLogin") + sent(mark, "codeLogin") + sent(mark, "getVercode"));

        fill(tab, R.id.login_pwd_et_verification_code, "000000");
        tap(tab, R.id.login_pwd_tv_login);
        assertEquals("验证码错误", toast());
        fill(tab, R.id.login_pwd_et_phone_number, "13999999999");
        tap(tab, R.id.login_pwd_tv_get_verification_code);
        assertEquals("该手机号未注册", toast());
        // No code is issued for an unregistered number.
        assertNull(Jobs.BACKEND.lastCode("13999999999", "5"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void chatAccountEventsEndTheLoginAndShowWhyOthersDoNot() throws Exception {
        // Codes 206, 207 and 305 each start the login screen with their own message and leave
        // userId and tokenId empty.
        int[] codes = {206, 207, 305};
        String[] why = {InitHX.ACCOUNT_CONFLICT, InitHX.ACCOUNT_REMOVED, InitHX.ACCOUNT_FORBIDDEN};
        for (int i = 0; i < codes.length; i++) {
            loggedIn();
            EMClient.getInstance().disconnect(codes[i]);
            assertFalse(loginStartedByChat().isFinishing());
            assertEquals(why[i], toast());
            assertEquals("  true", pref("userId") + " " + pref("tokenId") + " " + pref("isLogin"));
        }
        loggedIn();
        // Any other code, here 2, starts no screen and keeps the saved user.
        EMClient.getInstance().disconnect(2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("10001", pref("userId"));
    }

    /** Logs in; the screens started so far are left behind. */
    private static void loggedIn() throws Exception {
        // Settles and then drains, so the next started activity can only come from the chat event
        // that follows.
        Jobs.login(Jobs.PHONE, Jobs.PASSWORD);
        settle();
        drain();
    }

    /** Drops the starts asked for so far (each App instance of this process added a chat listener). */
    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Thread.yield();
        }
    }

    /** The login screen the chat listener started, as Android would start it. */
    private static LoginActivity loginStartedByChat() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The start must use exactly NEW_TASK and CLEAR_TASK, so the login screen replaces the
        // whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        drain();
        // Builds the screen from the captured intent, as Android would launch it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        settle();
        return login;
    }
}
