/*
 * Robolectric tests of the wallet, the withdraw password, withdraw accounts and withdrawals, each
 * driven through the screens a teacher would tap. Screens are kept on a stack built by hand:
 * next() builds the screen the top one just started, with its real intent, and stops the screen
 * below; back() destroys finished screens, passes any result intent down and brings back the
 * uncovered screen, and repeats while that screen has also finished. The main screen from login
 * sits under the stack and is never paused. A step that starts a screen must be followed by next()
 * with the expected class, and a step that finishes screens by back() before the screen below is
 * checked.
 */
package com.belvoro.xsteacher.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.activity.AddWithdrawAccount1Activity;
import com.belvoro.xsteacher.activity.AddWithdrawAccount2Activity;
import com.belvoro.xsteacher.activity.MainActivity;
import com.belvoro.xsteacher.activity.ModifyPasswordActivity;
import com.belvoro.xsteacher.activity.MyAccountActivity;
import com.belvoro.xsteacher.activity.SetWithdrawPwdActivity;
import com.belvoro.xsteacher.activity.SettingActivity;
import com.belvoro.xsteacher.activity.SettingWithdrawPwdPhoneVerificationActivity;
import com.belvoro.xsteacher.activity.WithdrawAccountListActivity;
import com.belvoro.xsteacher.activity.WithdrawActivity;
import com.belvoro.xsteacher.activity.WithdrawSuccessActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.fragment.AccountFragment;
import com.belvoro.xsteacher.fragment.MeFragmnet;
import com.belvoro.xsteacher.fragment.WithdrawAlipayFragment;
import com.belvoro.xsteacher.fragment.WithdrawWeixinFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wallet, withdraw password, withdraw accounts and withdrawals, each job run from the screen that
 * starts it. Every flow that changes the backend has its own seeded teacher (seed-users.json:
 * 10121..10126), so the tests don't depend on their order.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /** The screens above the main screen, top first, as Android keeps them. */
    private final Deque<ActivityController<?>> stack = new ArrayDeque<>();
    /**
     * The logged-in main screen: top() falls back to it, and login() replaces it without clearing
     * the stack.
     */
    private Activity main;

    private Activity top() {
        return stack.isEmpty() ? main : (Activity) stack.peek().get();
    }

    /** Opens the screen the top one started last, stopping the top as Android would. */
    private Activity next(Class<?> expected) throws Exception {
        // Takes the top screen's latest started intent, which the shadow hands out only once, so
        // each started screen can be opened a single time.
        Intent intent = shadowOf(top()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The main screen is not on the stack, so it is never paused or stopped here.
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        // setup() runs create, start and resume on the started intent, so the extras the caller
        // set reach the new screen.
        stack.push(Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup());
        Jobs.idle();
        return top();
    }

    /** Drops the finished screens; each one uncovered comes back to the front (and may close). */
    private Activity back() throws Exception {
        // Loops because the screen that is uncovered may itself finish once it comes back.
        while (!stack.isEmpty() && top().isFinishing()) {
            Activity done = (Activity) stack.pop().destroy().get();
            // Results are passed down only when the finished screen set a result intent; a result
            // code with no intent is not delivered.
            if (shadowOf(done).getResultIntent() != null) {
                // Passes the finished screen's own start intent so the shadow can match it to the
                // request.
                shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            if (!stack.isEmpty()) {
                // Once the stack is empty the main screen is on top; it is not restarted, since it
                // was never stopped.
                stack.peek().restart().resume();
            }
            Jobs.idle();
        }
        return top();
    }

    /** The hardware Back key on the top screen. */
    private Activity backKey() throws Exception {
        // Sends only the key-down event; back() then drops the screen if the key finished it.
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return back();
    }

    private static void type(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    private static void type(Activity a, int id, String text) {
        // Goes through the decor view, so fields inside fragments are found too.
        type(a.getWindow().getDecorView(), id, text);
    }

    private static void click(View v, int id) throws Exception {
        v.findViewById(id).performClick();
        // Jobs.idle runs the looper after the tap, so callbacks and toasts land before the next
        // assertion.
        Jobs.idle();
    }

    private static void click(Activity a, int id) throws Exception {
        click(a.getWindow().getDecorView(), id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String texts(Activity a) {
        return Jobs.texts(a.getWindow().getDecorView());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static View page(Activity a, Class<? extends Fragment> cls) {
        // The first fragment of the class wins, and its view holds that page's fields.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    /** The row of the list that shows the text. */
    private static View row(Activity a, int listId, String text) {
        ListView list = ((PullToRefreshListView) a.findViewById(listId)).getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Jobs.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Returns null instead of failing, so a test can check that an account is gone.
        return null;
    }

    private void login(String phone) throws Exception {
        // All teachers here log in with the password 123456.
        main = Jobs.login(phone, "123456");
        Jobs.idle();
    }

    /** The Account tab of the main screen; returns the balance it shows. */
    private double wallet() throws Exception {
        click(main, R.id.main_ll_account);
        // Throws NumberFormatException if the balance text is not a plain number.
        return Double.parseDouble(text(main, R.id.myaccount_tv_account_balance));
    }

    private Activity settings(String phone) throws Exception {
        login(phone);
        // The settings button sits on the title bar of the Me page.
        click(page(main, MeFragmnet.class), R.id.view_title_iv_set);
        return next(SettingActivity.class);
    }

    /** Asks for an SMS code on the phone-check screen, types what arrives and goes on. */
    private static void sms(Activity a, String phone, String codeType) throws Exception {
        // The code is requested first, so lastCode reads what the backend just issued for this
        // phone and code type; these tests pass 3 on the withdraw-password check and 2 on the
        // account-binding and forgotten-password checks.
        click(a, R.id.add_withdraw_account1_tv_get_verification_code);
        type(a, R.id.add_withdraw_account1_et_verification_code, Jobs.BACKEND.lastCode(phone, codeType));
        click(a, R.id.add_withdraw_account1_tv_next);
    }

    private static void save(Activity a, String pwd, String confirm) throws Exception {
        type(a, R.id.set_withdraw_pwd_et_pwd, pwd);
        type(a, R.id.set_withdraw_pwd_et_confirmpwd, confirm);
        click(a, R.id.set_withdraw_pwd_tv_save);
    }

    /**
     * The WeChat page uses the same field ids as the Alipay page, so this fills in either one.
     */
    private static void account(View v, String no, String name, String phone) throws Exception {
        type(v, R.id.withdraw_alipay_et_account, no);
        type(v, R.id.withdraw_alipay_et_account_name, name);
        type(v, R.id.withdraw_alipay_et_phone_number, phone);
        click(v, R.id.withdraw_alipay_tv_submit);
    }

    private static void modify(Activity a, String current, String pwd, String confirm) throws Exception {
        type(a, R.id.modifypassword_et_current_password, current);
        type(a, R.id.modifypassword_et_new_password, pwd);
        type(a, R.id.modifypassword_et_confirm_password, confirm);
        click(a, R.id.modifypassword_tv_save_modify);
    }

    private static void withdraw(Activity a, String money, String pwd) throws Exception {
        type(a, R.id.withdraw_et_money, money);
        type(a, R.id.withdraw_et_pwd, pwd);
        click(a, R.id.withdraw_tv_submit_withdraw);
    }

    /** Taps the row of the account list that shows the account. */
    private static void pick(Activity list, String accountNo) throws Exception {
        View row = row(list, R.id.withdraw_account_list_refresh_listview, accountNo);
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.withdraw_account_list_refresh_listview)).getRefreshableView();
        // The position is the child index plus the first visible position, so a row that is child
        // 2 while position 0 is first visible becomes position 2.
        lv.performItemClick(row, lv.indexOfChild(row) + lv.getFirstVisiblePosition(), 0);
        Jobs.idle();
    }

    /** From the wallet's withdraw button (password set) through the account list to the form. */
    private Activity withdrawForm(String accountNo) throws Exception {
        // The teacher must already have a withdraw password; without one the button opens the
        // phone check instead.
        click(main, R.id.myaccount_tv_withdraw);
        Activity list = next(WithdrawAccountListActivity.class);
        pick(list, accountNo);
        // The form is started by the list, which finished on the pick; the list stays under the
        // form on the stack until back() drops both.
        Activity form = next(WithdrawActivity.class);
        assertTrue(list.isFinishing());
        return form;
    }

    /** Opens the screen the top one started, and leaves it before the backend answers. */
    private void leave(Class<?> screen) throws Exception {
        // Finishing right after creation leaves the screen's request outstanding, so its answer
        // arrives after the screen is destroyed.
        next(screen).finish();
        back();
    }

    @Test
    public void walletShowsBalanceFrozenAmountAndBills() throws Exception {
        // Jobs.PHONE is the seeded teacher with a balance of 1280.50, of which 300.00 is frozen.
        login(Jobs.PHONE);
        wallet();
        assertEquals("1280.50", text(main, R.id.myaccount_tv_account_balance));
        assertEquals("300.00", text(main, R.id.myaccount_tv_frozen_amount));
        String bills = Jobs.texts(main.findViewById(R.id.refresh_list_view));
        // The rows are matched in order: income of 650.00, a withdrawal of 200.00, then 30.50;
        // [^|]* and .* let the middle fields vary.
        assertTrue(bills, bills.matches("课程学费 \\| [^|]* \\| \\+650\\.00 \\| 提现 \\| .* \\| -200\\.00 \\| "
                + "学习资料 \\| .* \\| \\+30\\.50 \\|.*"));
        // The Me tab's "我的账户" opens the same pages on a screen of their own.
        click(main, R.id.main_ll_me);
        click(page(main, MeFragmnet.class), R.id.me_ll_my_account);
        Activity mine = next(MyAccountActivity.class);
        assertEquals("1280.50", text(mine, R.id.myaccount_tv_account_balance));
        assertTrue(Jobs.texts(mine.findViewById(R.id.refresh_list_view)).contains("+650.00"));
    }

    @Test
    public void firstWithdrawFromWalletSetsPasswordThenAddsAccount() throws Exception {
        // This teacher starts with no withdraw password and no accounts.
        String phone = "13812000001";
        login(phone);
        wallet();
        click(main, R.id.myaccount_tv_withdraw);
        // With no password yet, the withdraw button starts the phone check, prefilled with the
        // login phone.
        Activity verify = next(SettingWithdrawPwdPhoneVerificationActivity.class);
        assertEquals(phone, text(verify, R.id.add_withdraw_account1_et_phone_number));
        sms(verify, phone, "3");
        save(next(SetWithdrawPwdActivity.class), "888888", "888888");
        Activity list = next(WithdrawAccountListActivity.class);
        // The empty account list's toast.
        assertEquals("没有更多数据", toast());
        click(list, R.id.view_title_iv_add);
        Activity add1 = next(AddWithdrawAccount1Activity.class);
        assertFalse("the account form closed as it opened", add1.isFinishing());
        sms(add1, phone, "2");
        Activity add2 = next(AddWithdrawAccount2Activity.class);
        assertFalse("the account form closed as it opened", add2.isFinishing());
        // Switches the form to its WeChat page before filling it in.
        click(add2, R.id.add_withdraw_account2_ll_weixin);
        account(page(add2, WithdrawWeixinFragment.class), "li_wx", "李钱包", phone);
        assertTrue(add2.isFinishing());
        // back() drops the finished form and returns to the list, which now shows the new account.
        assertEquals(list, back());
        assertTrue(texts(list), texts(list).contains("李钱包 | li_wx"));
        // The backend now holds the password: the withdraw button leads to the accounts.
        click(main, R.id.myaccount_tv_withdraw);
        assertTrue(texts(next(WithdrawAccountListActivity.class)).contains("li_wx"));
    }

    @Test
    public void setWithdrawPasswordFromSettingsThenChangeIt() throws Exception {
        String phone = "13812000002";
        Activity settings = settings(phone);
        click(settings, R.id.setting_ll_change_withdraw_pwd);
        Activity verify = next(SettingWithdrawPwdPhoneVerificationActivity.class);
        sms(verify, phone, "3");
        save(next(SetWithdrawPwdActivity.class), "112233", "112233");
        // Both the set screen and the phone check have finished, so back() drops both and returns
        // to settings.
        assertEquals(settings, back());
        assertTrue(verify.isFinishing());
        click(settings, R.id.setting_ll_change_withdraw_pwd);
        Activity change = next(ModifyPasswordActivity.class);
        // The shared password screen is titled for the withdraw password here.
        assertTrue(texts(change).startsWith("修改提现密码"));
        modify(change, "112233", "445566", "445566");
        assertTrue(change.isFinishing());
        // The old password no longer counts at the backend.
        click(back(), R.id.setting_ll_change_withdraw_pwd);
        modify(next(ModifyPasswordActivity.class), "112233", "778899", "778899");
        assertEquals("原提现密码错误", toast());
    }

    @Test
    public void editWithdrawAccount() throws Exception {
        click(settings("13812000004"), R.id.setting_ll_bind_withdraw_account);
        Activity list = next(WithdrawAccountListActivity.class);
        // The edit icon sits inside the row, so the click searches the row's view.
        click(row(list, R.id.withdraw_account_list_refresh_listview, "zhou@pay.cn"), R.id.withdrawaccount_iv_modify_account_info);
        Activity add2 = next(AddWithdrawAccount2Activity.class);
        // The edit form opens prefilled with the account's number and phone.
        assertEquals("zhou@pay.cn", text(add2, R.id.withdraw_alipay_et_account));
        assertEquals("13812000004", text(add2, R.id.withdraw_alipay_et_phone_number));
        type(add2, R.id.withdraw_alipay_et_account_name, "周新名");
        click(add2, R.id.withdraw_alipay_tv_submit);
        assertEquals(list, back());
        assertTrue(texts(list), texts(list).contains("周新名 | zhou@pay.cn"));
        // Adding one after the edit opens the phone check, which stays.
        click(list, R.id.view_title_iv_add);
        assertFalse(next(AddWithdrawAccount1Activity.class).isFinishing());
    }

    @Test
    public void deleteWithdrawAccount() throws Exception {
        Activity settings = settings("13812000004");
        click(settings, R.id.setting_ll_bind_withdraw_account);
        Activity list = next(WithdrawAccountListActivity.class);
        click(row(list, R.id.withdraw_account_list_refresh_listview, "zhou_wx"), R.id.withdrawaccount_iv_delete_account);
        // The confirm dialog is the latest one shown, and its OK button sends the delete.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_tv_ok);
        // The row is gone from the list that is already open.
        assertFalse(texts(list).contains("zhou_wx"));
        // The backend no longer lists it.
        list.finish();
        click(back(), R.id.setting_ll_bind_withdraw_account);
        Activity again = next(WithdrawAccountListActivity.class);
        // The title confirms that the new list screen has drawn before the row is looked for.
        assertTrue(texts(again).startsWith("提现账户"));
        assertNull(row(again, R.id.withdraw_account_list_refresh_listview, "zhou_wx"));
    }

    @Test
    public void withdrawMoney() throws Exception {
        login("13812000003");
        double balance = wallet();
        Activity form = withdrawForm("sun@pay.cn");
        assertTrue(texts(form), texts(form).contains("孙提现 | sun@pay.cn | 13812000003"));
        // The usable amount matches the wallet balance, formatted to two decimals.
        assertEquals(String.format("可用余额 %.2f 元", balance), text(form, R.id.withdraw_tv_usable_withdraw));
        withdraw(form, "100", "666666");
        Activity done = next(WithdrawSuccessActivity.class);
        assertTrue(form.isFinishing());
        // The receipt shows the amount as a double, 100.0.
        assertTrue(texts(done), texts(done).contains("支付宝 | 提现账户 | sun@pay.cn | 提现金额 | 100.0"));
        // Uses the receipt's own back icon; main's balance and bills are read right after, without
        // back().
        click(done, R.id.withdraw_iv_back);
        // Compared as doubles within 0.001, so rounding in the parsed text does not matter.
        assertEquals(balance - 100, Double.parseDouble(text(main, R.id.myaccount_tv_account_balance)), 0.001);
        String bills = Jobs.texts(main.findViewById(R.id.refresh_list_view));
        // The new withdrawal of 100.00 heads the bills.
        assertTrue(bills, bills.matches("提现 \\| [^|]* \\| -100\\.00 \\|.*"));
    }

    @Test
    public void passwordSetFromAccountFormEndsTheBindingAndLeavesLaterPhoneChecksOpen() throws Exception {
        String phone = "13812000005";
        Activity settings = settings(phone);
        click(settings, R.id.setting_ll_bind_withdraw_account);
        Activity list = next(WithdrawAccountListActivity.class);
        click(list, R.id.view_title_iv_add);
        sms(next(AddWithdrawAccount1Activity.class), phone, "2");
        account(next(AddWithdrawAccount2Activity.class).getWindow().getDecorView(), "wu@pay.cn", "吴首次", phone);
        // No withdraw password yet: the form asks for one first, and the binding ends with it.
        save(next(SetWithdrawPwdActivity.class), "888888", "888888");
        // The set screen, the account form and the phone check have finished, leaving the list,
        // and the account is not on it.
        assertEquals(list, back());
        assertFalse(texts(list).contains("wu@pay.cn"));
        list.finish();
        // Logs out through settings before the next login.
        click(back(), R.id.setting_tv_logout);
        // Another teacher on the same phone backs out of setting a password: the phone check stays.
        stack.clear();
        settings = settings("13812000006");
        click(settings, R.id.setting_ll_change_withdraw_pwd);
        Activity verify = next(SettingWithdrawPwdPhoneVerificationActivity.class);
        sms(verify, "13812000006", "3");
        next(SetWithdrawPwdActivity.class);
        // The Back key closes only the set screen, and back() stops at the phone check.
        assertEquals(verify, backKey());
        assertFalse("the phone check closed on return", verify.isFinishing());
    }

    @Test
    public void withdrawPasswordMistakes() throws Exception {
        String phone = "13812000006";
        click(settings(phone), R.id.setting_ll_change_withdraw_pwd);
        Activity verify = next(SettingWithdrawPwdPhoneVerificationActivity.class);
        // An empty phone is caught on the next button, before any code is checked.
        type(verify, R.id.add_withdraw_account1_et_phone_number, "");
        click(verify, R.id.add_withdraw_account1_tv_next);
        assertEquals("请输入手机号", toast());
        // Ten digits, one short of a phone number.
        type(verify, R.id.add_withdraw_account1_et_phone_number, "1381200000");
        click(verify, R.id.add_withdraw_account1_tv_get_verification_code);
        assertEquals("请输入正确的手机号", toast());
        // The refused request made the backend issue no code.
        assertNull(Jobs.BACKEND.lastCode("1381200000", "3"));
        type(verify, R.id.add_withdraw_account1_et_phone_number, phone);
        click(verify, R.id.add_withdraw_account1_tv_next);
        assertEquals("请输入验证码", toast());
        // A code the backend never issued.
        type(verify, R.id.add_withdraw_account1_et_verification_code, "x");
        click(verify, R.id.add_withdraw_account1_tv_next);
        assertEquals("验证码错误", toast());
        sms(verify, phone, "3");
        Activity set = next(SetWithdrawPwdActivity.class);
        // Each save below is caught before anything is stored: empty password, empty confirmation,
        // then a mismatch.
        save(set, "", "");
        assertEquals("请输入新密码", toast());
        save(set, "888888", "");
        assertEquals("请输入确认密码", toast());
        save(set, "888888", "888889");
        assertEquals("新密码和确认密码不一致", toast());
        assertFalse(set.isFinishing());
        // Nothing was set: the wallet's withdraw button still asks for the phone check.
        wallet();
        click(main, R.id.myaccount_tv_withdraw);
        // Reads main's started intent directly without next(), so nothing is pushed.
        assertEquals(SettingWithdrawPwdPhoneVerificationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeWithdrawPasswordMistakes() throws Exception {
        click(settings("13812000004"), R.id.setting_ll_change_withdraw_pwd);
        Activity change = next(ModifyPasswordActivity.class);
        // Each case gives the current, new and confirm passwords and the expected toast. The
        // checks run in field order, so an empty current password is reported even when the other
        // fields are filled, and only the last case, with all three filled and matching, ends in
        // the refusal of 999999 as the current password.
        String[][] cases = {{"", "1", "1", "请输入当前密码"}, {"666666", "", "", "请输入新密码"},
                {"666666", "1", "", "请输入确认密码"}, {"666666", "1", "2", "新密码和确认密码不一致"},
                {"999999", "1", "1", "原提现密码错误"}};
        for (String[] c : cases) {
            modify(change, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        assertFalse(change.isFinishing());
    }

    @Test
    public void withdrawAccountMistakes() throws Exception {
        String phone = "13812000004";
        Activity settings = settings(phone);
        click(settings, R.id.setting_ll_bind_withdraw_account);
        Activity list = next(WithdrawAccountListActivity.class);
        click(list, R.id.view_title_iv_add);
        Activity add1 = next(AddWithdrawAccount1Activity.class);
        type(add1, R.id.add_withdraw_account1_et_phone_number, "");
        click(add1, R.id.add_withdraw_account1_tv_next);
        // An empty phone here is refused as a wrong account.
        assertEquals("请输入正确的帐号", toast());
        type(add1, R.id.add_withdraw_account1_et_phone_number, phone);
        click(add1, R.id.add_withdraw_account1_tv_next);
        assertEquals("请输入验证码", toast());
        type(add1, R.id.add_withdraw_account1_et_verification_code, "x");
        click(add1, R.id.add_withdraw_account1_tv_next);
        assertEquals("验证码错误", toast());
        sms(add1, phone, "2");
        View form = next(AddWithdrawAccount2Activity.class).getWindow().getDecorView();
        // Each case gives the account, name, phone and expected toast; the checks run in field
        // order, and 123 is not a valid phone.
        String[][] cases = {{"", "", "", "请填写账户"}, {"bad-no", "", "", "请填写账户姓名"},
                {"bad-no", "周", "123", "请填写正确的手机号"}};
        for (String[] c : cases) {
            account(form, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        // Nothing reached the backend.
        backKey();
        backKey();
        list.finish();
        click(back(), R.id.setting_ll_bind_withdraw_account);
        assertNull(row(next(WithdrawAccountListActivity.class), R.id.withdraw_account_list_refresh_listview, "bad-no"));
    }

    @Test
    public void withdrawRulesAndOtherWays() throws Exception {
        String phone = "13812000003";
        login(phone);
        double balance = wallet();
        Activity form = withdrawForm("sun@pay.cn");
        // Each case gives an amount, a password and the expected toast. Zero and a lone dot are
        // invalid amounts, and balance + 1 is over the usable amount, so a balance of 500.0 would
        // give "501.0"; a wrong password is refused last.
        String[][] cases = {{"", "", "请输入提现金额"}, {"0", "", "请输入有效的提款金额"}, {".", "", "请输入有效的提款金额"},
                {String.valueOf(balance + 1), "", "提现金额不能大于可用金额"}, {"1", "", "请输入提现密码"},
                {"1", "000000", "提现密码错误"}};
        for (String[] c : cases) {
            withdraw(form, c[0], c[1]);
            assertEquals(c[2], toast());
        }
        assertFalse(form.isFinishing());
        // Another account can be picked from the list.
        click(form, R.id.withdraw_ll_withdraw_account_select);
        // Picking the same account finishes the list and hands the account back to the form.
        pick(next(WithdrawAccountListActivity.class), "sun@pay.cn");
        assertEquals(form, back());
        assertEquals("sun@pay.cn", text(form, R.id.withdraw_tv_account));
        // A forgotten password is set anew after an SMS check, back on the form.
        click(form, R.id.withdraw_tv_forget_pwd);
        Activity check = next(AddWithdrawAccount1Activity.class);
        // The phone-check screen opens here under the title for setting a password.
        assertTrue(texts(check).startsWith("设置提现密码"));
        sms(check, phone, "2");
        save(next(SetWithdrawPwdActivity.class), "666666", "666666");
        assertEquals(form, back());
        withdraw(form, "1", "666666");
        // The receipt starts and the form finishes behind it.
        next(WithdrawSuccessActivity.class);
        // Leaving the receipt with the Back key also refreshes the wallet.
        assertEquals(main, backKey());
        assertEquals(balance - 1, Double.parseDouble(text(main, R.id.myaccount_tv_account_balance)), 0.001);
    }

    @Test
    public void billsPullEndsWhateverTheBackendAnswers() throws Exception {
        login(Jobs.PHONE);
        wallet();
        // The bills tab of the account page, found by its text.
        TeacherSteps.tap(TeacherSteps.find(main, "账单明细"));
        PullToRefreshListView bills = (PullToRefreshListView) main.findViewById(R.id.refresh_list_view);
        // Pulls to refresh while the bills route is down.
        ClassroomJobs.whileDown("/findteacher/user/detailed/capitalDetailed", () -> ClassroomJobs.pull(bills, true));
        assertEquals("网络连接失败，请稍后重试", toast());
        assertFalse("the failed pull never ended", bills.isRefreshing());
        // The session ends at the backend: its message shows, and the pull ends too.
        TeacherSteps.ask("/findteacher/user/logOut", "tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""));
        ClassroomJobs.pull(bills, true);
        assertEquals("登录已失效，请重新登录", toast());
        assertFalse("the refused pull never ended", bills.isRefreshing());
    }

    @Test
    public void walletPagesComeBackWhenTheMainScreenIsRebuilt() throws Exception {
        login(Jobs.PHONE);
        // A second main screen built from the login intent and kept by its controller, so it can
        // be recreated.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        click(screen.get(), R.id.main_ll_account);
        String balance = text(screen.get(), R.id.myaccount_tv_account_balance);
        // Recreation rebuilds the fragments from saved state; the Account page must show its
        // balance and bills again.
        screen.recreate();
        Jobs.idle();
        click(screen.get(), R.id.main_ll_account);
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) {
                String shown = Jobs.texts(f.getView());
                assertTrue(shown, shown.contains("账户余额(元) | " + balance) && shown.contains("+650.00"));
            }
        }
    }

    @Test
    public void leavingBeforeTheBackendAnswers() throws Exception {
        login("13812000004");
        // The bills of the account screen fail after it has closed.
        click(page(main, MeFragmnet.class), R.id.me_ll_my_account);
        // Closes the account screen while its bills request is held.
        ClassroomJobs.held("/findteacher/user/detailed/capitalDetailed", true, () -> leave(MyAccountActivity.class));
        click(page(main, MeFragmnet.class), R.id.view_title_iv_set);
        Activity settings = next(SettingActivity.class);
        // The account list answers, or fails, after it has closed.
        for (boolean lost : new boolean[]{false, true}) {
            click(settings, R.id.setting_ll_bind_withdraw_account);
            ClassroomJobs.held("/findteacher/teacher/withdraw/getWithdrawApply", lost, () -> leave(WithdrawAccountListActivity.class));
        }
        // A WeChat account added on another phone.
        TeacherSteps.ask("/findteacher/teacher/withdraw/withdrawBound", "userId", "10124", "type", "1",
                "withdrawType", "2", "accountNo", "wx-10124", "personName", "周微信", "userMoblie", "13812000004");
        click(settings, R.id.setting_ll_bind_withdraw_account);
        Activity list = next(WithdrawAccountListActivity.class);
        for (String account : new String[]{"zhou@pay.cn", "wx-10124"}) {
            // The account's details fail to load after its form has closed.
            click(row(list, R.id.withdraw_account_list_refresh_listview, account), R.id.withdrawaccount_iv_modify_account_info);
            ClassroomJobs.held("/findteacher/teacher/withdraw/withdrawAccountInfo", true, () -> leave(AddWithdrawAccount2Activity.class));
            // Saving it fails after its form has closed.
            click(row(list, R.id.withdraw_account_list_refresh_listview, account), R.id.withdrawaccount_iv_modify_account_info);
            Activity add2 = next(AddWithdrawAccount2Activity.class);
            // A WeChat account opens the WeChat page and any other the Alipay page; both use the
            // same field ids.
            View form = page(add2, account.startsWith("wx") ? WithdrawWeixinFragment.class : WithdrawAlipayFragment.class);
            assertEquals(account, ((TextView) form.findViewById(R.id.withdraw_alipay_et_account)).getText().toString());
            // Submits and then closes the form while the save is held, so its answer comes back to
            // a destroyed screen.
            ClassroomJobs.held("/findteacher/teacher/withdraw/withdrawBound", true, () -> {
                click(form, R.id.withdraw_alipay_tv_submit);
                add2.finish();
                back();
            });
        }
        // The list survived all those late answers and still shows the account bound at the
        // backend.
        assertEquals(list, top());
        assertTrue(texts(list), texts(list).contains("wx-10124"));
    }
}
