/*
 * Loads one study material by its id, fills the shared submit form with it, and lets the teacher
 * change its type, price, title, content and images before saving it again. Images are tracked in
 * two lists: names already stored on the server (oldImgList) and files picked on this screen
 * (dataFileList). Submit checks the form, then either saves at once with the kept names or first
 * uploads the new files and appends the names the upload returns. submitFlag stays false from the
 * start of a save until that save's last callback, so further taps do nothing, and a successful
 * save finishes the screen with result 458.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.materialofstudy.StudyMaterialBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.ImageUtils;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.myview.SelectPicDialog;
import com.belvoro.xsteacher.runtimepermissions.PermissionsManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 修改学习资料: loads a rejected material (extra "studyId"), lets it be edited like
 * SubmitDataActivity (same layout) and resubmits it, returning 458 with "isRefresh".
 */
public class ModifyStudyMaterialActivity extends BaseActivity {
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
     * Read from the "studyId" extra in initView and sent as "id" both when loading and when
     * saving.
     */
    private String studyId;
    private LoadingDialog loadingDialog;
    private SelectPicDialog dialogPic;
    /**
     * True while no save is running. onClick clears it, and each end of the save chain (an error,
     * a failed upload, or either answer from updateMaterial) sets it back.
     */
    private boolean submitFlag = true;
    /**
     * Holds the type id from the loaded bean or from DataTypeActivity's answer. While it is empty,
     * submit stops at the type check.
     */
    private String materialId = "";
    /**
     * Images kept from the material (stored names) and images added here (files). Each tile's tag
     * is its name or file, so deleting a tile removes it from its list.
     */
    private List<String> oldImgList = new ArrayList<>();
    private List<File> dataFileList = new ArrayList<>();

    /**
     * The order matters here: ButterKnife.bind must run before initView, which adds a tile to
     * glUploadPic, and initView must run before loadDetails, which needs studyId and
     * loadingDialog.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_submit_data);
        ButterKnife.bind(this);
        initView();
        loadDetails();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("修改资料");
        studyId = getIntent().getStringExtra("studyId");
        loadingDialog = new LoadingDialog(this);
        // The add-image tile stays the last child; images go in front of it.
        View view = View.inflate(this, R.layout.layout_insert_image, null);
        view.setLayoutParams(tileParams());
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
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Builds a fresh params object for each tile: 138×138 px with a 10 px margin on every side, so
     * each tile takes 158 px of grid space in each direction.
     */
    private GridLayout.LayoutParams tileParams() {
        GridLayout.LayoutParams glParams = new GridLayout.LayoutParams(new LinearLayout.LayoutParams(138, 138));
        glParams.setMargins(10, 10, 10, 10);
        return glParams;
    }

