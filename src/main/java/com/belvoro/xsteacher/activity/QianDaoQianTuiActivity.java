/*
 * Shows a pull-to-refresh grid of students for one lesson and lets the teacher record each
 * student's sign-in or sign-out. The intent's "whereFrom" extra picks the mode: "banZu" loads a
 * paged list by period id, and "oneToOne" loads a single student entry by order id. Both loaders
 * fill studentSignList, which the adapter shares and renders. A tap in the adapter calls
 * signInSignOutNet, which on success reloads the list so the new status appears. signFlagBl lets
 * only one sign request run at a time, and the loading dialog created in initView is reused for
 * every request.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithDividingLine;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.SignInSignOutAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.entity.signinsignout.BanZuBean;
import com.belvoro.xsteacher.entity.signinsignout.SignStudentBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 签到签退
 */
public class QianDaoQianTuiActivity extends BaseActivity {

	/**
	 * Bound in onCreate; pull-down reloads from the first page and pull-up asks for the next page,
	 * in class mode only.
	 */
	protected @Bind(R.id.sign_cgvw_gridview)
	PullToRefreshGridViewWithDividingLine refreshGridView;

	private LoadingDialog loadingDialog;

	/**
	 * Mode taken from the intent; every loader and refresh branch compares it with "banZu" or
	 * "oneToOne".
	 */
	private String whereFrom = "";
	private String coursesId = "";
	/**
	 * Bean id in one-to-one mode, sent under the "periodId" parameter of the one-to-one request.
	 */
	private String orderInfoId = "";

	/**
	 * Passed to the adapter once; loaders change its contents and call notifyDataSetChanged
	 * instead of replacing the list.
	 */
	private List<SignStudentBean> studentSignList = new ArrayList<>();

	/**
	 * Next page to request in class mode. Loading page 1 leaves it at 2, and so on; pull-down and
	 * a successful sign reset it to 1.
	 */
	private int currentPageIndex = 1 ;

	/**
	 * True while no sign request is pending. A tap clears it and both callbacks set it back, so
	 * taps made while waiting are dropped.
	 */
	private boolean  signFlagBl = true ;

	/**
	 * Time-period id from the "timeId" extra, sent with every class-mode request.
	 */
	private String  periodId = "" ;

