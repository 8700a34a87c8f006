/*
 * Lets the user pick a city from a sorted list, then a campus in that city, and returns the choice
 * to the caller with result code 342 under the extra key "campusData". onCreate binds the views,
 * initView reads whereFrom and creates the dialog, and initData requests the cities and wires up
 * the sidebar and SortAdapter. getCityList gives each city a pinyin and an index letter, sorts the
 * cities and hands them to the adapter. When the adapter reports a city tap, a caller tagged
 * "VerifiedActivity" gets the city back at once. Otherwise getCampus fills the tapped row's
 * TagFlowLayout with that city's campuses, and tapping a tag returns that campus.
 */
package com.belvoro.xsteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.CampusAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.campus.CampusBean;
import com.belvoro.xsteacher.entity.verified.CityBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.belvoro.xsteacher.myview.selectcampus.CampusOfCityBean;
import com.belvoro.xsteacher.myview.selectcampus.PinyinComparator;
import com.belvoro.xsteacher.myview.selectcampus.PinyinUtils;
import com.belvoro.xsteacher.myview.selectcampus.SideBar;
import com.belvoro.xsteacher.myview.selectcampus.SortAdapter;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class SelectCampusActivity extends BaseActivity {
    @Bind(R.id.listview_campus)
    protected ListView listViewCampus;
    @Bind(R.id.sidebar)
    protected SideBar sidebar;
    @Bind(R.id.showword_tv_dialog)
    protected TextView wordDialog;

    /**
     * Created in initData after the city request has been started; the sidebar listener and the
     * network callbacks both read it.
     */
    private  SortAdapter sortadapter;

    private LoadingDialog dialog;

    /**
     * A single list that is reused: getCityList clears and refills it, then passes it to the
     * adapter.
     */
    private List<CampusOfCityBean> campusData=new ArrayList<>();

    /**
     * initView replaces this with getStringExtra, which yields null when the extra is absent;
     * onCampusShow checks for that null.
     */
    private String whereFrom="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_select_campus);
        ButterKnife.bind(this);
        initView();
        // initView must run first, because it creates the dialog that getCityList shows and sets
        // whereFrom.
        initData();
    }

    private void initView(){
        getLeftBackIv();
        getTitleTv().setText("选择校区");
        dialog=new LoadingDialog(this);
        if (getIntent()!=null){
            whereFrom=getIntent().getStringExtra("whereFrom");
        }
    }

    private void initData(){
        getCityList();
        sidebar.setTextView(wordDialog);

        //设置右侧SideBar触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = sortadapter.getPositionForSection(s.charAt(0));
                // A result of -1 means there is no position to jump to, and the list is left where
                // it is.
                if(position != -1){
                    listViewCampus.setSelection(position);
                }
            }
        });

        sortadapter=new SortAdapter(this);
        listViewCampus.setAdapter(sortadapter);

        sortadapter.setOnCampusShowListener(new SortAdapter.OnCampusShowListener() {
            @Override
            public void onCampusShow(CampusOfCityBean cityBean, TagFlowLayout mFlowLayout,int position,List<CampusOfCityBean> cityDatas) {
                // Only the exact caller tag "VerifiedActivity" takes this shortcut; a null, blank
                // or different whereFrom falls through to campus selection.
                if (whereFrom!=null&&!TextUtils.isEmpty(whereFrom.trim())&&whereFrom.equals("VerifiedActivity")){
                    // The city itself is packed into a CampusBean with its city ID, name and
                    // province ID, and returned under the same key and result code as a campus
                    // pick, without a campus lookup.
                    CampusBean campusmodel=new CampusBean();
                    campusmodel.setDictionaryMiAreaCityid(cityBean.getCity_ID());
                    campusmodel.setName(cityBean.getCity_name());
                    campusmodel.setDictionaryMiAreaProvinceid(cityBean.getProvinceID());
                    Intent intent=new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("campusData",campusmodel);
                    intent.putExtras(bundle);
                    setResult(342,intent);
                    finish();
                }else {
                    // Tapping a selected city only clears its flag. Tapping another city first
                    // clears every city's flag, and the new city is marked only after its campuses
                    // arrive.
                    if (cityBean.isSelect()){
                        cityBean.setSelect(false);
                        sortadapter.notifyDataSetChanged();
                    }else {
                        for(CampusOfCityBean b:cityDatas){
                            b.setSelect(false);
                        }
                        sortadapter.notifyDataSetChanged();
                        // cityBean is passed along so that the callback can mark it selected once
                        // its campus list is shown.
                        getCampus(cityBean.getCity_ID(),mFlowLayout,cityBean);
                    }
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Matched by the MobclickAgent.onPause call in onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public void getCityList(){
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.getCityList)
                .build()
                .execute(new GenericsCallback<NetBean.CityListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.CityListEntity response, int id) {
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // Clearing first keeps a repeated load from duplicating
                                    // cities.
                                    campusData.clear();
                                    for (CityBean dataBean:response.getData().getpCity()){
                                        String pinyin = PinyinUtils.getPingYin(dataBean.getCityName());// 汉字转换成拼音
                                        // An empty pinyin makes substring throw. The catch below
                                        // then reports an exception, leaving campusData partly
                                        // refilled and the adapter not updated.
                                        String Fpinyin = pinyin.substring(0,1).toUpperCase();// 取拼音首字母并转成大写
                                        CampusOfCityBean campusOfCityBean=new CampusOfCityBean();
                                        campusOfCityBean.setName(dataBean.getCityName());
                                        campusOfCityBean.setPinYin(pinyin);
                                        campusOfCityBean.setCity_ID(dataBean.getCityId());
                                        campusOfCityBean.setCity_name(dataBean.getCityName());
                                        campusOfCityBean.setProvinceID(dataBean.getProvinceid());
                                        campusOfCityBean.setProvince_name(dataBean.getProvinceName());
                                        // Only a single letter A to Z is kept as the index letter,
                                        // and any other first character groups the city under "#".
                                        // For a pinyin of "beijing", the first character
                                        // uppercases to "B", which matches.
                                        if(Fpinyin.matches("[A-Z]")){
                                            campusOfCityBean.setFirstPinYin(Fpinyin);
                                        }else{
                                            campusOfCityBean.setFirstPinYin("#");
                                        }
                                        campusData.add(campusOfCityBean);
                                    }
                                    // Sorting with PinyinComparator happens before the adapter
                                    // gets the list, so the positions the sidebar looks up refer
                                    // to the sorted order.
                                    Collections.sort(campusData, new PinyinComparator());
                                    sortadapter.setCampusOfCityBeen(campusData);
                                    sortadapter.notifyDataSetChanged();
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
     * mFlowLayout is the tag layout of the tapped row and cityBean is its city; both are final so
     * the anonymous callback can capture them.
     */
    public void getCampus(String cityId,final TagFlowLayout mFlowLayout,final CampusOfCityBean cityBean){
        dialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.getCampus)
                .addParams("cityId",cityId)
                .build()
                .execute(new GenericsCallback<NetBean.CampusListEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        LogUtil.e("NetException", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(final NetBean.CampusListEntity response, int id) {
                        dialog.dismiss();
                        try {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // A null list shows the no-campus message and leaves the city
                                    // unselected. An empty list shows the same message, but it
                                    // still installs an empty adapter and marks the city selected.
                                    if(response.getData().getSchoolAreaList()!=null){
                                        if (response.getData().getSchoolAreaList().size()==0){
                                            showMessage("暂无校区");
                                        }
                                        CampusAdapter campusAdapter = new CampusAdapter(SelectCampusActivity.this, response.getData().getSchoolAreaList());
                                        mFlowLayout.setAdapter(campusAdapter);
                                        // Each tag tap returns the campus at that position with
                                        // result code 342 and closes the activity, the same code
                                        // the city shortcut uses.
                                        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                            @Override
                                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                                Intent intent=new Intent();
                                                Bundle bundle = new Bundle();
                                                // The tag position indexes the same list passed to
                                                // CampusAdapter, whose elements are Serializable.
                                                bundle.putSerializable("campusData",response.getData().getSchoolAreaList().get(position));
                                                intent.putExtras(bundle);
                                                setResult(342,intent);
                                                finish();
                                                return true;
                                            }
                                        });
                                        //将当前城市标记为选中
                                        cityBean.setSelect(true);
                                        // Refreshing makes the adapter redraw its rows with the
                                        // new selection flag.
                                        sortadapter.notifyDataSetChanged();
                                    }else {
                                        showMessage("暂无校区");
                                    }
                                } else {
                                    showMessage(response.getMessage());
                                }

                            } else {
                                showMessage(getString(R.string.exception));
                            }
                        } catch (Exception e) {
                            // Any exception raised while handling the response, such as a null
                            // data object, ends here with the generic exception message.
                            showMessage(getString(R.string.exception));
                        }


                    }
                });


    }
}