    /**
     * Posts the material id with the teacher id and token from shared preferences. The dialog is
     * dismissed first in both callbacks. A code of 0 fills the form; any other code shows the
     * server's message.
     */
    private void loadDetails() {
        loadingDialog.show();
        OkHttpUtils.post().url(HttpUrl.selectDetails)
                .addParams("id", studyId)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.StudyMaterialEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.StudyMaterialEntity response, int id) {
                        loadingDialog.dismiss();
                        // Any exception while filling the form, for example from a missing data
                        // payload, turns into the generic exception message instead of escaping
                        // the callback.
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

    /**
     * The price is turned into text by concatenating it with "". img is a comma-separated list of
     * stored names, so "a.jpg,b.jpg" becomes two tiles and two entries in oldImgList.
     */
    private void setDataToView(StudyMaterialBean bean) {
        materialId = bean.getDatumTypeId();
        tvDataType.setText(bean.getName());
        etPrice.setText("" + bean.getPrice());
        etInputTitle.setText(bean.getTitle());
        etInputContext.setText(bean.getContent());
        // A null or empty img adds no tiles, so the grid keeps only the add tile.
        if (!TextUtils.isEmpty(bean.getImg())) {
            for (String name : bean.getImg().split(",")) {
                addView(name);
            }
        }
    }

    /**
     * The type row opens DataTypeActivity with request code 451, which onActivityResult checks
     * for. Submit runs its checks in order and shows only the first one that fails.
     */
    @OnClick({R.id.submitdata_ll_data_type, R.id.submitdata_tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitdata_ll_data_type:
                startActivityForResult(new Intent(this, DataTypeActivity.class), 451);
                break;
            case R.id.submitdata_tv_submit:
                // The text is parsed only after the empty check. "-1" fails the range check, "0"
                // passes, and text such as "1.2.3" throws NumberFormatException, which the catch
                // below answers with the same message.
                String priceStr = etPrice.getText().toString();
                try {
                    // Both a type id and a visible type name are required.
                    if (TextUtils.isEmpty(materialId) || TextUtils.isEmpty(tvDataType.getText().toString())) {
                        showMessage("请重新选择学习资料类型");
                    } else if (TextUtils.isEmpty(priceStr)) {
                        showMessage("请输入价格");
                    } else if (Double.parseDouble(priceStr) < 0) {
                        showMessage("请输入有效的金额");
                    } else if (TextUtils.isEmpty(etInputTitle.getText().toString())) {
                        showMessage("请输入标题");
                    } else if (TextUtils.isEmpty(etInputContext.getText().toString())) {
                        showMessage("请输入资料内容");
                    } else if (oldImgList.size() + dataFileList.size() <= 0) {
                        showMessage("请上传学习资料图片");
                    } else if (submitFlag) {
                        // The flag is cleared before any request starts, so a second tap during
                        // the upload or save finds it false and is ignored without a message.
                        submitFlag = false;
                        loadingDialog.show();
                        // With no new files there is nothing to upload, so the kept names are
                        // joined directly, for example ["a.jpg","b.jpg"] → "a.jpg,b.jpg".
                        if (dataFileList.isEmpty()) {
                            updateMaterial(TextUtils.join(",", oldImgList));
                        } else {
                            uploadAndUpdate();
                        }
                    }
                } catch (NumberFormatException e) {
                    showMessage("请输入有效的金额");
                }
                break;
        }
    }

    /**
     * The dialog is created once and reused, because onActivityResult asks this same instance for
     * the picked file.
     */
    private void selectPic() {
        if (dialogPic == null) {
            dialogPic = new SelectPicDialog(this, "选择图片");
        }
        dialogPic.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to the picture dialog, which decides from the request
        // code, result code and data whether a file came back. dialogPic is null if the dialog was
        // never opened.
        File picked = dialogPic == null ? null : dialogPic.getPickedFile(requestCode, resultCode, data);
        if (picked != null) {
            addView(picked);
        }
        // Only the 451 request answered with result 452 carries the new type id and name in its
        // extras.
        if (requestCode == 451 && resultCode == 452) {
            materialId = data.getStringExtra("materialId");
            tvDataType.setText(data.getStringExtra("materialName"));
        }
    }

    /**
     * Adds a tile for a stored image name or a picked File in front of the add tile, which hides at
     * five images.
     */
    private void addView(Object image) {
        // Each image tile is the same layout as the add tile, with its delete button shown.
        final View viewParent = View.inflate(this, R.layout.layout_insert_image, null);
        // The tag is the same object that is added to a list below, so the delete handler can find
        // that entry again with remove(tag).
        viewParent.setTag(image);
        viewParent.setLayoutParams(tileParams());
        ImageView dataPic = (ImageView) viewParent.findViewById(R.id.apply_excellent_teacher_iv_pic);
        ImageView deletePic = (ImageView) viewParent.findViewById(R.id.applicationgoodteacher_iv_delete);
        dataPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Picked files are decoded from their local path, while stored names are loaded by Glide
        // from IMG_URL followed by the name.
        if (image instanceof File) {
            dataFileList.add((File) image);
            dataPic.setImageBitmap(BitmapFactory.decodeFile(((File) image).getAbsolutePath()));
        } else {
            oldImgList.add((String) image);
            Glide.with(this).load(HttpUrl.IMG_URL + image).into(dataPic);
        }
        deletePic.setVisibility(View.VISIBLE);
        deletePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                glUploadPic.removeView(viewParent);
                // Only the list that holds the tag changes. Calling remove on the other list finds
                // nothing and changes nothing.
                oldImgList.remove(viewParent.getTag());
                dataFileList.remove(viewParent.getTag());
                // After the removal the last child is again the add tile, and with fewer than five
                // images left it is shown again.
                glUploadPic.getChildAt(glUploadPic.getChildCount() - 1).setVisibility(View.VISIBLE);
            }
        });
        // Inserting at childCount − 1 places the new tile just before the add tile. For example,
        // with only the add tile present (one child), the first image goes to index 0.
        glUploadPic.addView(viewParent, glUploadPic.getChildCount() - 1);
        // Six children means five images plus the add tile. Adding a fifth image to four hides the
        // add tile. A loaded material with more images shows them all and keeps the add tile
        // hidden.
        if (glUploadPic.getChildCount() >= 6) {
            glUploadPic.getChildAt(glUploadPic.getChildCount() - 1).setVisibility(View.GONE);
        }
    }

    /**
     * Uploads the new images, then saves with the kept names followed by the uploaded ones.
     */
    private void uploadAndUpdate() {
        // All picked files go up in one request.
        ImageUtils.postImage(dataFileList, "isDownload")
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
                        // Kept names come first, then the upload's img value; for example, kept
                        // "a.jpg" and returned "x.jpg" give "a.jpg,x.jpg". With nothing kept, the
                        // returned value is used alone so no leading comma appears.
                        if (response != null && response.getCode() == 0) {
                            String img = TextUtils.join(",", oldImgList);
                            updateMaterial(TextUtils.isEmpty(img) ? response.getData().getImg() : img + "," + response.getData().getImg());
                        } else {
                            // updateMaterial will not run on this path, so the dialog and the flag
                            // must be reset here.
                            loadingDialog.dismiss();
                            submitFlag = true;
                            showMessage(response != null ? response.getMessage() : getString(R.string.exception));
                        }
                    }
                });
    }

    /**
     * Sends the form's current field values, not the loaded ones, together with the assembled
     * image string. Both callbacks release the flag and the dialog. On success the "isRefresh"
     * result lets the caller know to reload.
     */
    private void updateMaterial(String img) {
        OkHttpUtils.post().url(HttpUrl.updateMaterialStudy)
                .addParams("id", studyId)
                .addParams("teacherId", PublicStaticData.sharedPreferences.getString("userId", ""))
                .addParams("title", etInputTitle.getText().toString())
                .addParams("price", etPrice.getText().toString())
                .addParams("datumTypeId", materialId)
                .addParams("content", etInputContext.getText().toString())
                .addParams("img", img)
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
                        submitFlag = true;
                        loadingDialog.dismiss();
                        if (response != null && response.getCode() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("isRefresh", true);
                            setResult(458, intent);
                            finish();
                        } else {
                            showMessage(response != null ? response.getMessage() : getString(R.string.exception));
                        }
                    }
                });
    }

    /**
     * 权限回掉方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the grant results on to PermissionsManager so its pending permission requests
        // receive their outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
