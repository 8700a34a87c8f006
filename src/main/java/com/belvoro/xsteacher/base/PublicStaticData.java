/*
 * Holds process-wide static state: a SharedPreferences handle, file paths, screen size, activity
 * request codes, selection modes, withdraw-screen flags and chat constants. Nothing here assigns
 * sharedPreferences; it must be set before InitHX.onUserException uses it. The mutable fields last
 * only as long as the process.
 */
package com.belvoro.xsteacher.base;

import android.content.SharedPreferences;

public class PublicStaticData {

    public static SharedPreferences sharedPreferences;

    public static final String EXTRA_USER_ID = "userId";

    public static String picFilePath = "";//拍照图片路径
    public static String apkFilePath = "";//APP包路径

    public static int width, height;//获取手机尺寸相关

    public static Boolean isSDCard;

    public static final String SEND_COURSE_CONTENT = "1";

    public static final String BANZU_QIANDAO_QIANTUI = "2";

    public static String outDir;

    //跳转请求码
    public static int CHOOSE_FROM_ALBUM = 1001;//选择相册
    public static int CHOOSE_FROM_CAMERA = 1002;//拍照
    public static int CHOOSE_FROM_CUT = 1003;//裁剪
    public static int CHOOSE_WITHDRAW_ACCOUNT = 1004;//选择提现账户
    public static int SELECT_TIME = 1005;//选择时间

    //单选和多选
    public static int SINGLE_SELECTION = 101; //单选
    public static int MULTI_SELECTION = 102;//多选

    //设置提现账号：账号与安全-页面进入时 建设银行 联行号和支行名称
    public static boolean close_withdraw_bind1 = false;
    public static boolean close_withdraw_bind2 = false;
    //设置提现账号和修改提现账号时 验证码
    public static boolean close_withdraw_bind_get_verification_code = false;

    //环信
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    /**
     * Chat types are numbered 1 to 3: single, group and chat room.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
}
