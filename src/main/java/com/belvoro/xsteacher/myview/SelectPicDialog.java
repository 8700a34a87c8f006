/*
 * Two-option image dialog. Tapping album or camera asks for permission through PermissionUtils;
 * once it is granted, the dialog starts the matching activity for a result and closes. The host
 * activity then passes its result to getPickedFile, which finds the image file and hands it to
 * CompressImageUtil.radioImage for a scaled copy. The camera path writes to picFile, which the
 * same dialog instance must still hold when the result arrives.
 */
package com.belvoro.xsteacher.myview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.myutils.CompressImageUtil;
import com.belvoro.xsteacher.runtimepermissions.PermissionUtils;

import java.io.File;

/**
 * 相册或相机: the image picker of the profile and material screens. The activity forwards its
 * onActivityResult to getPickedFile.
 */
public class SelectPicDialog extends CustomDialog {
    private final Activity activity;
    /**
     * picFile is set only when the camera is chosen, and read only for a camera result.
     */
    private File picFile;

    public SelectPicDialog(final Activity activity, String title) {
        super(activity, R.layout.dialog_head_gender);
        this.activity = activity;
        ((TextView) findViewById(R.id.dialog_head_gender_tv_title)).setText(title);
        TextView tv1 = (TextView) findViewById(R.id.dialog_head_gender_tv_1);
        tv1.setText("相册");
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album needs only storage permission. dismiss runs only after the permission
                // is granted, so after a denial the dialog stays open.
                PermissionUtils.storage(activity, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        activity.startActivityForResult(intent, PublicStaticData.CHOOSE_FROM_ALBUM);
                        dismiss();
                    }
                });
            }
        });
        TextView tv2 = (TextView) findViewById(R.id.dialog_head_gender_tv_2);
        tv2.setText("相机");
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.cameraAndStorage(activity, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        // The folder must exist before the camera app can write the photo into it.
                        File dir = new File(PublicStaticData.picFilePath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // The timestamp name is appended directly to picFilePath, so that path is
                        // expected to end with a separator.
                        picFile = new File(PublicStaticData.picFilePath + System.currentTimeMillis() + ".jpg");
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With EXTRA_OUTPUT the camera writes the full photo to picFile, and the
                        // result intent is not needed for camera results.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile));
                        activity.startActivityForResult(intent, PublicStaticData.CHOOSE_FROM_CAMERA);
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * The picked image, scaled down, for an album or camera result; null for any other result.
     */
    public File getPickedFile(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or capture gives null before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        } else if (requestCode == PublicStaticData.CHOOSE_FROM_ALBUM) {
            // For the album, the returned content Uri is first turned into a file path through the
            // MediaStore data column.
            return CompressImageUtil.radioImage(new File(CompressImageUtil.getRealFilePath(activity, data.getData())));
        } else if (requestCode == PublicStaticData.CHOOSE_FROM_CAMERA) {
            // For the camera, the photo was already written to picFile when the camera was
            // started.
            return CompressImageUtil.radioImage(picFile);
        }
        return null;
    }
}
