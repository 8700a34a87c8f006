/*
 * Runs the teacher real-name verification form. On start it fetches the earlier submission and
 * fills the fields and both image grids. Choices made in dialogs and child screens come back
 * through onActivityResult by request code and land in campusBean, organizationBean and
 * selectedCourse. Identity and certificate images each keep a list of local files and a list of
 * server URLs. When a file list reaches two files it is uploaded, and the returned URLs replace
 * that URL list, which is what submit sends. Submit validates in a fixed order and posts the form,
 * while submitFlag blocks a second post during a pending one.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.AddImageGridViewAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.AddPicEntity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.campus.CampusBean;
import com.belvoro.xsteacher.entity.realnameauthentication.CourseInfoBean;
import com.belvoro.xsteacher.entity.verified.OrganizationBean;
import com.belvoro.xsteacher.entity.verified.ThreeCoursesTypeListBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.FileUtils;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.IdcardValidator;
import com.belvoro.xsteacher.myutils.ImageUtils;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.CustomDialog;
import com.belvoro.xsteacher.myview.GridViewForScrollView;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.myview.datewheel.dialog.SelectDateDialog;
import com.belvoro.xsteacher.runtimepermissions.PermissionUtils;
import com.belvoro.xsteacher.runtimepermissions.PermissionsManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 认证
 */
public class VerifiedActivity extends BaseActivity {

    /**
     * These fields are non-private because the generated binder in this package assigns them
     * directly; making one private would break the binding.
     */
    @Bind(R.id.verified_et_name)//姓名
    protected EditText etName;
    @Bind(R.id.verified_et_id_number)//身份证号
    protected EditText etIDNumber;
    @Bind(R.id.verified_tv_sex)//性别
    protected TextView tvSex;
    @Bind(R.id.verified_tv_birthday)//出生日期
    protected TextView tvBirthday;
    @Bind(R.id.verified_tv_select_campus)//选择校区
    protected TextView tvSelectCampus;
    @Bind(R.id.verified_et_course_url)//教学精彩课程URL
    protected EditText etCourseUrl;
    @Bind(R.id.verified_tv_full_time_part_time)//全职/兼职
    protected TextView tvFullTimePartTime;
    @Bind(R.id.verified_tv_course)//教授课程
    protected TextView tvTeachCourse;
    @Bind(R.id.verified_tv_bind_organization)//绑定机构
    protected TextView tvBindOrganization;
    @Bind(R.id.verified_tv_yikaofudao)//是否是艺考辅导教师
    protected TextView tvYiKaoFuDao;
    @Bind(R.id.verified_et_course_url_pwd)//教学精彩课程视频密码
    protected EditText etVideoPwd;
    @Bind(R.id.gradview_add_img_document)//身份证件图片
    protected GridViewForScrollView documentsImg;
    @Bind(R.id.gradview_add_img_certificate)//证书图片
    protected GridViewForScrollView certificateImg;

