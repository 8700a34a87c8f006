/*
 * Lists the teacher's class contents in pages inside a pull-to-refresh list. onCreate binds views
 * and builds the list and adapter in initData, creates and shows the loading dialog in initView,
 * then asks for the first page. Pulling down asks for page 1 again, and pulling up asks for the
 * next page. Every reply, good or failed, dismisses the dialog and ends the refresh animation. The
 * page field is shared by both gestures and the reply handler, which advances it only when a page
 * brought rows.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.CourseContentAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.mine.CourseContentBean;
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

/*个人中心-上课内容*/
public class CourseContentActivity extends BaseActivity {
    @Bind(R.id.course_content_lv)
    PullToRefreshListView courseContentLv;
    private CourseContentAdapter courseContentAdapter;
    private List<CourseContentBean.ClassContentBean> classContentList;
    private String teacherId;
    private String tokenId;
    /**
     * Next page to request, starting at 1. It is reset on pull-down and advanced by one after each
     * page that returns rows.
     */
    private int page=1;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setBaseContentView( R.layout.activity_course_content );
        initData();
        initView();
        // Called last, because its reply handlers use the loadingDialog and the adapter made in
        // the two init methods.
        classContent(teacherId,tokenId);
    }

    private void initData(){
        // Binding happens before courseContentLv is used below; the field is null until then.
        ButterKnife.bind( this);
        teacherId= PublicStaticData.sharedPreferences.getString( "userId","" );
        tokenId= PublicStaticData.sharedPreferences.getString( "tokenId","" );
        classContentList=new ArrayList<>(  );
        // The adapter reads classContentList itself, so replies change that list and then notify.
        courseContentAdapter=new CourseContentAdapter( classContentList,this,R.layout.item_course_content );
        courseContentLv.setAdapter( courseContentAdapter );
        courseContentLv.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Back to the first page, so the reply clears the old rows before adding new ones.
                page=1;
                classContent(teacherId,tokenId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
              // Uses the current page, which already points past the last page loaded.
              classContent(teacherId,tokenId);
            }
        } );
    }
    private void initView(){
        loadingDialog=new LoadingDialog( this );
        loadingDialog.show();
        getLeftBackIv();
        getTitleTv().setText( "上课内容" );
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
    /*
    * 获取上课内容列表
    * */
    public void classContent( String teacherId, String tokenId){

        OkHttpUtils
                .post()
                .url(HttpUrl.classContent)
                .addParams("teacherId",teacherId)
                .addParams("tokenId",tokenId)
                .addParams("page",page+"")
                .build()
                .execute(new GenericsCallback<NetBean.CourseContentEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        courseContentLv.onRefreshComplete();
                        LogUtil.e("NetException",e.toString());
                        ToastUtils.showToast(CourseContentActivity.this,getString(R.string.error));
                    }
                    @Override
                    public void onResponse(NetBean.CourseContentEntity response, int id) {
                        loadingDialog.dismiss();
                        courseContentLv.onRefreshComplete();
                        try {
                            if (response.getCode()==0){
                                // Clearing here, inside the success branch, keeps the old rows on
                                // screen if a refresh fails.
                                if (page==1){
                                    classContentList.clear();
                                }
                                // Example with totalPage 2: the first load adds page 1 and sets
                                // page to 2, and a pull-up adds page 2 and sets page to 3. The
                                // next pull-up fails 3 <= 2, so it only shows the no-data toast
                                // and page stays 3.
                                if (page<=response.getData().getTotalPage()&&response.getData().getClassContent().size()>0){
                                    classContentList.addAll(response.getData().getClassContent());
                                    page++;
                                }else {
                                    ToastUtils.showToast(CourseContentActivity.this,getResources().getString(R.string.no_data));
                                }

                                courseContentAdapter.notifyDataSetChanged();
                            }else {
                                ToastUtils.showToast(CourseContentActivity.this,response.getMessage());
                            }
                        }catch (Exception e){
                            // A null response or missing data throws inside the try and lands
                            // here, which only shows a toast.
                            ToastUtils.showToast(CourseContentActivity.this, getString(R.string.exception));
                        }

                    }
                });
    }
}
