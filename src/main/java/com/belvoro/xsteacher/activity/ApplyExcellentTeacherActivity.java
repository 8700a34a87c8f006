/*
 * Runs the screen where a teacher writes a self-description, attaches up to three material images
 * and applies for excellent-teacher status. onCreate binds views and starts an asynchronous
 * request that fills in the condition list, any earlier description and server-side image names,
 * and the edit state; initView adds the plus tile that the response handler later inserts
 * thumbnails in front of. Images picked through selectPic come back in onActivityResult and go
 * through addView into dataFileList, while server images live in materialPicUrl, and both share
 * llUploadPic and its three-image cap. On submit, new files are uploaded first by
 * multiplePicUpload, whose returned names are merged with the server names and passed to
 * submitApplication. Otherwise the server names are sent directly, and a rejection shows
 * warningDialog.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.ApplicationConditionsAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.applygoodteacher.MismatchConditionBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.CompressImageUtil;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.ImageUtils;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.CustomDialog;
import com.belvoro.xsteacher.myview.ListViewForScrollView;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.runtimepermissions.PermissionUtils;
import com.belvoro.xsteacher.runtimepermissions.PermissionsManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Two lists hold the attached images: dataFileList holds local files not yet uploaded, and
 * materialPicUrl holds names already on the server. The delete icon on each thumbnail edits
 * whichever list its tile came from.
 */
public class ApplyExcellentTeacherActivity extends BaseActivity {

    //自述读描述
    @Bind(R.id.apply_excellent_teacher_et_readme)
    EditText applyExcellentTeacherEtReadme;
    //提交
    @Bind(R.id.apply_excellent_teacher_tv_submit)
    TextView applyExcellentTeacherTvSubmit;
    //申请条件
    @Bind(R.id.applicationgoodteacher_lv_application_conditions)
    ListViewForScrollView lvApplicationConditions;
    //资料图片的上传
    @Bind(R.id.applygoodteacher_ll_upload_pic)
    LinearLayout llUploadPic;

    /**
     * Built lazily on the first selectPic call and reused afterwards, so its listeners are
     * attached only once.
     */
    private CustomDialog dialog_pic;
    //图片路径
    private String picPath="";
    //图片名称
    private String picName = "";
    //图片文件
    private File picFile=null;
    //图片对象
    private Bitmap picBitmap = null;
    //动态添加资料图片的文件
    private List<File> dataFileList = new ArrayList<>();
    //接口获取资料图片url
    private List<String> materialPicUrl = new ArrayList<>();