	private SignInSignOutAdapter signOutAdapter ;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentView(R.layout.activity_qian_dao_qian_tui);
		ButterKnife.bind(this);
		initView();
		initData();
	}


	private void initView() {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		getLeftBackIv();
		getTitleTv().setText("学生签到");
		if (getIntent() != null) {
			whereFrom = getIntent().getStringExtra("whereFrom");
			// Both modes read only the bean's id, converted to a string.
			BanZuBean  bean = (BanZuBean)getIntent().getSerializableExtra("data");
			if(whereFrom.equals("banZu")){
				coursesId = bean.getId()+"";
				//获取某一时间段
				periodId = getIntent().getStringExtra("timeId")  ;
				loadDataBanZu(1);
			}
			if(whereFrom.equals("oneToOne")){
				orderInfoId = bean.getId()+"";
				loadDataOneToOne();
			}
		}
	}

	private void initData(){

		//签到、签退
		signOutAdapter = new SignInSignOutAdapter(studentSignList,this, R.layout.item_sign_in_sign_out);
		signOutAdapter.setOnSignInSignOutListener(new SignInSignOutAdapter.OnSignInSignOutListener() {
			@Override
			public void signInSignOut(int signType,SignStudentBean bean, View view) {
				if(signFlagBl){
					signFlagBl = false ;
					// The request parameters are strings, so the type and ids are concatenated
					// with "".
					signInSignOutNet(signType + "",bean.getId() +"",bean.getStudent_id() + "",view);
				}
			}
		});
		refreshGridView.setAdapter(signOutAdapter);
		refreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				if(whereFrom.equals("banZu")){
					currentPageIndex = 1 ;
					loadDataBanZu(currentPageIndex);
				}
				if(whereFrom.equals("oneToOne")){
					loadDataOneToOne();
				}
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
						if(whereFrom.equals("banZu")){
							// currentPageIndex already holds the next page number, so no increment
							// happens here.
							loadDataBanZu(currentPageIndex);
						}
			}
		});
	}


	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	//班组上课情况
	public void loadDataBanZu(final int page){

		// The page argument decides whether the list is cleared, while currentPageIndex decides
		// whether the reply is accepted.
		OkHttpUtils.post().url(HttpUrl.studentSign).addParams("periodId", periodId).addParams("page",page + "").
				build().execute(new GenericsCallback<NetBean.SignStudentListEntity>(new JsonGenericsSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				loadingDialog.dismiss();
				refreshGridView.onRefreshComplete();
				LogUtil.e("NetException", e.toString());
				showMessage(getString(R.string.error));

			}

			@Override
			public void onResponse(NetBean.SignStudentListEntity response, int id) {
				loadingDialog.dismiss();
						try {
							if (response.getCode() == 0) {
								List<SignStudentBean> listData = response.getData().getStudentSignList();
										// With totalPage 3, loading page 3 leaves currentPageIndex
										// at 4. A further pull-up fails 4 <= 3 and shows the
										// no-data message, so the list stays as it is.
										if(currentPageIndex <=response.getData().getTotalPage() && listData!=null && listData.size()>0){
											// Takes the server's echoed page number, then adds 1
											// after appending, so the next pull-up asks for the
											// page after it.
											currentPageIndex = response.getData().getPage() ;
											if(page==1){
												studentSignList.clear();
												currentPageIndex =1 ;
											}
												studentSignList.addAll(listData);
												signOutAdapter.notifyDataSetChanged();
												currentPageIndex = currentPageIndex + 1 ;
						                }else{
											showMessage("没有数据");
										}
							}
							// Runs for any response code, ending the spinner even when code is not
							// 0.
							if(refreshGridView.isRefreshing()){
								refreshGridView.onRefreshComplete();
							}
						} catch (Exception e) {
							showMessage(getString(R.string.exception));
						}
			}
		});
	}



	//一对一上课情况
	public void loadDataOneToOne(){
		OkHttpUtils.post().url(HttpUrl.oneToOneStudentSign).addParams("periodId",  orderInfoId ).
				build().execute(new GenericsCallback<NetBean.SignStudentListEntity>(new JsonGenericsSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				loadingDialog.dismiss();
				refreshGridView.onRefreshComplete();
				LogUtil.e("NetException", e.toString());
				showMessage(getString(R.string.error));
			}

			@Override
			public void onResponse(NetBean.SignStudentListEntity response, int id) {
				loadingDialog.dismiss();
				try {
					if (response.getCode() == 0) {
						// A one-to-one lesson has a single entry, which replaces the list
						// contents.
						studentSignList.clear();
						studentSignList.add(response.getData().getStudentOneToOneSignList());
						signOutAdapter.notifyDataSetChanged();
					}else{
						showMessage(response.getMessage());
					}
					if(refreshGridView.isRefreshing()){
						refreshGridView.onRefreshComplete();
					}
				} catch (Exception e) {
					showMessage(getString(R.string.exception));
				}
			}
		});
	}



	//签到签退

	//signFlag  		签到类型
	//signId   			签到标识
	//studentId			学生id
	public void signInSignOutNet(String signFlag ,String signId ,String studentId, final View  view){


		loadingDialog.show();
		OkHttpUtils.post().url(HttpUrl.teacherSign).addParams("signType",signFlag).addParams("signId",signId).addParams("studentId",studentId).build()
				.execute(new GenericsCallback<NetBean.EmptyResultEntity>(new JsonGenericsSerializator()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						// The flag is restored before anything else, so a later tap still works
						// even if the response handling throws.
						signFlagBl = true ;
						loadingDialog.dismiss();
						LogUtil.e("NetException", e.toString());
						showMessage(getString(R.string.error));
					}

					@Override
					public void onResponse(NetBean.EmptyResultEntity response, int id) {
						signFlagBl = true ;
						loadingDialog.dismiss();

						try {
							if(response!=null){
								if (response.getCode()==0) {
									// After success the whole list reloads from page 1, so each
									// student's changed status shows.
									if(whereFrom.equals("banZu")){
										currentPageIndex = 1 ;
										loadDataBanZu(currentPageIndex);
									}
									if(whereFrom.equals("oneToOne")){
										loadDataOneToOne();
									}
								}else{
									showMessage(response.getMessage());
								}
							}else{
								showMessage(getString(R.string.exception));
							}
						} catch (Exception e) {
							showMessage(getString(R.string.exception));
						}
					}
				});
	}

}
