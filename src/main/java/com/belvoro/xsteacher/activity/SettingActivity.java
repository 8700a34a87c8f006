/*
 * Runs the settings screen for a logged-in user: it shows the cache size and app version, and
 * routes each row tap through onClick. Taps can open the withdraw-account and password screens,
 * clear the cache, check for updates, open the about page or log out. onCreate calls initData
 * first, which binds the views that initView and getVersion then write to. getVersion also fills
 * versionName and versionCode, which checkUpdate later sends to the server. Logout is a chain:
 * logout posts to the server, and on success it clears the stored login keys and calls logoutHX,
 * whose callback opens the login screen.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.DownloadService;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.UpdateApkBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.DataCleanManager;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.CustomDialog;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.runtimepermissions.PermissionUtils;
import com.belvoro.xsteacher.runtimepermissions.PermissionsManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.setting_ll_bind_withdraw_account)
    LinearLayout settingLlBindWithdrawAccount;
    @Bind(R.id.setting_ll_change_withdraw_pwd)
    LinearLayout settingLlChangeWithdrawPwd;
    @Bind(R.id.setting_tv_change_withdraw_pwd)
    TextView settingTvChangeWithdrawPwd;
    @Bind(R.id.setting_ll_change_pwd)
    LinearLayout settingLlChangePwd;
    @Bind(R.id.setting_tv_cache)
    TextView settingTvCache;
    @Bind(R.id.setting_ll_clear_cache)
    LinearLayout settingLlClearCache;
    @Bind(R.id.setting_tv_version)
    TextView settingTvVersion;
    @Bind(R.id.setting_ll_updata_version)
    LinearLayout settingLlUpdataVersion;
    @Bind(R.id.setting_ll_about_us)
    LinearLayout settingLlAboutUs;
    @Bind(R.id.setting_tv_logout)
    TextView settingTvLogout;

    /**
     * Shared by checkUpdate and logout; it is shown before each request and dismissed on that
     * request's outcome paths.
     */
    private LoadingDialog dialog;
    private CustomDialog updateDialog;

    /**
     * True while no logout is running. A logout tap clears it, and each failure path plus
     * logoutHX's success set it back so the user can try again.
     */
    private boolean logoutFlag = true;

    /**
     * Filled by getVersion; if the package lookup fails, these defaults stay and checkUpdate sends
     * ".-1" as the version.
     */
    private String versionName = "";
    private int versionCode = -1;

    /**
     * Read from the "isExcellent" preference; onClick opens the withdrawal screens only when it is
     * 1.
     */
    private int isAuthentication = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_setting);

        // initData binds the views, so it must run before initView and getVersion, which set text
        // on bound fields that are null until then.
        initData();
        initView();
        getVersion();
    }

    private void initData() {
        ButterKnife.bind(this);

        dialog = new LoadingDialog(this);

        // Read only here, so a preference change made while this screen stays open is not seen by
        // onClick.
        isAuthentication = PublicStaticData.sharedPreferences.getInt("isExcellent", 0);

        boolean isSetWithdrawPwd = PublicStaticData.sharedPreferences.getBoolean("isSetWithdrawPwd",
                false);
        // Chooses between the "change" and "set" withdrawal password label. onClick reads the
        // preference again at tap time instead of trusting this label.
        if (isSetWithdrawPwd) {
            settingTvChangeWithdrawPwd.setText("修改提现密码");
        } else {
            settingTvChangeWithdrawPwd.setText("设置提现密码");
        }
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("设置");

        // The cache size lookup may throw; the label then keeps its layout text and the screen
        // still opens.
        try {
            settingTvCache.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause to be called in matching pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.setting_ll_bind_withdraw_account, R.id.setting_ll_change_withdraw_pwd,
            R.id.setting_ll_change_pwd, R.id.setting_ll_clear_cache, R.id.setting_ll_updata_version,
            R.id.setting_ll_about_us, R.id.setting_tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_ll_bind_withdraw_account:
                // Only 1 opens the account list. 0, 2 and 3 all show the same
                // real-name-authentication toast, and any other value does nothing.
                if (isAuthentication == 1) {
                    Intent intentAccount = new Intent(this, WithdrawAccountListActivity.class);
                    intentAccount.putExtra("whereFrom", "SettingActivity");
                    startActivity(intentAccount);
                } else if (isAuthentication == 0) {
                    Toast.makeText(this, getString(R.string.realnameauthentication), Toast.LENGTH_SHORT).show();
                } else if (isAuthentication == 2) {
                    Toast.makeText(this, getString(R.string.realnameauthentication), Toast.LENGTH_SHORT).show();

                } else if (isAuthentication == 3) {
                    Toast.makeText(this, getString(R.string.realnameauthentication), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.setting_ll_change_withdraw_pwd:
                if (isAuthentication == 1) {
                    // Read again at tap time, so a withdrawal password set after onCreate sends
                    // the user to the change screen rather than to phone verification.
                    boolean isSetWithdrawPwd = PublicStaticData.sharedPreferences.getBoolean("isSetWithdrawPwd",
                            false);
                    if (isSetWithdrawPwd) {
                        Intent intent = new Intent(this, ModifyPasswordActivity.class);
                        intent.putExtra("title", "修改提现密码");
                        // Flag "1" goes with the withdrawal-password title; the login-password row
                        // passes "2" to the same activity.
                        intent.putExtra("flag", "1");
                        startActivity(intent);
                    } else {
                        Intent intentWithdrawPwd = new Intent(this,
                                SettingWithdrawPwdPhoneVerificationActivity.class);
                        startActivity(intentWithdrawPwd);
                    }
                } else if (isAuthentication == 0) {
                    Toast.makeText(this, getString(R.string.realnameauthentication), Toast.LENGTH_SHORT).show();
                } else if (isAuthentication == 2) {
                    Toast.makeText(this, getString(R.string.realnameauthentication), Toast.LENGTH_SHORT).show();

                } else if (isAuthentication == 3) {
                    Toast.makeText(this, getString(R.string.realnameauthentication), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.setting_ll_change_pwd:
                Intent intent = new Intent(this, ModifyPasswordActivity.class);
                intent.putExtra("title", "修改登录密码");
                intent.putExtra("flag", "2");
                // Started for a result so onActivityResult can log out after the change; the
                // request code 441 must match the check there.
                startActivityForResult(intent, 441);
                break;
            case R.id.setting_ll_clear_cache:

                // Cleans first, then re-reads the size so the label shows what remains; the
                // success message appears only if that read does not throw.
                DataCleanManager.cleanApplicationData(getApplicationContext());
                try {
                    settingTvCache.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                    showMessage("清除缓存成功");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_ll_updata_version:
                checkUpdate();
                break;
            case R.id.setting_ll_about_us:
                Intent intentAboutUs = new Intent(this, AboutUsActivity.class);
                startActivity(intentAboutUs);
                break;
            case R.id.setting_tv_logout:
                // Clearing the flag before calling logout turns a second tap during the request
                // into a no-op.
                if (logoutFlag) {
                    logoutFlag = false;
                    logout();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 检查更新
     */
    private void checkUpdate() {
        // Sends versionName and versionCode joined by a dot with type "1"; for example, "2.1" and
        // 15 are sent as "2.1.15".
        dialog.show();

        OkHttpUtils
                .post()
                .url(HttpUrl.upDataApp)
                .addParams("versionNum", versionName + "." + versionCode)
                .addParams("type", "1")
                .build()
                .execute(new GenericsCallback<NetBean.UpdateApkEntity>(new
                                                                               JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(SettingActivity.this, getString(R.string.error));
                    }

                    @Override
                    public void onResponse(final NetBean.UpdateApkEntity response, int id) {
                        dialog.dismiss();
                        // Any exception while building the dialog, such as a missing data object,
                        // falls to the catch and shows the generic exception message.
                        try {
                            if (response != null) {
                                // Code 0 builds an OK/Cancel dialog naming the new version; any
                                // other code shows the server's own message instead.
                                if (response.getCode() == 0) {
                                    updateDialog = new CustomDialog(SettingActivity.this, R.layout.dialog_ok_cancel);
                                    TextView dialog_head_gender_tv_1 = (TextView) updateDialog.findViewById(R.id.dialog_head_gender_tv_1);
                                    TextView dialog_tv_cancel = (TextView) updateDialog.findViewById
                                            (R.id.dialog_tv_cancel);
                                    TextView dialog_tv_ok = (TextView) updateDialog.findViewById(R.id.dialog_tv_ok);
                                    dialog_head_gender_tv_1.setText("发现新版本" + response.getData().getVersionNum() + "," +
                                            "是否立即更新？");
                                    dialog_tv_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            updateDialog.dismiss();
                                        }
                                    });
                                    // OK reads the download URL from the captured response, starts
                                    // updateAPK and only then closes the dialog.
                                    dialog_tv_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showMessage("正在为您下载，请稍等...");
                                            updateAPK(response.getData().getUrl());
                                            updateDialog.dismiss();
                                        }
                                    });
                                    updateDialog.show();
                                } else {
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }


    /**
     * 获取版本信息
     */
    public void getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            // Flag 0 asks for no extra package details, since only the name and code are used.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
            // Shown as, for example, "V2.1.15", the same joined form that checkUpdate sends.
            settingTvVersion.setText("V" + versionName + "." + versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 登录密码修改成功，退出
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs out only when request 441 comes back with result 442. This path calls logout
        // directly, without checking or clearing logoutFlag.
        if (requestCode == 441 && resultCode == 442) {
            logout();
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        // On success this dialog stays up through the chat logout and is dismissed in logoutHX's
        // callback.
        dialog.show();

        OkHttpUtils
                .post()
                .url(HttpUrl.logOut)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        logoutFlag = true;
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        ToastUtils.showToast(SettingActivity.this, getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // Blanks the stored identity and login flags before the chat
                                    // logout, so the local session is already over whatever that
                                    // call returns. commit writes synchronously.
                                    SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                                    editor.putString("userId", "");
                                    editor.putString("mobile", "");
                                    editor.putString("tokenId", "");
                                    editor.putBoolean("isSetWithdrawPwd", false);
                                    editor.putBoolean("isLogin", false);
                                    editor.commit();


                                    logoutHX();
                                } else {
                                    // Each failure path restores the flag and closes the dialog so
                                    // logout can be tapped again.
                                    logoutFlag = true;
                                    dialog.dismiss();
                                    showMessage(response.getMessage());
                                }
                            } else {
                                logoutFlag = true;
                                dialog.dismiss();
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            logoutFlag = true;
                            dialog.dismiss();
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }

    public void logoutHX() {
        //退出登录，成功回调，失败回调
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                logoutFlag = true;
                dialog.dismiss();

                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes this activity and the rest of its task, so Back
                // cannot return to the logged-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                        .FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // The app's own logout has already cleared the login, so the login screen opens
                // here too.
                onSuccess();
            }
        });
    }


    /**
     * 下载APK并升级
     */
    private void updateAPK(final String apkUrl) {
        //申请读写权限，授权后创建下载目录，再启动Service下载更新
        PermissionUtils.storage(this, new PermissionUtils.OnPermissionResult() {
            @Override
            public void onGranted() {
                // Creates the download directory, with any missing parents, only when it does not
                // exist yet.
                File file = new File(PublicStaticData.apkFilePath);
                if (!file.exists())
                    file.mkdirs();

                // The APK URL is the only extra handed to DownloadService.
                Intent intent = new Intent(SettingActivity.this, DownloadService.class);
                intent.putExtra("apkUrl", apkUrl);

                startService(intent);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the default handling, passes the requested permissions and their grant results on
        // to PermissionsManager.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
