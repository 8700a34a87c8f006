/*
 * Lets the user pick courses from a two-level category tree: first-level categories fill the left
 * list, and the second-level categories of the chosen one fill the right list. onCreate reads the
 * title and the single or multi mode from the intent, then initData requests the first-level list.
 * That reply picks the first category and requests its second level; later taps on the left list
 * request again. Both requests post the stored tokenId and share courseId, which marks the
 * category whose reply may still be shown. In multi mode, the title bar's right text returns the
 * selection list to the caller.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.PrimaryClassificationAdapter;
import com.belvoro.xsteacher.adapter.TwoLevelClassificationAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.mine.PrimaryClassificationBean;
import com.belvoro.xsteacher.entity.verified.ThreeCoursesTypeListBean;
import com.belvoro.xsteacher.entity.verified.TwoCoursesTypeListBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myutils.ToastUtils;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**课程分类
 */

public class CourseClassificationActivity extends BaseActivity {
    @Bind(R.id.courseclassification_lvw_primary_classification)
    protected ListView lvwPrimaryClassification;
    @Bind(R.id.courseclassification_lvw_two_level_classification)
    protected ListView lvwTwoLevelClassification;
    /**
     * First-level categories in server order. The left adapter reads this same list, so it is
     * appended to and then notified rather than replaced.
     */
    private List<PrimaryClassificationBean.CoursesTypeBean> courseList;
    /**
     * Second-level categories of the chosen first-level one. The right adapter reads this same
     * list, which is cleared and refilled on each reply.
     */
    private List<TwoCoursesTypeListBean> coursesTypeList;
    private PrimaryClassificationAdapter primaryAdapter;
    private TwoLevelClassificationAdapter twoLevelAdapter;
    /**
     * Courses picked so far. In multi mode it starts with the elements of the caller's
     * "teachCourse" list and is sent back whole under "selectedCourse".
     */
    private ArrayList<ThreeCoursesTypeListBean> selectedCourse=new ArrayList<>();
    private int singleMultiSelection= PublicStaticData.SINGLE_SELECTION;//用来区分单选或多选
    private String titleStr="";//头部标题
    /**
     * Id of the first-level category whose second level is wanted. It stays 0 until the first
     * reply arrives or a row is tapped.
     */
    private int courseId=0;
    private LoadingDialog dialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_course_classification);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        dialog=new LoadingDialog(this);
        if (getIntent()!=null){
            // The intent must carry extras with "viewTitle" and "singleMulti"; a missing int key
            // reads as 0.
            titleStr=getIntent().getExtras().getString("viewTitle");
            singleMultiSelection=getIntent().getExtras().getInt("singleMulti");
        }
        getLeftBackIv();
        getTitleTv().setText(titleStr);
        if (singleMultiSelection==PublicStaticData.MULTI_SELECTION){//如果多选
            selectedCourse.clear();
            // Multi mode also needs "teachCourse", a serialized ArrayList of
            // ThreeCoursesTypeListBean, which seeds the selection.
            selectedCourse.addAll((ArrayList<ThreeCoursesTypeListBean>)getIntent().getExtras().getSerializable("teachCourse"));
            getRightSaveTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("selectedCourse",selectedCourse);
                    intent.putExtras(bundle);
                    // Hands back the live selection list and closes the screen. The save text only
                    // gets this listener in multi mode.
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }

    private void initData() {
        // Read once here and captured by the tap listener, so later requests reuse the same token.
        final String tokenId= PublicStaticData.sharedPreferences.getString("tokenId","");
        getOneCoursesType(tokenId);
        courseList=new ArrayList<>();
        coursesTypeList=new ArrayList<>();
        primaryAdapter=new PrimaryClassificationAdapter(courseList,CourseClassificationActivity.this);
        // The right adapter is told the selection mode and works on coursesTypeList directly.
        twoLevelAdapter=new TwoLevelClassificationAdapter(CourseClassificationActivity.this,singleMultiSelection,coursesTypeList);
        lvwPrimaryClassification.setAdapter(primaryAdapter);
        lvwTwoLevelClassification.setAdapter(twoLevelAdapter);
        primaryAdapter.setOnItemSelectedListener(new PrimaryClassificationAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, View itemView, ViewGroup parent) {
                twoLevelAdapter.notifyDataSetChanged();//刷新listview防止第一次选择第一项之后再选择第二项第一项仍有选中背景
                lvwTwoLevelClassification.setSelection(0);//回到第一项
                // The field is set before the request, so only this category's reply passes the
                // check in getCoursesType.
                courseId=courseList.get(position).getId();
                getCoursesType(courseId+"",tokenId);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟统计
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * 获取一级课程分类的数据，并默认加载第一个的二级分类
     * */
    public void getOneCoursesType(final String tokenId){
        OkHttpUtils
                .post()//get还是post依照后台要求 (大小写)必须一致
                .url(HttpUrl.getOneCoursesType)
                .addParams("tokenId", tokenId)
                .build()
                .execute(new GenericsCallback<NetBean.PrimaryClassificationEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("logoutError", e.toString());
                        // Only logs and toasts; the lists stay empty and no second-level request
                        // is made.
                        ToastUtils.showToast(CourseClassificationActivity.this, getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.PrimaryClassificationEntity response, int id) {

                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    if (response.getData()!=null){
                                        // Appended, not replaced; this request is made once, from
                                        // initData.
                                        courseList.addAll(response.getData().getCoursesType());
                                        primaryAdapter.notifyDataSetChanged();
                                        // An empty category list makes get(0) throw. The catch
                                        // below turns that into the exception toast, and no
                                        // second-level request is made.
                                        courseId=courseList.get(0).getId();//默认为第一个
                                        getCoursesType(courseId+"",tokenId);//打开界面默认获取第一个的数据
                                        }

                                } else {
                                    ToastUtils.showToast(CourseClassificationActivity.this, response.getMessage());
                                }
                            } else
                                ToastUtils.showToast(CourseClassificationActivity.this, getString(R.string.exception));
                        } catch (Exception e) {
                            ToastUtils.showToast(CourseClassificationActivity.this, getString(R.string.exception));
                        }

                    }
                });

    }
    /**
     * 获取课程分类的数据
     * */
    public void getCoursesType(final String courseId, final String tokenId){
        OkHttpUtils
                .post()//get还是post依照后台要求 (大小写)必须一致
                .url(HttpUrl.getCoursesType)
                .addParams("tokenId", tokenId)
                .addParams("courseId",courseId)
                .build()
                .execute(new GenericsCallback<NetBean.TwoLevelClassificationEntity>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        LogUtil.e("logoutError", e.toString());
                        ToastUtils.showToast(CourseClassificationActivity.this, getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.TwoLevelClassificationEntity response, int id) {
                        // An answer for a primary category that is no longer the chosen one is dropped.
                        if (!courseId.equals(CourseClassificationActivity.this.courseId + "")) {
                            // Example: the user taps category 3 and then 5, so the field holds 5.
                            // A late reply for "3" fails the check, so it cannot overwrite the
                            // list for 5.
                            return;
                        }
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    if (response.getData()!=null){
                                        // Cleared first so the right list shows only the current
                                        // category, not those of earlier taps.
                                        coursesTypeList.clear();
                                        coursesTypeList.addAll(response.getData().getCoursesType().getTwoCoursesTypeList());
                                        twoLevelAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    ToastUtils.showToast(CourseClassificationActivity.this, response.getMessage());
                                }
                            } else
                                ToastUtils.showToast(CourseClassificationActivity.this, getString(R.string.exception));
                        } catch (Exception e) {
                            ToastUtils.showToast(CourseClassificationActivity.this, getString(R.string.exception));
                        }

                    }
                });

    }

    /**
     * Returns the list itself, not a copy, so changes made through it are what the save click
     * sends back.
     */
    public List<ThreeCoursesTypeListBean> getSelectedCourse() {
        return selectedCourse;
    }

}
