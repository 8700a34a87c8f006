/*
 * Hosts four tab fragments in one container and switches among them from a bottom bar, gated on a
 * real-name authentication status. onCreate sets the layout, binds the tab views, reads the stored
 * chat account and status, logs in to the chat service when an account exists, and shows the
 * fourth fragment first. A tap on a tab container sets index only when the status is 1;
 * fragmentControl then recolors the bar and hides the old fragment while showing the new one.
 * Between onResume and onStop, incoming chat messages refresh the message fragment, and a second
 * back press within two seconds closes all activities.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.base.ScreenManager;
import com.belvoro.xsteacher.fragment.AccountFragment;
import com.belvoro.xsteacher.fragment.CurriculumFragment;
import com.belvoro.xsteacher.fragment.MeFragmnet;
import com.belvoro.xsteacher.fragment.MessageFragment;
import com.belvoro.xsteacher.mycallback.OnRealNameAuthenticationListener;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

public class MainActivity extends BaseActivity implements OnRealNameAuthenticationListener {

    @Bind(R.id.main_iv_curriculum)
    ImageView mainIvCurriculum;
    @Bind(R.id.main_tv_curriculum)
    TextView mainTvCurriculum;
    @Bind(R.id.main_ll_curriculum)
    LinearLayout mainLlCurriculum;
    @Bind(R.id.main_iv_account)
    ImageView mainIvAccount;
    @Bind(R.id.main_tv_account)
    TextView mainTvAccount;
    @Bind(R.id.main_ll_account)
    LinearLayout mainLlAccount;
    @Bind(R.id.main_iv_message)
    ImageView mainIvMessage;
    @Bind(R.id.main_tv_message)
    TextView mainTvMessage;
    @Bind(R.id.main_ll_message)
    LinearLayout mainLlMessage;
    @Bind(R.id.main_iv_me)
    ImageView mainIvMe;
    @Bind(R.id.main_tv_me)
    TextView mainTvMe;
    @Bind(R.id.main_ll_me)
    LinearLayout mainLlMe;

    /**
     * Tab order is 0 curriculum, 1 account, 2 message, 3 me; index and currentTabIndex point into
     * this array and into the switch cases of setBottomColor and removeBottomColor.
     */
    private Fragment[] fragments;

    private CurriculumFragment curriculumFragment;
    private AccountFragment accountFragment;
    private MessageFragment messageFragment;
    private MeFragmnet meFragment;

    /**
     * Tab the user asked for; it starts at 3, so the first fragment shown is meFragment.
     */
    private int index = 3;

    /**
     * Tab currently shown; it equals index at start, so the first switch to another tab
     * un-highlights tab 3.
     */
    private int currentTabIndex = 3;
    /**
     * Time of the last back press that showed the exit toast; at 0, the first press is always more
     * than 2000 ms away.
     */
    private long exitTime = 0;

    /**
     * Status 1 unlocks tab switching; 0, 2 and 3 show a message; any other value does neither. It
     * is seeded from preferences in initData and updated through onAuthenticationListener.
     */
    private int isAuthentication = 0;



    /**
     * 监听  消息回调函数的监听器
     * */
    EMMessageListener msgListener = new EMMessageListener() {

        // Only received messages trigger work; the other callbacks are empty. The message list
        // refreshes whether or not its tab is showing.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息  执行  并更新当前消息列表
            if (messageFragment != null) {
                messageFragment.refresh();
            }

        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_main);
        // The layout must be set before bind because every bound view is required, and bind must
        // come before initView because setBottomColor uses the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The empty default means no stored chat account, which skips the login below.
        String userAccount = PublicStaticData.sharedPreferences.getString("huanXinAccount", "");
        // A missing isExcellent key yields 0, a status that blocks tab switching.
        isAuthentication = PublicStaticData.sharedPreferences.getInt("isExcellent",0);

        if (!TextUtils.isEmpty(userAccount)) {

            /***
             * 登陆环信服务器  聊天需要
             * */
            huanXinLogin(userAccount, "HUANXIN_PASSWORD_PLACEHOLDER");
        }
    }


    private void initView() {
        curriculumFragment = new CurriculumFragment();
        accountFragment = new AccountFragment();
        messageFragment = new MessageFragment();
        meFragment = new MeFragmnet();

        fragments = new Fragment[]{
                curriculumFragment,
                accountFragment,
                messageFragment,
                meFragment
        };
        setBottomColor();

        // Only the starting fragment is added here; fragmentControl adds each of the others the
        // first time it is selected.
        getSupportFragmentManager().beginTransaction().add(R.id.main_fl_content, fragments[index]).show(fragments[index]).commit();
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//统计时长
    }

    /**
     * 设置底部状态
     */
    private void setBottomColor() {
        // Highlights the tab at index, while removeBottomColor greys the tab at currentTabIndex,
        // so both must run before currentTabIndex is updated.
        switch (index) {
            case 0:
                mainIvCurriculum.setImageResource(R.mipmap.tabbar_schedule_selected);
                mainTvCurriculum.setTextColor(getResources().getColor(R.color.red_f01d00));
                break;
            case 1:
                mainIvAccount.setImageResource(R.mipmap.tabbar_account_selected);
                mainTvAccount.setTextColor(getResources().getColor(R.color.red_f01d00));
                break;
            case 2:
                mainIvMessage.setImageResource(R.mipmap.tabbar_message_selected);
                mainTvMessage.setTextColor(getResources().getColor(R.color.red_f01d00));
                break;
            case 3:
                mainIvMe.setImageResource(R.mipmap.tabbar_my_selected);
                mainTvMe.setTextColor(getResources().getColor(R.color.red_f01d00));
                break;
            default:
                break;
        }
    }


    /**
     * 移除底部状态
     */
    private void removeBottomColor() {
        switch (currentTabIndex) {
            case 0:
                mainIvCurriculum.setImageResource(R.mipmap.tabbar_schedule_unselected);
                mainTvCurriculum.setTextColor(getResources().getColor(R.color.c_999999));
                break;
            case 1:
                mainIvAccount.setImageResource(R.mipmap.tabbar_account_unselected);
                mainTvAccount.setTextColor(getResources().getColor(R.color.c_999999));
                break;
            case 2:
                mainIvMessage.setImageResource(R.mipmap.tabbar_message_unselected);
                mainTvMessage.setTextColor(getResources().getColor(R.color.c_999999));
                break;
            case 3:
                mainIvMe.setImageResource(R.mipmap.tabbar_my_unselected);
                mainTvMe.setTextColor(getResources().getColor(R.color.c_999999));
                break;
            default:
                break;
        }
    }


    /**
     * 点击跳转fragment
     */
    public void fragmentControl() {
        // 切换fragment
        if (currentTabIndex != index) {
            // Order matters: removeBottomColor reads the old currentTabIndex and setBottomColor
            // reads the new index. Example: going from tab 3 to tab 1, tab 3 turns grey and tab 1
            // turns red.
            removeBottomColor();
            setBottomColor();
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // Fragments are hidden rather than replaced, so each keeps its state; the check keeps
            // each one added to the container once.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.main_fl_content, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // Runs even when no switch happened, so the two fields are equal after every call.
        currentTabIndex = index;
    }


    /**
     * 点击事件的监听
     */
    @OnClick({R.id.main_ll_curriculum, R.id.main_ll_account,
            R.id.main_ll_message, R.id.main_ll_me})
    public void onClick(View view) {
        // Each case changes index only at status 1; at statuses 0, 2 and 3 it shows the same
        // message and index keeps its old value.
        switch (view.getId()) {
            case R.id.main_ll_curriculum:
                // 课表

                if (isAuthentication == 1) {
                    //认证通过
                    index = 0;

                } else if (isAuthentication == 0) {
                    //未通过
                    showMessage(getString(R.string.realnameauthentication));
                } else if (isAuthentication == 2) {
                    //正在审核
                    showMessage(getString(R.string.realnameauthentication));
                } else if (isAuthentication == 3) {
                    //拒绝通过
                    showMessage(getString(R.string.realnameauthentication));
                }


                break;

            case R.id.main_ll_account:
                if (isAuthentication == 1) {
                    //认证通过
                    index = 1;

                    // Account data is refreshed before the switch, even when the account tab is
                    // already showing.
                    if (accountFragment != null) {
                        accountFragment.notifyData();
                    }
                } else if (isAuthentication == 0) {
                    //未通过
                    showMessage(getString(R.string.realnameauthentication));
                } else if (isAuthentication == 2) {
                    //正在审核
                    showMessage(getString(R.string.realnameauthentication));
                } else if (isAuthentication == 3) {
                    //拒绝通过
                    showMessage(getString(R.string.realnameauthentication));
                }



                break;
            case R.id.main_ll_message:
                if (isAuthentication == 1) {
                    //认证通过
                    index = 2;
                } else if (isAuthentication == 0) {
                    //未通过
                    showMessage(getString(R.string.realnameauthentication));
                } else if (isAuthentication == 2) {
                    //正在审核
                    showMessage(getString(R.string.realnameauthentication));
                } else if (isAuthentication == 3) {
                    //拒绝通过
                    showMessage(getString(R.string.realnameauthentication));
                }

                break;
            case R.id.main_ll_me:
                if (isAuthentication == 1) {
                    //认证通过
                    index = 3;
                } else if (isAuthentication == 0) {
                    //未通过
                    showMessage(getString(R.string.realnameauthentication));
                } else if (isAuthentication == 2) {
                    //正在审核
                    showMessage(getString(R.string.realnameauthentication));
                } else if (isAuthentication == 3) {
                    //拒绝通过
                    showMessage(getString(R.string.realnameauthentication));
                }

                break;

            default:

                break;
        }

        // The switch runs only at status 1; a tap on the tab already shown leaves the fragments
        // untouched inside fragmentControl.
        if (isAuthentication == 1) {
            //认证通过
            fragmentControl();
        }

    }


    /**
     * 点击两次退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean reback = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t=10000 with exitTime 0 shows the toast and stores 10000. A
            // press at 11500 is 1500 ms later, which is not over 2000, so all activities finish; a
            // press at 13000 would show the toast again instead.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(MainActivity.this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                /**
                 * 关闭所有Activity
                 */
                ScreenManager.getInstance().finishAllActivity();
            }
            // A back key-down is always consumed, so default back handling never finishes this
            // activity directly.
            reback = true;
        } else {
            reback = super.onKeyDown(keyCode, event);
        }
        return reback;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the removal in onStop, so incoming messages reach msgListener only between
        // onResume and onStop.
        MobclickAgent.onResume(this);
        //添加消息回调函数
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    @Override
    protected void onStop() {
        super.onStop();

        //移除消息回调函数
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);

    }


    /**
     * 登陆环信服务器
     */
    public void huanXinLogin(String userName, String password) {

        // Login is asynchronous and the callback runs later; a failure is only logged.
        EMClient.getInstance().login(userName, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                // Stored groups and conversations are loaded only after a successful login.
                EMClient.getInstance().chatManager().loadAllConversations();

                Log.d("main", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.e("main", "登录聊天服务器失败！");
            }
        });


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every activity result to the share library so its login and share flows receive
        // their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what the share library holds for this activity once it is destroyed.
        UMShareAPI.get(this).release();


    }

    @Override
    public void onAuthenticationListener(int isAuthentication) {
        // Only stores the new status; the bar and the shown fragment change on the next tab tap.
        this.isAuthentication = isAuthentication ;
    }

}