    /**
     * Each adapter holds the prefilled URL items and the previews of local images. The click
     * handlers and deleteImage treat the adapter's last cell as the add cell.
     */
    private AddImageGridViewAdapter gridviewAdapterDocument;//证件
    private AddImageGridViewAdapter gridviewAdapterCertificate;//证书
    private CustomDialog selectHeadDialog;
    private CustomDialog selectSexDialog;
    private CustomDialog cancelDialog;
    private CustomDialog YiKaoFuDaoDialog;
    private CustomDialog fullTimePartTimeDialog;
    private CustomDialog organizationDialog;//机构dialog
    private CustomDialog documentTypeDialog;
    private LoadingDialog dialog;
    /**
     * Today's date, with a 1-based month, used only as the starting date of the birthday picker.
     */
    private int year, month, day;
    private CampusBean campusBean;// 选择的校区
    private OrganizationBean organizationBean;//机构bean
    /**
     * Holds 男 or 女, as last chosen in the dialog or prefilled from the server. Submit maps it to a
     * code, and the empty default is sent as an empty sex.
     */
    private String sexStr = "";
    /**
     * Local files picked or shot for the identity images, in the order they were added. Reaching
     * two files triggers their upload, and the add cell checks this list, not the URL list, for
     * the two-image limit.
     */
    private List<File> imgFileDocumentList = new ArrayList<>();
    private List<File> imgFileCertificateList = new ArrayList<>();
    /**
     * Course list passed to the course picker and replaced by its answer (request 103). Submit
     * joins these ids, so this list is the real source of teachCourseId.
     */
    private ArrayList<ThreeCoursesTypeListBean> selectedCourse = new ArrayList<>();
    /**
     * Set to false when submit starts a post, and set back to true in both callbacks of that post
     * and in the upload error callback.
     */
    private boolean submitFlag = true;
    /**
     * 0 means no choice has been made yet, and submit refuses to send 0.
     */
    private int jobType = 0;// 1、全职；2、兼职（非全职）
    /**
     * Rebuilt by submit from selectedCourse; onClick empties it first.
     */
    private String teachCourseId = "";// 教授课程id用逗号连接起来

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setting the layout, because every view lookup in the binder is
        // required.
        setBaseContentView(R.layout.activity_verified);
        ButterKnife.bind(this);
        // Restores the camera output path before anything else runs, so a photo result delivered
        // after the activity is recreated can still be found by addFromCamera.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            file = new File(savedInstanceState.getString("cameraFile"));
        }
        // initData creates the loading dialog that queryTeacherInfo, called from initView, shows
        // at once, so this order must hold.
        initData();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that the camera's photo is still found when the system recreates this screen.
        if (file != null) {
            outState.putString("cameraFile", file.getAbsolutePath());
        }
    }

    private void initData() {
        dialog = new LoadingDialog(this);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR); //获取年
        // Calendar months start at 0, so January gives 0 + 1 = 1 for the picker.
        month = c.get(Calendar.MONTH) + 1;//获取月
        day = c.get(Calendar.DATE); //获取日

        // Read from the stored isExcellent value, or 0 when absent; onClick refuses to submit when
        // it is 1 or 3.
        isAuthentication = PublicStaticData.sharedPreferences.getInt("isExcellent", 0);
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.real_name_authentication));

        // The grid adapters must exist before the queryTeacherInfo response adds the prefilled
        // images to them.
        uploadDocument();
        uploadCertificate();

        // Fetches the earlier submission for the stored user id so the form can be prefilled; an
        // empty id is sent when none is stored.
        queryTeacherInfo(PublicStaticData.sharedPreferences.getString("userId", ""));

        if (getIntent() != null) {
            int verifiedState = getIntent().getIntExtra("verifiedState", 0);
            // Only state 2 changes the view, revealing the rejection reason. Every other value,
            // including the default 0 when the extra is missing, leaves the layout as inflated.
            switch (verifiedState) {
                case 0:
                    break;
                case 1:
                    break;
                case 2://显示拒绝的理由
                    verifiedLlReason.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the MobclickAgent analytics agent, which expects each onResume
        // to be paired with the onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Sent as given: set to 1 or 0 by the coach dialog, or taken from the prefilled is_coach flag.
     */
    private int isCoach = 0;//是否是艺考辅导老师：0：否;1:是
    /**
     * Set in initData; the values 1 and 3 block submitting.
     */
    private int isAuthentication = 0;

    @OnClick({R.id.verified_tv_submit, R.id.verified_tv_sex, R.id.verified_tv_birthday, R.id.verified_tv_select_campus,
            R.id.verified_tv_full_time_part_time, R.id.verified_ll_teach_course, R.id.verified_tv_bind_organization,
            R.id.verified_tv_yikaofudao})
    public void onClick(View view) {
        // All field texts are read before the switch, so the submit branch works on the values
        // shown at the moment of the tap; the other branches ignore them.
        final String name = etName.getText().toString();
        final String IDNumber = etIDNumber.getText().toString();
        final String sex = tvSex.getText().toString();
        final String birthday = tvBirthday.getText().toString();
        final String url = etCourseUrl.getText().toString();
        final String pwd = etVideoPwd.getText().toString();
        final String jobTypeStr = tvFullTimePartTime.getText().toString();
        final String campus = tvSelectCampus.getText().toString();
        final String teachCourse = tvTeachCourse.getText().toString();
        final String YiKaoFuDao = tvYiKaoFuDao.getText().toString();
        // Emptied on every click so the submit branch rebuilds it from selectedCourse alone. The
        // id string set by queryTeacherInfo is therefore replaced at the first click.
        teachCourseId = "";
        switch (view.getId()) {
            case R.id.verified_tv_sex://性别
                // A new dialog is built on each tap. A choice sets both the label and sexStr, and
                // submit reads sexStr, not the label, to pick the code.
                selectSexDialog = new CustomDialog(VerifiedActivity.this, R.layout.dialog_select_sex);
                selectSexDialog.setCanceledOnTouchOutside(true);
                selectSexDialog.findViewById(R.id.dialog_select_tv2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//男
                        sexStr = "男";
                        tvSex.setText(sexStr);
                        selectSexDialog.dismiss();
                    }
                });
                selectSexDialog.findViewById(R.id.dialog_select_tv3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//女
                        sexStr = "女";
                        tvSex.setText(sexStr);
                        selectSexDialog.dismiss();
                    }
                });
                selectSexDialog.show();
                break;
            case R.id.verified_tv_birthday://选择出生日期
                final SelectDateDialog mSelectDateDialog = new SelectDateDialog(this);
                mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
                    @Override
                    public boolean onSure(int year, int month, int day, long time) {
                        // Formats the picker's millisecond time as four-digit year, two-digit
                        // month and two-digit day joined by hyphens, the form sent as birthday.
                        SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        tvBirthday.setText(birthdayFormat.format(time));
                        return false;
                    }

                    @Override
                    public boolean onCancel() {
                        return false;
                    }
                });
                // The picker opens at today's date from initData.
                mSelectDateDialog.show(year, month, day);
                break;
            case R.id.verified_tv_select_campus://选择校区
                Intent intent = new Intent(this, SelectCampusActivity.class);
                intent.putExtra("whereFrom", "VerifiedActivity");
                // The campus screen answers with result code 342 rather than RESULT_OK, and
                // onActivityResult checks exactly that pair.
                startActivityForResult(intent, 341);
                break;

            case R.id.verified_tv_bind_organization://绑定机构
                // The organization list is filtered by the campus's city id, so a campus must
                // exist first, either chosen here or prefilled by queryTeacherInfo.
                if (campusBean != null) {
                    Intent intent2 = new Intent(VerifiedActivity.this, BindingOrganizationActivity.class);
                    intent2.putExtra("cityId", campusBean.getDictionaryMiAreaCityid());
                    // The answer comes back with result code 551 and is handled apart from the
                    // RESULT_OK branch in onActivityResult.
                    startActivityForResult(intent2, 550);
                } else {
                    showMessage("请先选择校区");
                }
                break;
            case R.id.verified_tv_yikaofudao://是否是艺考辅导老师
                YiKaoFuDaoDialog = new CustomDialog(VerifiedActivity.this, R.layout.dialog_yikao);
                YiKaoFuDaoDialog.setCanceledOnTouchOutside(true);
                YiKaoFuDaoDialog.findViewById(R.id.dialog_select_tv2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//是
                        tvYiKaoFuDao.setText("是");
                        isCoach = 1;
                        YiKaoFuDaoDialog.dismiss();
                    }
                });
                YiKaoFuDaoDialog.findViewById(R.id.dialog_select_tv3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//否
                        tvYiKaoFuDao.setText("否");
                        isCoach = 0;
                        YiKaoFuDaoDialog.dismiss();
                    }
                });
                YiKaoFuDaoDialog.show();
                break;
            case R.id.verified_tv_full_time_part_time://全职/兼职：1、全职；2、兼职（非全职）
                fullTimePartTimeDialog = new CustomDialog(VerifiedActivity.this, R.layout.dialog_full_time_part_time);
                fullTimePartTimeDialog.setCanceledOnTouchOutside(true);
                fullTimePartTimeDialog.findViewById(R.id.dialog_select_tv2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//全职
                        tvFullTimePartTime.setText("全职");
                        // jobType holds the code that is submitted; the label is only what the
                        // user sees.
                        jobType = 1;
                        fullTimePartTimeDialog.dismiss();
                    }
                });
                fullTimePartTimeDialog.findViewById(R.id.dialog_select_tv3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//兼职
                        tvFullTimePartTime.setText("兼职");
                        jobType = 2;
                        fullTimePartTimeDialog.dismiss();
                    }
                });
                fullTimePartTimeDialog.show();
                break;
            case R.id.verified_ll_teach_course://教授科目选择
                Intent intent2 = new Intent(this, CourseClassificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("viewTitle", getString(R.string.teach_subject_1));
                // Multi-selection mode, and the current selection is passed along so the picker
                // can start from it; the answer returns under request 103.
                bundle.putInt("singleMulti", PublicStaticData.MULTI_SELECTION);
                bundle.putSerializable("teachCourse", selectedCourse);
                intent2.putExtras(bundle);
                startActivityForResult(intent2, 103);
                break;

            case R.id.verified_tv_submit://提交按钮
                // The values 1 and 3 of the stored isExcellent flag block submitting; any other
                // value, including the default 0, lets the checks run.
                if (isAuthentication != 1
                        && isAuthentication != 3) {

                    // Joins the uploaded URLs with commas, e.g. [a, b] gives "a,b"; an empty list
                    // leaves the string empty.
                    String shenfenzheng = "";
                    String zigezhengshu = "";
                    for (int i = 0; i < zhengjian.size(); i++) {
                        if (i == 0) {
                            shenfenzheng = shenfenzheng + zhengjian.get(i);
                        } else {
                            shenfenzheng = shenfenzheng + "," + zhengjian.get(i);
                        }
                    }
                    for (int i = 0; i < zhengshu.size(); i++) {
                        if (i == 0) {
                            zigezhengshu = zigezhengshu + zhengshu.get(i);
                        } else {
                            zigezhengshu = zigezhengshu + "," + zhengshu.get(i);
                        }
                    }

                    // The checks run in this order and only the first failure shows its message.
                    // The ID number is trimmed for both the empty check and IdcardValidator.
                    if (TextUtils.isEmpty(name)) {
                        showMessage("请输入姓名");
                    } else if (IDNumber == null || TextUtils.isEmpty(IDNumber.trim())) {
                        showMessage("请输入身份证号");
                    } else if (!IdcardValidator.isValidatedAllIdcard(IDNumber.trim())) {
                        showMessage("请输入正确的身份证号");
                    } else if (TextUtils.isEmpty(sex)) {
                        showMessage("请选择性别");
                    } else if (TextUtils.isEmpty(birthday)) {
                        showMessage("请选择出生年月");
                    } else if (TextUtils.isEmpty(campus) || campusBean == null) {
                        showMessage("请选择校区");
                    } else {
                        String videoUrl = url;
                        if (!TextUtils.isEmpty(url) && url.contains("http") && url.contains("==")) {
                            int indexUrl = url.indexOf("http");
                            int indexEndUrl = url.indexOf("==");
                            videoUrl = url.substring(indexUrl, indexEndUrl + 2);
                        }

                        // Each image set needs exactly two server URLs. These exist only after two
                        // local files were uploaded or two URLs were prefilled, so a picked but
                        // not yet uploaded image does not count.
                        if (zhengjian.size() != 2) {
                            showMessage("上传身份证件必须为2张");
                            return;
                        }
                        if (TextUtils.isEmpty(shenfenzheng)) {
                            showMessage("请上传身份证件");
                            return;
                        }
                        if (zhengshu.size() != 2) {
                            showMessage("请上传证书必须为2张");
                            return;
                        }
                        if (TextUtils.isEmpty(zigezhengshu)) {
                            showMessage("请上传资格证书和学位证书");
                            return;
                        }

                        if (TextUtils.isEmpty(YiKaoFuDao) || YiKaoFuDao == null) {
                            showMessage("请选择艺考辅导");
                            return;
                        }

                        // A visible label is not enough: jobType 0 still means no choice was made.
                        if (TextUtils.isEmpty(jobTypeStr) || jobType == 0) {
                            showMessage("请选择全职兼职");
                            return;
                        }

                        // Both the selection list and the course label must be non-empty.
                        if (selectedCourse == null || selectedCourse.size() == 0 || TextUtils.isEmpty(teachCourse)) {
                            showMessage("请选择教授科目");
                            return;
                        }

                        // Joins the course ids with commas, e.g. ids 7 and 9 give "7,9".
                        if (selectedCourse != null && selectedCourse.size() > 0 && !TextUtils.isEmpty(teachCourse)) {
                            for (int i = 0; i < selectedCourse.size(); i++) {
                                if (i == 0) {
                                    teachCourseId += selectedCourse.get(i).getId();
                                } else {
                                    teachCourseId += "," + selectedCourse.get(i).getId();
                                }
                            }
                        }

                        // The flag stays false until a callback of the post resets it, so repeated
                        // taps during a request send only one form.
                        if (submitFlag) {
                            submitFlag = false;

                            String userId = PublicStaticData.sharedPreferences.getString("userId", "");

                            String sex2 = "";
                            // 男 gives "1", 女 gives "2", and anything else gives an empty string.
                            if (sexStr.equals("男")) {
                                sex2 = "1";
                            } else if (sexStr.equals("女")) {
                                sex2 = "2";
                            }
                            // cardType is always "1" and the ID number goes trimmed. An empty URL
                            // or password is sent as an empty string, and a missing organization
                            // or organization id becomes an empty organizationId.
                            submitAuthentication(userId, name, "1", IDNumber.trim(),
                                    sex2, birthday, campusBean.getDictionaryMiAreaCityid(),
                                    TextUtils.isEmpty(videoUrl) ? "" : videoUrl, TextUtils.isEmpty(pwd) ? "" : pwd,
                                    shenfenzheng, zigezhengshu,
                                    organizationBean != null ? (organizationBean.getId() != null ? organizationBean.getId() : "") : "",
                                    isCoach, jobType + "", teachCourseId);
                        }
                    }
                } else {
                    showMessage(getString(R.string.realnameauthentication));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results (401, 411), camera results (402, 412) and course results (103) need
        // RESULT_OK. 401 and 402 feed the identity grid; 411 and 412 feed the certificate grid.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 401:
                case 411:
                    addFromAblum(data, requestCode);
                    break;

                case 402:
                case 412:
                    addFromCamera(requestCode);
                    break;

                case 103:
                    StringBuilder sb = new StringBuilder();
                    selectedCourse.clear();
                    // Replaces the selection with the picker's list instead of merging the two.
                    selectedCourse.addAll((ArrayList<ThreeCoursesTypeListBean>) data.getExtras().getSerializable("selectedCourse"));
                    for (int k = 0; k < selectedCourse.size(); k++) {
                        if (k == 0) {
                            sb.append(selectedCourse.get(k).getName());
                        } else {
                            // Names are shown joined by 、, e.g. A and B give "A、B".
                            sb.append("、" + selectedCourse.get(k).getName());
                        }
                    }
                    tvTeachCourse.setText(sb.toString());
                    break;
            }
        } else if (requestCode == 341 && resultCode == 342) {
            // Reached only when the result is not RESULT_OK, which fits the campus screen's 342
            // code; the chosen campus replaces any prefilled one.
            campusBean = (CampusBean) data.getSerializableExtra("campusData");
            tvSelectCampus.setText(campusBean.getName());
        }

        // Checked on its own, outside the chain above, because 551 is handled in neither branch
        // there; the picked organization replaces any prefilled one.
        if (requestCode == 550 && resultCode == 551) {
            OrganizationBean organizationBeanTemp = (OrganizationBean) data.getSerializableExtra("organizationBean");
            tvBindOrganization.setText(organizationBeanTemp.getOrg_name());
            organizationBean = organizationBeanTemp;
        }
    }

    /**
     * Set by chooseFromCamera before the camera starts and read back in addFromCamera. It is the
     * only record of where the photo was written, and is saved with the instance state.
     */
    private File file;
    private String fileName;

    /**
     * 图片从相册添加
     */
    private void addFromAblum(Intent data, int requestCode) {
        try {
            Uri uri = data.getData();
            // Resolves the picked content URI to a file path that ImageUtils can read.
            String realPath = ImageUtils.getRealFilePath(VerifiedActivity.this, uri);

            // The number and the text are concatenated, so a time of 1000 gives "1000id.jpg" and
            // each pick gets a new file.
            File file = FileUtils.createImageFile(System.currentTimeMillis() + "id.jpg");
            // The scaled copy, not the original, is both previewed and later uploaded.
            File scaledFile = ImageUtils.saveBitmapToFile(realPath, file.getAbsolutePath(), 640, 640);
            Bitmap bitmap = BitmapFactory.decodeFile(scaledFile.getAbsolutePath());


            AddPicEntity bean = new AddPicEntity();
            bean.setImgBitmap(bitmap);

            // The file is added before the size check, so the second image triggers the upload of
            // both; a single image is never uploaded on its own.
            if (requestCode == 401) {
                imgFileDocumentList.add(scaledFile);
                if (imgFileDocumentList.size() == 2) {
                    multiplePicUpload(imgFileDocumentList, 1);
                }
                gridviewAdapterDocument.addItem(bean);
                gridviewAdapterDocument.notifyDataSetChanged();
            } else if (requestCode == 411) {
                imgFileCertificateList.add(scaledFile);
                if (imgFileCertificateList.size() == 2) {
                    multiplePicUpload(imgFileCertificateList, 2);
                }
                gridviewAdapterCertificate.addItem(bean);
                gridviewAdapterCertificate.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception is only printed; no message is shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * 图片从照相机添加
     */
    private void addFromCamera(int requestCode) {
        // file is the path chooseFromCamera gave the camera, or the one restored in onCreate after
        // recreation.
        fileName = file.getAbsolutePath();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // With a factor of 8, a 4000 by 3000 photo decodes as 500 by 375, which at 2 bytes per
            // pixel is 375000 bytes for the preview.
            options.inSampleSize = 8;   //图片长宽设为原来的1/8
            options.inPreferredConfig = Bitmap.Config.RGB_565;  //每个像素占两byte内存

            options.inPurgeable = true;
            //bitmap可以被回收
            options.inInputShareable = true;
            //如果多个Bitmap对象同时引用同一个底层byte[]

            Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);

            AddPicEntity bean = new AddPicEntity();
            bean.setImgBitmap(bitmap);
            // Unlike the album path, the full camera file goes into the upload list; the reduced
            // bitmap is used only for the preview.
            if (requestCode == 402) {
                imgFileDocumentList.add(file);
                if (imgFileDocumentList.size() == 2) {
                    multiplePicUpload(imgFileDocumentList, 1);
                }
                gridviewAdapterDocument.addItem(bean);
                gridviewAdapterDocument.notifyDataSetChanged();
            } else if (requestCode == 412) {
                imgFileCertificateList.add(file);
                if (imgFileCertificateList.size() == 2) {
                    multiplePicUpload(imgFileCertificateList, 2);
                }
                gridviewAdapterCertificate.addItem(bean);
                gridviewAdapterCertificate.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Server URLs, not local paths. They are filled by the prefill response or by an upload,
     * trimmed by deleteImage and joined by submit, which needs exactly two of each kind.
     */
    private List<String> zhengjian = new ArrayList<>();//上传的证件图片
    private List<String> zhengshu = new ArrayList<>();//上传的证书图片

    /**
     * Posts all given files in one request. On code 0 the comma-separated img value becomes the
     * new URL list, for identity images when flag is 1 or certificates when flag is 2, replacing
     * any prefilled URLs. The server message is shown whatever the code is.
     */
    public void multiplePicUpload(List<File> files, final int flag) {
        dialog.show();
        ImageUtils.postImage(files).execute(new GenericsCallback<NetBean.MultiPictureEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                submitFlag = true;
                LogUtil.e("NetException", e.toString());
                showMessage(getString(R.string.error));
            }

            @Override
            public void onResponse(NetBean.MultiPictureEntity response, int id) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        showMessage(response.getMessage());
                        if (response.getCode() == 0) {
                            // For example, "u1,u2" gives two URLs, the count that submit checks.
                            String[] imgUrlArr = response.getData().getImg().split(",");
                            if (flag == 1) {
                                zhengjian.clear();
                                zhengjian.addAll(Arrays.asList(imgUrlArr));
                            } else if (flag == 2) {
                                zhengshu.clear();
                                zhengshu.addAll(Arrays.asList(imgUrlArr));
                            }
                        }
                    } catch (Exception e) {
                        showMessage(getString(R.string.exception));
                    }
                }
            }
        });
    }

    /**
     * 选择图片路径dialog
     */
    public void selectPicDialog(final int requestCodeAlbum, final int requestCodeCamera) {
        // Builds a fresh dialog for each call. The request codes passed in decide which grid the
        // result feeds when it returns through onActivityResult.
        selectHeadDialog = new CustomDialog(VerifiedActivity.this, R.layout.dialog_select_photograph);
        selectHeadDialog.setCanceledOnTouchOutside(true);
        TextView textView = (TextView) selectHeadDialog.findViewById(R.id.dialog_select_tv1);
        textView.setText("选择图片");
        selectHeadDialog.findViewById(R.id.dialog_select_tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//从相册上传
                // The picker starts and the dialog closes only inside onGranted, so if permission
                // is refused the dialog stays open.
                PermissionUtils.storage(VerifiedActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        chooseFromAlbum(requestCodeAlbum);
                        selectHeadDialog.dismiss();
                    }
                });
            }
        });
        selectHeadDialog.findViewById(R.id.dialog_select_tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拍照上传
                PermissionUtils.cameraAndStorage(VerifiedActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        chooseFromCamera(requestCodeCamera);
                        selectHeadDialog.dismiss();
                    }
                });
            }
        });

        selectHeadDialog.show();
    }

    /**
     * 上传身份证件
     */
    private void uploadDocument() {
        // The grid's last cell acts as the add cell. Tapping it opens the picker while fewer than
        // two local files exist, using codes 401 for the album and 402 for the camera.
        gridviewAdapterDocument = new AddImageGridViewAdapter(VerifiedActivity.this);
        documentsImg.setAdapter(gridviewAdapterDocument);
        documentsImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (position == gridviewAdapterDocument.getCount() - 1) {
                    if (imgFileDocumentList.size() >= 2) {
                        showMessage("亲，最多只能选择2张图片哟~");
                    } else if (imgFileDocumentList.size() < 2) {
                        selectPicDialog(401, 402);
                    }
                }
                // Each tap on a cell sets the delete icon's listener on that cell's view here,
                // capturing the tapped position for the later delete.
                view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog = new CustomDialog(VerifiedActivity.this, R.layout.dialog_ok_cancel_layout);
                        cancelDialog.setCanceledOnTouchOutside(false);
                        cancelDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelDialog.dismiss();
                            }
                        });

                        cancelDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // deleteImage runs before notifyDataSetChanged so the grid redraws
                                // without the item.
                                deleteImage(gridviewAdapterDocument, imgFileDocumentList, zhengjian, position);

                                gridviewAdapterDocument.notifyDataSetChanged();
                                cancelDialog.dismiss();
                            }
                        });

                        cancelDialog.show();
                    }
                });
            }
        });
    }

    /**
     * 上传资格证书和学位证书
     */
    private void uploadCertificate() {
        gridviewAdapterCertificate = new AddImageGridViewAdapter(VerifiedActivity.this);
        certificateImg.setAdapter(gridviewAdapterCertificate);
        certificateImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (position == gridviewAdapterCertificate.getCount() - 1) {
                    if (imgFileCertificateList.size() >= 2) {
                        showMessage("亲，最多只能选择2张图片哟~");
                    } else if (imgFileCertificateList.size() < 2) {
                        selectPicDialog(411, 412);
                    }
                }
                view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog = new CustomDialog(VerifiedActivity.this, R.layout.dialog_ok_cancel_layout);
                        cancelDialog.setCanceledOnTouchOutside(false);
                        cancelDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelDialog.dismiss();
                            }
                        });

                        cancelDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteImage(gridviewAdapterCertificate, imgFileCertificateList, zhengshu, position);

                                gridviewAdapterCertificate.notifyDataSetChanged();
                                cancelDialog.dismiss();
                            }
                        });

                        cancelDialog.show();
                    }
                });
            }
        });
    }

    /**
     * Removes the grid's image at the position. Prefilled images come first and carry their URL;
     * the local files follow in the order they were added. Without the deleted file the upload no
     * longer stands, so the URLs are again those of the prefilled images left.
     */
    private void deleteImage(AddImageGridViewAdapter adapter, List<File> files, List<String> urls, int position) {
        // The item is read before it is removed so its URL is still known.
        AddPicEntity image = adapter.getItem(position);
        adapter.removeItem(position);
        // A prefilled image only drops its URL; no local file belongs to it.
        if (image.getImgUrl() != null) {
            urls.remove(image.getImgUrl());
            return;
        }
        // Local files sit between the prefilled items and the last cell. For example, with one
        // prefilled item, files f0 and f1 and the last cell, deleting position 1 leaves a count of
        // 3, and 2 - (3 - 1) = 0 removes f0.
        files.remove(files.size() - (adapter.getCount() - position));
        urls.clear();
        for (int i = 0; i < adapter.getCount() - 1; i++) {
            if (adapter.getItem(i).getImgUrl() != null) {
                urls.add(adapter.getItem(i).getImgUrl());
            }
        }
    }

    /**
     * 从相册中选择
     */
    private void chooseFromAlbum(int requestCode) {
        // Picks from the external images collection, and the chosen item's URI comes back in data
        // for addFromAblum.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * 从手机拍摄
     */
    private void chooseFromCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The long and the int are added as numbers before ".jpg" is appended, so 1000 + 402 gives
        // "1402.jpg".
        file = FileUtils.createImageFile(System.currentTimeMillis() + requestCode + ".jpg");
        // The camera writes the full photo to this file, and addFromCamera finds it only through
        // the file field, so the field must hold this path until the result arrives.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the PermissionsManager singleton as well as to the base
        // class.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 实名认证网络请求
     */
    public void submitAuthentication(String userId,
                                     final String name,
                                     String cardType,
                                     String cardNo,
                                     String sex,
                                     String birthday,
                                     String schoolId,
                                     String courseUrl,
                                     String videoPwd,
                                     String zhengjian,
                                     String zhengshu,
                                     String organizationId,
                                     int isCoach,
                                     String jobType,
                                     String courseTypeId) {
        // The loading dialog is dismissed in both callbacks. Code 0 closes the screen, and any
        // other code shows the server message.
        dialog.show();
        OkHttpUtils.post()
                .url(HttpUrl.sunmitAuthentication)
                .addParams("userId", userId)
                .addParams("teacherName", name)
                .addParams("cardType", cardType)//证件种类
                .addParams("cardNo", cardNo)
                .addParams("sex", sex)//性别：1、男；2、女
                .addParams("birthday", birthday)//生日：yyyy-MM-dd
                .addParams("dictionarySchoolAreaId", schoolId)
                .addParams("typicalCourse", courseUrl)//代表课程的视频的URL
                .addParams("typicalPassword", videoPwd)//代表课程的视频密码
                .addParams("cardImg", zhengjian)
                .addParams("schoolRecordImg", zhengshu)
                .addParams("organizationId", organizationId)
                .addParams("isCoach", isCoach + "")
                .addParams("jobType", jobType)
                .addParams("coursesTypeId", courseTypeId)
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        submitFlag = true;
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.EmptyResultEntity response, int id) {
                        // The flag is reset before anything else, so a rejected form can be
                        // corrected and sent again.
                        submitFlag = true;
                        dialog.dismiss();
                        try {
                            if (response != null) {

                                if (response.getCode() == 0) {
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
     * 查询老师信息
     */
    public void queryTeacherInfo(String userId) {
        // Prefills the form from the earlier submission. Only code 0 fills anything. Each value
        // goes both into its view and into the state submit reads: campusBean, organizationBean,
        // sexStr, isCoach, jobType, the two URL lists and selectedCourse.
        dialog.show();
        OkHttpUtils.post()
                .url(HttpUrl.realSignNoPass)
                .addParams("teacherId", userId)
                .build()
                .execute(new GenericsCallback<NetBean.VerificationAccountUserInfoEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.VerificationAccountUserInfoEntity response, int id) {
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // Built from the record's organization id and name, so submit
                                    // sends the earlier organization unless the user picks
                                    // another.
                                    organizationBean = new OrganizationBean();
                                    organizationBean.setId(response.getData().getRealSignNoPassData().getOrganization_id());
                                    organizationBean.setOrg_name(response.getData().getRealSignNoPassData().getOrg_name());

                                    teachCourseId = response.getData().getRealSignNoPassData().getCourses_type_id();


                                    // Carries the city id that both binding an organization and
                                    // submitting read.
                                    campusBean = new CampusBean();
                                    campusBean.setName(response.getData().getRealSignNoPassData().getSelectRegion());
                                    campusBean.setId(response.getData().getRealSignNoPassData().getDictionary_school_area_id()+"");
                                    campusBean.setDictionaryMiAreaCityid(response.getData().getRealSignNoPassData().getCityId());

                                    // Each comma-separated URL string becomes a URL list and one
                                    // prefilled grid item per URL. These items carry a URL, which
                                    // is how deleteImage tells them apart from local files.
                                    String[] shenfenzheng = response.getData().getRealSignNoPassData().getCard_img().split(",");
                                    String[] zigezhengshu = response.getData().getRealSignNoPassData().getSchool_record_img().split(",");

                                    zhengjian.clear();
                                    zhengjian.addAll(Arrays.asList(shenfenzheng));
                                    zhengshu.clear();
                                    zhengshu.addAll(Arrays.asList(zigezhengshu));

                                    for (int i = 0; i < shenfenzheng.length; i++) {
                                        AddPicEntity bean2 = new AddPicEntity();
                                        bean2.setImgUrl(shenfenzheng[i]);
                                        gridviewAdapterDocument.addItem(bean2);
                                    }
                                    gridviewAdapterDocument.notifyDataSetChanged();

                                    for (int i = 0; i < zigezhengshu.length; i++) {
                                        AddPicEntity bean2 = new AddPicEntity();
                                        bean2.setImgUrl(zigezhengshu[i]);
                                        gridviewAdapterCertificate.addItem(bean2);
                                    }
                                    gridviewAdapterCertificate.notifyDataSetChanged();

                                    etName.setText(response.getData().getRealSignNoPassData().getName());
                                    etIDNumber.setText(response.getData().getRealSignNoPassData().getCard_no());
                                    // Server codes 1 and 2 map to 男 and 女; any other value leaves
                                    // the sex unset.
                                    if(response.getData().getRealSignNoPassData().getSex()==1){
                                        sexStr="男";
                                        tvSex.setText("男");
                                    }else if(response.getData().getRealSignNoPassData().getSex()==2){
                                        sexStr="女";
                                        tvSex.setText("女");
                                    }
                                    tvBirthday.setText(response.getData().getRealSignNoPassData().getBirthday());
                                    tvSelectCampus.setText(response.getData().getRealSignNoPassData().getSelectRegion());
                                    etCourseUrl.setText(response.getData().getRealSignNoPassData().getTypical_course());
                                    etVideoPwd.setText(response.getData().getRealSignNoPassData().getTypical_password());

                                    tvBindOrganization.setText(response.getData().getRealSignNoPassData().getOrg_name());
                                    if (response.getData().getRealSignNoPassData().is_coach()) {
                                        isCoach = 1;
                                        tvYiKaoFuDao.setText("是");
                                    } else {
                                        isCoach = 0;
                                        tvYiKaoFuDao.setText("否");
                                    }
                                    // Taken as given. Only 1 and 2 set a label, so any other value
                                    // leaves the label empty, and submit then rejects the form.
                                    jobType = response.getData().getRealSignNoPassData().getJob_type();
                                    if (jobType == 1) {
                                        tvFullTimePartTime.setText("全职");
                                    } else if (jobType == 2) {
                                        tvFullTimePartTime.setText("兼职");
                                    }

                                    StringBuilder courseStr = new StringBuilder();
                                    List<CourseInfoBean> courseInfoBeanList = response.getData().getCoursesTypeList();
                                    // Each course is appended to selectedCourse, and its name is
                                    // joined with 、 so that A and B show as "A、B".
                                    for (int i = 0; i < courseInfoBeanList.size(); i++) {
                                        ThreeCoursesTypeListBean courseModel = new ThreeCoursesTypeListBean();
                                        courseModel.setId(courseInfoBeanList.get(i).getId());
                                        courseModel.setName(courseInfoBeanList.get(i).getName());
                                        selectedCourse.add(courseModel);
                                        if(i==courseInfoBeanList.size()-1){
                                            courseStr.append(courseInfoBeanList.get(i).getName());
                                        }else {
                                            courseStr.append(courseInfoBeanList.get(i).getName()+"、");
                                        }
                                    }
                                    tvTeachCourse.setText(courseStr.toString());

                                    // The reason is filled in every time, but its layout is
                                    // visible only when verifiedState is 2.
                                    verifiedEtReason.setText(response.getData().getRealSignNoPassData().getRejectReason());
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
     * Package-private like the other bound fields, so the generated binder can assign them.
     */
    @Bind(R.id.verified_et_reason)
    EditText verifiedEtReason;
    @Bind(R.id.verified_ll_reason)
    LinearLayout verifiedLlReason;
}
