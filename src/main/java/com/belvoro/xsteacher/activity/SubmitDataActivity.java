/*
 * Collects a study material entry: a type picked in DataTypeActivity, a price, a title, text
 * content and images taken from the album or the camera. Submit checks these in order, then
 * uploads the images through ImageUtils.postImage and posts the form, with the returned image
 * string, to HttpUrl.SubmitData. On success it sets result 456 with isRefresh true and finishes.
 * dataFileList mirrors the image tiles in glUploadPic. submitFlag blocks repeat submits while
 * requests are pending. picFile carries the camera target from selectPic into onActivityResult.
 */
package com.belvoro.xsteacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.CompressImageUtil;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.ImageUtils;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.CustomDialog;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.runtimepermissions.PermissionUtils;
import com.belvoro.xsteacher.runtimepermissions.PermissionsManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 提交学习资料
 */

public class SubmitDataActivity extends BaseActivity {
    @Bind(R.id.submitdata_ll_data_type)
    protected LinearLayout llDataType;
    @Bind(R.id.submit_tv_data_type)
    protected TextView tvDataType;
    @Bind(R.id.uploaddata_gl_uploadpic)
    protected GridLayout glUploadPic;
    @Bind(R.id.submitdata_et_input_context)
    protected EditText etInputContext;
    @Bind(R.id.submitdata_et_input_title)
    protected EditText etInputTitle;
    @Bind(R.id.submitdata_et_data_price)
    protected EditText etPrice;
    /**
     * Files of the chosen images in the order added. Each image tile is tagged with its File, so
     * deleting a tile removes that same entry, and submit needs at least one.
     */
    private List<File> dataFileList = new ArrayList<>();
    /**
     * Built on the first selectPic call and reused afterwards, so its listeners are wired only
     * once.
     */
    private CustomDialog dialogPic;
    private Bitmap picBitmap;
    /**
     * For a camera shot this is set before the capture starts, so onActivityResult can find the
     * written photo. Both result branches then replace it with the file returned by radioImage.
     */
    private File picFile;
    private String picPath;
    private LoadingDialog loadingDialog;
    /**
     * Cleared when the image upload starts and set back on every error or final response. While it
     * is false, extra taps on submit do nothing.
     */
    private boolean submitFlag = true;
    /**
     * Set only from the DataTypeActivity result. While it or materialName is still empty, submit
     * refuses with the reselect-type message.
     */
    private String materialId = "";
    private String materialName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_submit_data);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("提交资料");
        loadingDialog = new LoadingDialog(this);
        // Tiles are 138 by 138 with margins of 10. The add tile made here is the grid's last
        // child, and addView inserts image tiles in front of it.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(138, 138);
        GridLayout.LayoutParams glParams = new GridLayout.LayoutParams(llParams);
        glParams.rightMargin = 10;
        glParams.leftMargin = 10;
        glParams.topMargin = 10;
        glParams.bottomMargin = 10;
        // This tile carries no File tag. Tapping it opens the picture source dialog.
        View view = View.inflate(SubmitDataActivity.this, R.layout.layout_insert_image, null);
        view.setLayoutParams(glParams);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPic();
            }
        });
        glUploadPic.addView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below, so Umeng analytics sees this screen's start and end.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.submitdata_ll_data_type, R.id.submitdata_tv_submit})
    public void onClick(View view) {
        // All four inputs are read before the switch, even for the type-selection click, which
        // does not use them.
        String priceStr = etPrice.getText().toString();
        String titleStr = etInputTitle.getText().toString();
        String inputStr = etInputContext.getText().toString();
        String materialType = tvDataType.getText().toString();
        switch (view.getId()) {
            case R.id.submitdata_ll_data_type:
                Intent intent = new Intent(SubmitDataActivity.this, DataTypeActivity.class);
                // Request code 451 is matched in onActivityResult together with result code 452.
                startActivityForResult(intent, 451);
                break;
            case R.id.submitdata_tv_submit:
                // The checks run in a fixed order: price present, price not negative, title,
                // content, at least one image. The first failure shows its message and stops.
                if (!TextUtils.isEmpty(materialType) && !TextUtils.isEmpty(materialName) && !TextUtils.isEmpty(materialId)) {
                    try {
                        if (TextUtils.isEmpty(priceStr)) {
                            showMessage("请输入价格");
                            break;
                        } else if ((Double.parseDouble(priceStr)) < 0) {
                            showMessage("请输入有效的金额");
                            break;
                        } else if (TextUtils.isEmpty(titleStr)) {
                            showMessage("请输入标题");
                            break;
                        } else if (TextUtils.isEmpty(inputStr)) {
                            showMessage("请输入资料内容");
                            break;
                        } else if (dataFileList.size() <= 0) {
                            showMessage("请上传学习资料图片");
                            break;
                        } else {
                            // Only the first tap starts the upload. The flag is restored by the
                            // upload or submit callbacks.
                            if (submitFlag) {
                                submitFlag = false;
                                multiplePicUpload(dataFileList);
                            }
                        }
                    } catch (NumberFormatException e) {
                        // A price that is no number, such as "." alone
                        showMessage("请输入有效的金额");
                        return;
                    }
                } else {
                    showMessage("请重新选择学习资料类型");
                }

                break;
        }
    }

    private void selectPic() {
        if (dialogPic == null) {
            dialogPic = new CustomDialog(this, R.layout.dialog_head_gender);
            ((TextView) dialogPic.findViewById(R.id.dialog_head_gender_tv_title)).setText("选择图片");
            TextView tv1 = (TextView) dialogPic.findViewById(R.id.dialog_head_gender_tv_1);
            tv1.setText("相册");
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The album picker is launched, and the dialog dismissed, only inside
                    // onGranted.
                    PermissionUtils.storage(SubmitDataActivity.this, new PermissionUtils.OnPermissionResult() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, PublicStaticData.CHOOSE_FROM_ALBUM);
                            dialogPic.dismiss();
                        }
                    });
                }
            });
            TextView tv2 = (TextView) dialogPic.findViewById(R.id.dialog_head_gender_tv_2);
            tv2.setText("相机");
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.cameraAndStorage(SubmitDataActivity.this, new PermissionUtils.OnPermissionResult() {
                        @Override
                        public void onGranted() {
                            File dir = new File(PublicStaticData.picFilePath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // The millisecond timestamp gives each capture a new file name in the
                            // picture directory.
                            String picName = System.currentTimeMillis() + ".jpg";
                            picPath = PublicStaticData.picFilePath + picName;
                            picFile = new File(picPath);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes the full image to picFile, so the camera branch of
                            // onActivityResult reads picFile instead of the returned intent.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile));
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            startActivityForResult(intent, PublicStaticData.CHOOSE_FROM_CAMERA);
                            dialogPic.dismiss();
                        }
                    });
                }
            });
        }
        dialogPic.show();
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album URI is turned into a file path, the file is passed through radioImage and the
        // result is decoded for the preview. Both picture branches end in addView with the same
        // file.
        if (requestCode == PublicStaticData.CHOOSE_FROM_ALBUM && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            picPath = CompressImageUtil.getRealFilePath(this, uri);
            picFile = CompressImageUtil.radioImage(new File(picPath));
            picBitmap = BitmapFactory.decodeFile(picFile.getAbsolutePath());
            addView(picBitmap, picFile);
        } else if (requestCode == PublicStaticData.CHOOSE_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            // This relies on picFile having been set in selectPic before the capture was launched.
            picFile = CompressImageUtil.radioImage(picFile);
            picBitmap = BitmapFactory.decodeFile(picFile.getAbsolutePath());
            addView(picBitmap, picFile);
        }
        // This is a separate if, not an else-if, for the type picker's 451 and 452 pair. The
        // chosen name goes into tvDataType, which the submit check later reads.
        if (requestCode == 451 && resultCode == 452) {
            materialId = data.getStringExtra("materialId");
            materialName = data.getStringExtra("materialName");
            tvDataType.setText(materialName);
        }
    }

    public void addView(Bitmap bitmap, File file) {
        // The file is added to the list before its tile is built. The tile's tag holds this same
        // object, so the delete handler removes exactly it.
        dataFileList.add(file);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(138, 138);
        GridLayout.LayoutParams glParams = new GridLayout.LayoutParams(llParams);
        glParams.rightMargin = 10;
        glParams.leftMargin = 10;
        glParams.topMargin = 10;
        glParams.bottomMargin = 10;
        final View viewParent = View.inflate(this, R.layout.layout_insert_image, null);
        viewParent.setTag(file);
        viewParent.setLayoutParams(glParams);
        ImageView dataPic = (ImageView) viewParent.findViewById(R.id.apply_excellent_teacher_iv_pic);
        ImageView deletePic = (ImageView) viewParent.findViewById(R.id.applicationgoodteacher_iv_delete);
        deletePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                glUploadPic.removeView(viewParent);
                // List.remove(Object) removes the first entry equal to the tag.
                dataFileList.remove((File) viewParent.getTag());
                // Fewer than six children means fewer than five images, so the add tile, still the
                // last child, is shown again. For example, five images plus the add tile make six
                // children; deleting one leaves five and reveals the add tile.
                if (glUploadPic.getChildCount() < 6) {
                    glUploadPic.getChildAt(glUploadPic.getChildCount() - 1).setVisibility(View.VISIBLE);
                }
            }
        });
        dataPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        dataPic.setImageBitmap(bitmap);
        deletePic.setVisibility(View.VISIBLE);
        // Inserting at childCount - 1 places the image just before the add tile that initView put
        // in the grid.
        if (glUploadPic.getChildCount() >= 1) {
            glUploadPic.addView(viewParent, glUploadPic.getChildCount() - 1);
        }
        // Six children (five images plus the add tile) hide the add tile, so the grid stops
        // offering further picks after five images.
        if (glUploadPic.getChildCount() >= 6) {
            glUploadPic.getChildAt(glUploadPic.getChildCount() - 1).setVisibility(View.GONE);
        }

    }

    /**
     * 多张图片上传
     */
    public void multiplePicUpload(List<File> list) {
        // The loading dialog is dismissed on each failure path here. On the success path,
        // submitData's callbacks dismiss it.
        loadingDialog.show();
        ImageUtils.postImage(list, "isDownload")
                .execute(new GenericsCallback<NetBean.MultiPictureEntity>(new JsonGenericsSerializator()) {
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
                            // A code of 0 counts as success. The text fields are read again at
                            // this point, so edits made during the upload are what gets sent. The
                            // uploaded image string comes from getData().getImg().
                            if (response != null && response.getCode() == 0) {
                                String priceStr = etPrice.getText().toString();
                                String titleStr = etInputTitle.getText().toString();
                                String inputStr = etInputContext.getText().toString();
                                submitData(titleStr, priceStr, materialId, inputStr, response.getData().getImg());
                            } else {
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
     * Posts the form fields. teacherId comes from the shared preferences key "userId", or an empty
     * string if that key is absent. The price is sent as typed text, not as the parsed number.
     */
    public void submitData(String title, String price, String dataTypeId, String content, String image) {
        OkHttpUtils
                .post()
                .url(HttpUrl.SubmitData)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("title", title)
                .addParams("price", price)
                .addParams("datumTypeId", dataTypeId)
                .addParams("content", content)
                .addParams("img", image)
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        submitFlag = true;
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        // The flag and dialog are reset before the response is inspected, so every
                        // outcome allows another submit.
                        submitFlag = true;
                        loadingDialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("isRefresh", true);
                                    // Result code 456 with isRefresh true tells the caller to
                                    // reload.
                                    SubmitDataActivity.this.setResult(456, intent);
                                    finish();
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
     * 权限回掉方法 请务必添加这段代码
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Besides the base class, the grant results go to the shared PermissionsManager instance,
        // which tracks the permission requests made through PermissionUtils in selectPic.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
