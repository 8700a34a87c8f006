/*
 * Sets up the Hyphenate chat SDK and EaseUI with fixed options, then listens for incoming messages
 * and for connection drops. init is meant to run once through the shared instance. The message
 * listener raises a notification for each message only when no activity is in the foreground.
 * Three disconnect codes end the session: onUserException blanks the stored login keys and
 * restarts the app at LoginActivity in a fresh task.
 */
package com.belvoro.xsteacher.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.util.EMLog;
import com.belvoro.xsteacher.activity.LoginActivity;

import java.util.List;

public class InitHX {

    private Context appContext;
    private EaseUI easeUI;
    public static final String ACCOUNT_REMOVED = "您的环信账户被移除";// 您的环信账户被删除
    public static final String ACCOUNT_CONFLICT = "您的环信账户在其它设备登录";// 您的环信账户在其它设备登录
    public static final String ACCOUNT_FORBIDDEN = "您的环信账户已被禁用";// 您的环信账户已被禁用
    private static InitHX instance = null;

    /**
     * The instance is created lazily under the class lock, so concurrent first calls still share
     * one instance, even though the public constructor allows others.
     */
    public static synchronized InitHX getInstance() {
        if (instance == null) {
            instance = new InitHX();
        }
        return instance;
    }

    public InitHX() {
    }

    /**
     * Call once with an application context. msgListener is added only when EaseUI init
     * succeeds, since it needs easeUI.
     */
    public void init(Context context) {
        // Auto-login is off, friend invitations need approval, read acks are requested, and
        // delivery acks are not.
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAutoLogin(false);
        options.setAcceptInvitationAlways(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);

        // If EaseUI init returns false, appContext, easeUI and both listeners stay unset, and
        // onUserException then does nothing.
        if (EaseUI.getInstance().init(context, options)) {
            appContext = context;
            EMClient.getInstance().setDebugMode(true);
            EMClient.getInstance().init(context, options);
            // get easeui instance
            easeUI = EaseUI.getInstance();
            setGlobalListeners();
            EMClient.getInstance().chatManager().addMessageListener(msgListener);
        }
    }

    /**
     * This listener is created with the object but registered only inside init, after easeUI has
     * been set, so its callbacks can rely on easeUI.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // A batch of three messages received in the background leads to three separate
            // onNewMsg calls.
            for (EMMessage message : messages) {
                // 如果不在应用在前台，则发送通知栏通知
                if (!easeUI.hasForegroundActivies()) {
                    getNotifier().onNewMsg(message);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };


    /**
     * get the global Notifier
     *
     * @return
     */
    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }

    // Global listener
    private void setGlobalListeners() {
        // create the global connection listener
        EMConnectionListener connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {
                EMLog.d("global listener", "onDisconnect" + error);
                // Per the inline comments, 207 means the account was removed, 206 means it logged
                // in on another device, and 305 means it was disabled. Any other code is only
                // logged.
                if (error == 207) {// 账户被移除
                    onUserException(ACCOUNT_REMOVED);
                } else if (error == 206) {// 在其它设备登录
                    onUserException(ACCOUNT_CONFLICT);
                } else if (error == 305) {// 账户被禁用
                    onUserException(ACCOUNT_FORBIDDEN);
                }
            }

            @Override
            public void onConnected() {
            }
        };
        // 注册连接监听
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * Reads PublicStaticData.sharedPreferences without a null check, so that field must be
     * assigned first. The keys are set to empty values rather than removed. commit finishes
     * writing before LoginActivity starts, and the flags clear the old task so the user cannot go
     * back into it.
     */
    protected void onUserException(String stateCode) {
        if (appContext != null) {
            SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
            editor.putString("userId", "");
            editor.putString("mobile", "");
            editor.putString("tokenId", "");
            editor.putBoolean("isSetWithdrawPwd", false);
            editor.commit();
            Intent mIntent = new Intent(appContext, LoginActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.putExtra("clearActivityStack", true);
            mIntent.putExtra("stateCode", stateCode);
            appContext.startActivity(mIntent);
        }
    }
}
