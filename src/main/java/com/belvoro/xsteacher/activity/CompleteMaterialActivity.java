/*
 * Loads the teacher's profile from personalInfo as soon as the screen opens, fills the form with
 * it, and posts the edited form to perfectDatas. The head image is chosen through SelectPicDialog
 * and uploaded right away in onActivityResult; the name the server returns is kept in img and sent
 * later by save. sex is set from the loaded profile or from the sex dialog, and save will not post
 * while it is 0. submitFlag keeps save to one request at a time.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.PersonalInfoBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.CircleImageView;
import com.belvoro.xsteacher.myview.CustomDialog;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.myview.SelectPicDialog;
import com.belvoro.xsteacher.runtimepermissions.PermissionsManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * 完善资料: the teacher's own profile. Opened after login (whereFrom "LoginActivity") it goes on
 * to MainActivity once saved; from the home tab it just closes.
 */
public class CompleteMaterialActivity extends BaseActivity {
    @Bind(R.id.completematerial_iv_head)
    CircleImageView ivHead;
    @Bind(R.id.completematerial_et_name)
    EditText etName;
    @Bind(R.id.completematerial_tv_sex)
    TextView tvSex;
    @Bind(R.id.completematerial_et_teach_age)
    EditText etTeachAge;
    @Bind(R.id.completematerial_et_school)
    EditText etSchool;
    @Bind(R.id.completematerial_et_introduce)
    EditText etIntroduce;