    // 适配器
    private ApplicationConditionsAdapter conditionsAdapter;
    //防止多次点击
    private boolean submitFlag = true;
    //页面编辑状态
    private int editState = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_apply_excellent_teacher);
        initData();
        initView();
    }

    /**
     * Shown while requests run. After a successful upload it stays open into submitApplication,
     * whose callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;
    private void initData() {
        // Binding must come before applicationConditions, since the response handler writes into
        // the bound views; that handler also relies on initView having already created the plus
        // tile and conditionsAdapter.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        applicationConditions();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("申请优秀教师");

        //添加图片的控件
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(138, 138);
        // The plus tile is 138×138 px with 6 px side margins, the same as each thumbnail, and
        // stays the last child of llUploadPic. Thumbnails are inserted at index childCount-1, just
        // in front of it.
        params.setMargins(6, 0, 6, 0);
        final View view = View.inflate(this, R.layout.layout_insert_image, null);
        view.setLayoutParams(params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPic();
            }
        });
        llUploadPic.addView(view);

        //申请条件适配器
        conditionsAdapter = new ApplicationConditionsAdapter(this);
        lvApplicationConditions.setAdapter(conditionsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking is paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.apply_excellent_teacher_tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_excellent_teacher_tv_submit://点击提交
                String selfDescription =applyExcellentTeacherEtReadme.getText().toString();
                // Whitespace-only input counts as empty, so "   " still shows the prompt and
                // nothing is sent.
                if(selfDescription == null || TextUtils.isEmpty(selfDescription.trim())) {
                    showMessage("请填写申请自述");
                    return;
                }
                // At least one image is required, either a newly picked file or a name loaded from
                // the server.
                if((dataFileList == null ||dataFileList.size() <=0)
                          && (materialPicUrl == null || materialPicUrl.size() <=0)) {
                    showMessage("请上传资料图片");
                    return;
                }
                // submitFlag blocks a second submission while requests are in flight. Each error,
                // non-zero code and exception path in the callbacks, and every response of
                // submitApplication, sets it back to true.
                if(submitFlag) {
                    submitFlag = false;
                    //提交图片文件不为空，上传图片
                    if(dataFileList != null && dataFileList.size() > 0) {
                        // When there are new files, submission continues in multiplePicUpload's
                        // success callback, not here.
                        multiplePicUpload(dataFileList);
                    } else {// 图片文件为空直接提交数据
                        // The loop joins server names with commas and no trailing separator, so
                        // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
                        String materialPicUrlStr = "";
                        for (int i = 0; i < materialPicUrl.size(); i++) {
                            if(i == materialPicUrl.size() -1) {
                                materialPicUrlStr = materialPicUrlStr + materialPicUrl.get(i);
                            } else {
                                materialPicUrlStr = materialPicUrlStr + materialPicUrl.get(i) + ",";
                            }
                        }
                        submitApplication(materialPicUrlStr);
                    }
                }
                break;
        }
    }

    /**
     * 选择图片相册或相机
     */
    private void selectPic() {
        //动态权限判断
        if (dialog_pic == null) {
            // The dialog and both option listeners are set up only on the first call; later calls
            // just show it again.
            dialog_pic = new CustomDialog(this, R.layout.dialog_head_gender);
            ((TextView) dialog_pic.findViewById(R.id.dialog_head_gender_tv_title)).setText("选择头像");
            TextView tv1 = (TextView) dialog_pic.findViewById(R.id.dialog_head_gender_tv_1);
            tv1.setText("相册");
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Album option: once storage permission is granted, it opens the system image
                    // picker. The result returns to onActivityResult under CHOOSE_FROM_ALBUM, and
                    // the dialog closes only after the grant.
                    PermissionUtils.storage(ApplyExcellentTeacherActivity.this, new PermissionUtils.OnPermissionResult() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, PublicStaticData.CHOOSE_FROM_ALBUM);
                            dialog_pic.dismiss();
                        }
                    });

                }
            });

            TextView tv2 = (TextView) dialog_pic.findViewById(R.id.dialog_head_gender_tv_2);
            tv2.setText("相机");
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.cameraAndStorage(ApplyExcellentTeacherActivity.this, new PermissionUtils.OnPermissionResult() {
                        @Override
                        public void onGranted() {
                            // The capture directory must exist before the camera app tries to
                            // write the output file into it.
                            File file = new File(PublicStaticData.picFilePath);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // The name is a millisecond timestamp plus ".jpg", so each capture
                            // gets its own file. picFile is kept in a field because
                            // onActivityResult reads it back.
                            picName = System.currentTimeMillis() + ".jpg";
                            picPath = PublicStaticData.picFilePath + picName;
                            picFile = new File(picPath);
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // The camera writes the photo straight to picFile. The result intent
                            // is not read for the camera case.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile));
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//设置影像品质
                            startActivityForResult(intent, PublicStaticData.CHOOSE_FROM_CAMERA);
                            dialog_pic.dismiss();
                        }
                    });
                }
            });
        }
        dialog_pic.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: the content Uri is resolved to a file path, and the File returned by
        // CompressImageUtil.radioImage is what gets decoded, shown and later uploaded.
        if (requestCode == PublicStaticData.CHOOSE_FROM_ALBUM && resultCode == RESULT_OK) {// 相册选择图片结果
            Uri uri = data.getData();       // 位置
            picPath = CompressImageUtil.getRealFilePath(this, uri);
            picFile = CompressImageUtil.radioImage(new File(picPath));
            picBitmap = BitmapFactory.decodeFile(picFile.getAbsolutePath()); //图片decode成bitmap格式
            addView(picBitmap, picFile);
        } else if (requestCode == PublicStaticData.CHOOSE_FROM_CAMERA && resultCode == RESULT_OK) {// 相机结果
            // Camera result: this reuses picFile, set in selectPic before launch, because the
            // photo was written there.
            picFile = CompressImageUtil.radioImage(picFile);
            picBitmap = BitmapFactory.decodeFile(picFile.getAbsolutePath());
            addView(picBitmap,picFile);
        }
    }

    /**
     * 动态添加控件
     * 动态添加一个资料图片(控件)
     * @param bitmap
     * @param file
     */
    public void addView(Bitmap bitmap, File file) {
        // The same File is added to dataFileList and set as the tile's tag, so the delete handler
        // removes exactly this entry.
        dataFileList.add(file);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(138, 138);
        params.setMargins(6, 0, 6, 0);
        final View viewParent = View.inflate(this, R.layout.layout_insert_image, null);
        viewParent.setTag(file);
        viewParent.setLayoutParams(params);
        ImageView dataPic = (ImageView) viewParent.findViewById(R.id.apply_excellent_teacher_iv_pic);
        ImageView deletePic = (ImageView) viewParent.findViewById(R.id.applicationgoodteacher_iv_delete);
        deletePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llUploadPic.removeView(viewParent);
                dataFileList.remove((File) viewParent.getTag());
                // Example: three thumbnails plus the plus tile make 4 children with the tile
                // hidden. Deleting one leaves 3 children, so the last child, the plus tile,
                // becomes visible again.
                if (llUploadPic.getChildCount() < 4) {// 移除后显示加号
                    llUploadPic.getChildAt(llUploadPic.getChildCount() - 1).setVisibility(View.VISIBLE);
                }
            }
        });
        dataPic.setImageBitmap(bitmap);
        deletePic.setVisibility(View.VISIBLE);
        // Inserting at childCount-1 places the thumbnail before the plus tile. With only the tile
        // present (1 child), it goes in at index 0.
        if(llUploadPic.getChildCount() >= 1) {
            llUploadPic.addView(viewParent,llUploadPic.getChildCount() -1);
        }
        // This enforces the three-image cap: three thumbnails plus the tile make 4 children, so
        // the tile is hidden and nothing more can be added. Server thumbnails count toward this
        // cap too, since they share llUploadPic.
        if (llUploadPic.getChildCount() >= 4) {
            llUploadPic.getChildAt(llUploadPic.getChildCount() - 1).setVisibility(View.GONE);//最多3张
        }
    }

    /**
     * 运行时权限的回调方法
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the default handling, every permission result is handed to the shared
        // PermissionsManager instance.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 申请条件
     */
    public void applicationConditions() {
        // The request is keyed by the userId stored in shared preferences, or an empty string if
        // none is stored.
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.applyExcellentCondition)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId",""))
                .build()
                .execute(new GenericsCallback<NetBean.ApplicationConditionsListEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.ApplicationConditionsListEntity response, int id) {
                        loadingDialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // Everything below, including the description, the images and
                                    // the edit state, is applied only when the condition list is
                                    // non-null.
                                    if (response.getData().getSystemDictionaryList() != null) {
                                        //页面编辑状态
                                        editState = response.getData().getExcellent_audit();
                                        // When the audit state is 2, the submit button is hidden;
                                        // the form stays visible but cannot be sent.
                                        if(editState == 2) {//状态为2时隐藏下方提交按钮
                                            applyExcellentTeacherTvSubmit.setVisibility(View.GONE);
                                        }

                                        String myDescription = response.getData().getDescribes();
                                        if(myDescription != null && !TextUtils.isEmpty(myDescription.trim())) {
                                            applyExcellentTeacherEtReadme.setText(myDescription);
                                        }
                                        String materialStr = response.getData().getApply_data();
                                        if(materialStr != null && !TextUtils.isEmpty(materialStr.trim())) {
                                            // apply_data is a comma-separated list of image names.
                                            // For example, "a.jpg,b.jpg" produces two server
                                            // tiles, and materialPicUrl is replaced rather than
                                            // appended to.
                                            final String[] materialPicArr = materialStr.split(",");
                                            materialPicUrl.clear();
                                            materialPicUrl.addAll(Arrays.asList(materialPicArr));
                                            //动态添加资料图片的控件
                                            for (int i = 0; i < materialPicArr.length; i++) {
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(138, 138);
                                                params.setMargins(6, 0, 6, 0);
                                                final View viewParent = View.inflate(ApplyExcellentTeacherActivity.this, R.layout.layout_insert_image, null);
                                                // The tile is tagged with its name string, so its
                                                // delete icon removes that name from materialPicUrl
                                                // rather than touching dataFileList.
                                                viewParent.setTag(materialPicArr[i]);
                                                viewParent.setLayoutParams(params);
                                                ImageView dataPic = (ImageView) viewParent.findViewById(R.id.apply_excellent_teacher_iv_pic);
                                                ImageView deletePic = (ImageView) viewParent.findViewById(R.id.applicationgoodteacher_iv_delete);
                                                deletePic.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        materialPicUrl.remove((String) viewParent.getTag());
                                                        llUploadPic.removeView(viewParent);
                                                        if (llUploadPic.getChildCount() < 4) {//移除后显示加号
                                                            llUploadPic.getChildAt(llUploadPic.getChildCount() - 1).setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                });
                                                // Names are relative, so HttpUrl.IMG_URL is prefixed
                                                // to load each thumbnail, with the same placeholder
                                                // shown while loading and on failure.
                                                Glide.with(ApplyExcellentTeacherActivity.this)
                                                        .load(HttpUrl.IMG_URL + materialPicArr[i])
                                                        .placeholder(R.mipmap.placeholder_specialevents_small)
                                                        .error(R.mipmap.placeholder_specialevents_small)
                                                        .into(dataPic);
                                                deletePic.setVisibility(View.VISIBLE);
                                                // This uses the same insert-before-tile rule and
                                                // three-image check as addView.
                                                if (llUploadPic.getChildCount() >= 1) {
                                                    llUploadPic.addView(viewParent, llUploadPic.getChildCount() - 1);
                                                }
                                                if (llUploadPic.getChildCount() >= 4) {
                                                    llUploadPic.getChildAt(llUploadPic.getChildCount() - 1).setVisibility(View.GONE);//最多3张
                                                }
                                            }
                                        }
                                        // The adapter is refreshed only when the list has entries;
                                        // an empty list leaves it unchanged.
                                        if (response.getData().getSystemDictionaryList().size() > 0) {
                                            //适配器动态数据加载
                                            conditionsAdapter.setApplicationConditionsList(response.getData().getSystemDictionaryList());
                                            conditionsAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // A non-zero code shows the server's own message.
                                    showMessage(response.getMessage());
                                }
                            } else {
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            // Any exception while applying the response shows the generic
                            // exception text; the loading dialog was already dismissed above.
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }

    /**
     * 多张图片上传
     */
    public void multiplePicUpload(List<File> dataFileList) {
        // All new local files go up in a single request through ImageUtils.postImage. The
        // parameter is the same list as the field.
        loadingDialog.show();
        ImageUtils.postImage(dataFileList).execute(new GenericsCallback<NetBean.MultiPictureEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                submitFlag = true;
                LogUtil.e("NetException", e.toString());
                showMessage(getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.MultiPictureEntity response, int id) {
                try {
                    if (response != null && response.getCode() == 0) {
                        String materialPicUrlStr = "";
                        // The server returns the uploaded names as one comma-separated string.
                        String dataStr = response.getData().getImg();//服务器返回图片字符串(用逗号隔开)
                        String picStr = "";
                        for (int i = 0; i < materialPicUrl.size(); i++) {
                            if(i == materialPicUrl.size() -1) {
                                materialPicUrlStr = materialPicUrlStr + materialPicUrl.get(i);
                            } else {
                                materialPicUrlStr = materialPicUrlStr + materialPicUrl.get(i) + ",";
                            }
                        }
                        // The merge puts server names first, then new uploads: existing "a.jpg"
                        // and returned "b.jpg,c.jpg" give "a.jpg,b.jpg,c.jpg". If both are empty,
                        // picStr stays "".
                        if (!TextUtils.isEmpty(dataStr) && !TextUtils.isEmpty(materialPicUrlStr)) {
                            picStr = materialPicUrlStr + "," + dataStr;//接口数据和动态上传添加数据合并
                        } else if (!TextUtils.isEmpty(materialPicUrlStr) && TextUtils.isEmpty(dataStr)) {
                            picStr = materialPicUrlStr;
                        } else if (TextUtils.isEmpty(materialPicUrlStr) && !TextUtils.isEmpty(dataStr)) {
                            picStr = dataStr;
                        }
                        // The loading dialog stays open here; submitApplication's callbacks
                        // dismiss it.
                        submitApplication(picStr);
                    } else {
                        // A null response or a non-zero code releases the dialog and re-enables
                        // submit without showing a message.
                        loadingDialog.dismiss();
                        submitFlag = true;
                    }
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    submitFlag = true;
                    showMessage(getString(R.string.exception));
                }
            }
        });
    }

    /**
     * 提交申请
     * @param uploadData 资料图片
     */
    public void submitApplication(String uploadData) {
        // The description is sent trimmed. applyData is the comma-separated image list built by
        // the caller.
        String selfDescription =applyExcellentTeacherEtReadme.getText().toString().trim();
        OkHttpUtils.post()
                .url(HttpUrl.applyExcellentTeacher)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId",""))
                .addParams("describe", selfDescription)
                .addParams("applyData", uploadData)
                .build()
                .execute(new GenericsCallback<NetBean.MismatchConditionParentEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        submitFlag = true;
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.MismatchConditionParentEntity response, int id) {
                        // On every response, the dialog is dismissed and submit re-enabled before
                        // the code is checked, so a rejected user can try again.
                        loadingDialog.dismiss();
                        submitFlag = true;
                        try {
                            if (response != null && response.getCode() == 0) {
                                showMessage(response.getMessage());
                                // Code 0 shows the server message and closes the screen.
                                finish();
                            } else if (response != null && response.getCode() == -1) {
                                // Code -1 carries the unmet conditions in its data. Any other code
                                // shows nothing.
                                warningDialog(response.getData().getDiscrepancy());//提示框展示不符合条件数据
                            }
                        } catch (Exception e) {
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }

    /**
     * 不符合条件提示框
     * @param bean 提示框实体
     */
    public void warningDialog(MismatchConditionBean bean) {
        // A null bean shows no dialog. Each call creates a new dialog instance.
        if (bean != null) {
            final CustomDialog warningDialog = new CustomDialog(this, R.layout.dialog_application_conditions_warning);
            TextView okBtn = (TextView) warningDialog.findViewById(R.id.dialog_tv_ok);
            TextView conditionsFirst = (TextView) warningDialog.findViewById(R.id.dialog_conditions_of_satisfaction_1);
            TextView conditionsSecond = (TextView) warningDialog.findViewById(R.id.dialog_conditions_of_satisfaction_2);
            TextView conditionsThird = (TextView) warningDialog.findViewById(R.id.dialog_conditions_of_satisfaction_3);
            TextView conditionsFourth = (TextView) warningDialog.findViewById(R.id.dialog_conditions_of_satisfaction_4);
            LinearLayout llConditions = (LinearLayout)warningDialog.findViewById(R.id.dialog_conditions_of_satisfaction);
            llConditions.setVisibility(View.VISIBLE);

            //数据不为空时添加
            if(!TextUtils.isEmpty(bean.getC10019())) {
                conditionsFirst.setText(Html.fromHtml("已上课时未计达到<font color='#E52D2D'>" + bean.getC10019() + "</font>课时"));
                conditionsFirst.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(bean.getC10020())) {
                conditionsSecond.setText(Html.fromHtml("班组课时未达到<font color='#E52D2D'>" + bean.getC10020() + "</font>课时"));
                conditionsSecond.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(bean.getC10021())) {
                conditionsThird.setText(Html.fromHtml("学生好评率未达到<font color='#E52D2D'>" + bean.getC10021() + "</font>"));
                conditionsThird.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(bean.getC10022())) {
                conditionsFourth.setText(Html.fromHtml("续课率未达到<font color='#E52D2D'>" + bean.getC10022() + "</font>"));
                conditionsFourth.setVisibility(View.VISIBLE);
            }
            // The OK button only dismisses the dialog; the screen stays open for edits and
            // resubmission.
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    warningDialog.dismiss();
                }
            });
            warningDialog.show();
        }
    }
}
