/*
 * Presents a share picker for QQ, WeChat and Sina Weibo and sends a web link through the Umeng
 * ShareAction API. The constructor stores the link data, requests runtime permissions on API 23
 * and up, builds the dialog, wires one click handler per platform and shows the dialog at once, so
 * creating an instance is what displays it. Each click goes through share, which builds a UMWeb
 * from the stored title, description and URL. The outcome comes back through umShareListener and
 * is shown as a toast by tipMessage.
 */
package com.belvoro.xsteacher.myview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShowShareDialog {
    private Context context;
    private Activity activity;
    private String title;
    private String content;
    private String url;
    private CustomDialog customDialog;
    private String iconUrl;
    /**
     * Turns Umeng's result, error and cancel callbacks into toasts, while onStart does nothing. On
     * error, the throwable's message is appended to the failure text when there is a throwable.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            tipMessage(platform,"分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                tipMessage(platform,"分享失败"+t.getMessage());
            } else {
                tipMessage(platform,"分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            tipMessage(share_media,"分享取消");
        }
    };

    public ShowShareDialog(Context context, Activity activity, String iconUrl, String title, String content, String url) {
        this.context = context;
        this.activity = activity;
        this.iconUrl = iconUrl;
        this.title = title;
        this.content = content;
        this.url = url;
        //动态添加权限申请
        if (Build.VERSION.SDK_INT >= 23) {
            // These permissions are requested with code 123 on the given activity, so the results
            // go to that activity's onRequestPermissionsResult. The dialog is built whether or not
            // they are granted.
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.WRITE_APN_SETTINGS
            };
            ActivityCompat.requestPermissions(activity, mPermissionList, 123);
        }

        customDialog = new CustomDialog(context, R.layout.dialog_share, true);
        TextView tvQQ = (TextView) customDialog.findViewById(R.id.share_tv_qq);
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QQ);
            }
        });

        TextView tvWx = (TextView) customDialog.findViewById(R.id.share_tv_weixin);
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
            }
        });

        TextView tvSina = (TextView) customDialog.findViewById(R.id.share_tv_sina);
        tvSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.SINA);
            }
        });
        customDialog.show();
    }

    /**
     * QQ and WeChat are checked for installation first, and the method stops with a toast if the
     * app is absent. Sina has no such check and goes straight to sharing. The dialog is dismissed
     * right after the share is launched, before its callback reports back.
     */
    private void share(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.QQ) {
            if (!UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.showToast(context, "请先安装QQ~");
                return;
            }
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            if (!UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showToast(context, "请先安装微信~");
                return;
            }
        }
        // The thumbnail always comes from a bundled mipmap resource.
        UMImage thumb = new UMImage(this.context, R.mipmap.android_template);
        thumb.setThumb(thumb);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(content);

        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
        customDialog.dismiss();
    }

    /**
     * Platforms other than the three listed get an empty prefix, so the toast shows only the
     * message text.
     */
    private void tipMessage(SHARE_MEDIA platform, String message) {
        String prefix = "";
        if (platform == SHARE_MEDIA.QQ) {
            prefix = "QQ";
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            prefix = "微信";
        } else if (platform == SHARE_MEDIA.SINA) {
            prefix = "新浪微博";
        }

        Toast.makeText(context, prefix + message, Toast.LENGTH_SHORT).show();
    }

}