    /**
     * Null when the extra is missing. Only the exact value "LoginActivity" triggers the extra step
     * after a save.
     */
    private String whereFrom;
    private LoadingDialog loadingDialog;
    /**
     * Both dialogs are built the first time they are needed and reused after that.
     */
    private SelectPicDialog dialogPic;
    private CustomDialog dialogSex;
    // Stored name of the head image; a new upload replaces it.
    private String img = "";
    // 0 unset, 1 男, 2 女
    private int sex = 0;
    /**
     * Cleared while the perfectDatas request runs and set again in both callbacks.
     */
    private boolean submitFlag = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_complete_material);
        ButterKnife.bind(this);
        initView();
        // This call must come after initView, because it shows loadingDialog, which initView
        // creates.
        loadPersonalInfo();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("完善资料");
        whereFrom = getIntent().getStringExtra("whereFrom");
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.completematerial_ll_head, R.id.completematerial_ll_sex, R.id.completematerial_tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.completematerial_ll_head:
                selectPic();
                break;
            case R.id.completematerial_ll_sex:
                selectSex();
                break;
            case R.id.completematerial_tv_save:
                save();
                break;
        }
    }

    private void loadPersonalInfo() {
        loadingDialog.show();
        OkHttpUtils.post().url(HttpUrl.personalInfo)
                .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.PersonalInfoEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.PersonalInfoEntity response, int id) {
                        loadingDialog.dismiss();
                        // The catch turns a null response or null data, which would otherwise
                        // throw during parsing or in setDataToView, into the generic exception
                        // message.
                        try {
                            if (response.getCode() == 0) {
                                setDataToView(response.getData());
                            } else {
                                showMessage(response.getMessage());
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }

    private void setDataToView(PersonalInfoBean bean) {
        // An empty image name keeps img as "" and leaves the layout's head image in place.
        if (!TextUtils.isEmpty(bean.getImg())) {
            img = bean.getImg();
            showHead();
        }
        etName.setText(bean.getName());
        // A sex of 0 shows a blank label and makes save ask for a sex before it will post.
        sex = bean.getSex();
        tvSex.setText(sex == 1 ? "男" : sex == 2 ? "女" : "");
        etTeachAge.setText(bean.getTeachAge());
        etSchool.setText(bean.getSchool());
        etIntroduce.setText(bean.getIntroduce());
    }

    private void showHead() {
        // The stored name is appended to IMG_URL. The placeholder head is shown while the image
        // loads and also if loading fails.
        Glide.with(this).load(HttpUrl.IMG_URL + img)
                .placeholder(R.mipmap.placeholder_head).error(R.mipmap.placeholder_head).into(ivHead);
    }

    /**
     * 头像: album or camera, as in SubmitDataActivity; the picked image is uploaded at once.
     */
    private void selectPic() {
        if (dialogPic == null) {
            dialogPic = new SelectPicDialog(this, "选择头像");
        }
        dialogPic.show();
    }

    private void selectSex() {
        // The views and listeners are set up only once; later taps just show the same dialog
        // again.
        if (dialogSex == null) {
            dialogSex = new CustomDialog(this, R.layout.dialog_head_gender);
            ((TextView) dialogSex.findViewById(R.id.dialog_head_gender_tv_title)).setText("选择性别");
            TextView tv1 = (TextView) dialogSex.findViewById(R.id.dialog_head_gender_tv_1);
            tv1.setText("男");
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field and the label are set together so that save sends what the user
                    // sees.
                    sex = 1;
                    tvSex.setText("男");
                    dialogSex.dismiss();
                }
            });
            TextView tv2 = (TextView) dialogSex.findViewById(R.id.dialog_head_gender_tv_2);
            tv2.setText("女");
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sex = 2;
                    tvSex.setText("女");
                    dialogSex.dismiss();
                }
            });
        }
        dialogSex.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whether this result carries a picked image is left to the dialog. If the dialog was
        // never opened, nothing is uploaded.
        File picked = dialogPic == null ? null : dialogPic.getPickedFile(requestCode, resultCode, data);
        if (picked != null) {
            uploadHead(picked);
        }
    }

    private void uploadHead(File file) {
        loadingDialog.show();
        // The upload is a multipart post with the file under the field "file" and no user or token
        // parameters.
        OkHttpUtils.post().url(HttpUrl.uploadImage)
                .addFile("file", file.getName(), file)
                .build()
                .execute(new GenericsCallback<NetBean.MultiPictureEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.MultiPictureEntity response, int id) {
                        loadingDialog.dismiss();
                        try {
                            if (response.getCode() == 0) {
                                // img is replaced only on success. A failed upload keeps the
                                // earlier name, so save sends the previous head.
                                img = response.getData().getImg();
                                showHead();
                            } else {
                                showMessage(response.getMessage());
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        // Only name and sex are required. Teaching age, school and introduction are sent trimmed
        // and may be empty.
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入姓名");
        } else if (sex == 0) {
            showMessage("请选择性别");
        } else if (submitFlag) {
            submitFlag = false;
            loadingDialog.show();
            OkHttpUtils.post().url(HttpUrl.perfectDatas)
                    .addParams("userId", PublicStaticData.sharedPreferences.getString("userId", ""))
                    .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                    .addParams("img", img)
                    .addParams("name", name)
                    .addParams("sex", "" + sex)
                    .addParams("teachAge", etTeachAge.getText().toString().trim())
                    .addParams("school", etSchool.getText().toString().trim())
                    .addParams("introduce", etIntroduce.getText().toString().trim())
                    .build()
                    .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadingDialog.dismiss();
                            submitFlag = true;
                            LogUtil.e("NetException", e.toString());
                            showMessage(getString(R.string.error));
                        }

                        @Override
                        public void onResponse(NetBean.EmptyResultEntity response, int id) {
                            loadingDialog.dismiss();
                            submitFlag = true;
                            if (response != null && response.getCode() == 0) {
                                // LoginActivity has finished, so the next screen starts here.
                                if ("LoginActivity".equals(whereFrom)) {
                                    // commit writes synchronously, so isComplete is already stored
                                    // before MainActivity starts.
                                    PublicStaticData.sharedPreferences.edit().putInt("isComplete", 1).commit();
                                    startActivity(new Intent(CompleteMaterialActivity.this, MainActivity.class));
                                }
                                // The screen closes after a successful save whether or not it was
                                // opened from login.
                                finish();
                            } else {
                                showMessage(response != null ? response.getMessage() : getString(R.string.exception));
                            }
                        }
                    });
        }
    }

    /**
     * 权限回掉方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
