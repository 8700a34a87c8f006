/*
 * Shows one study material in a WebView. onCreate first configures the WebView in initData, then
 * initView creates the loading dialog, reads the material id from the intent and calls
 * loadMaterialDetail. That request asks the server for the material's URL, and the WebView loads
 * that URL with the id appended. The loading dialog stays up across both the request and the page
 * load: it is closed in onPageFinished on success, or in the callback on every other outcome.
 */
package com.belvoro.xsteacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.entity.NetBean;
import com.belvoro.xsteacher.mycallback.GenericsCallback;
import com.belvoro.xsteacher.mycallback.JsonGenericsSerializator;
import com.belvoro.xsteacher.myutils.HttpUrl;
import com.belvoro.xsteacher.myutils.LogUtil;
import com.belvoro.xsteacher.myview.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class LearningMaterialsActivity extends BaseActivity {
    @Bind(R.id.learningmaterials_webview)
    protected WebView wvLearningMaterials;
    private LoadingDialog loadingDialog;
    /**
     * Holds the intent's int id as text; it is sent as studyId and also appended to the page URL.
     */
    private String materialsId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_learning_material_web);
        ButterKnife.bind(this);
        // initData runs before initView so the WebView is configured before loadMaterialDetail can
        // hand it a URL.
        initData();
        initView();
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText(getString(R.string.learning_materials));
        loadingDialog = new LoadingDialog(this);
        // getExtras() must be non-null here, so the starting intent has to carry extras; a missing
        // "id" key yields getInt's default 0, giving "0".
        materialsId = getIntent().getExtras().getInt("id") + "";
        loadMaterialDetail();
    }

    private void initData() {
        WebSettings webSettings = wvLearningMaterials.getSettings();
        // JavaScript and pinch zoom are enabled, while setDisplayZoomControls(false) hides the
        // on-screen zoom buttons.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy even if it is stale, and goes to the
        // network only when nothing is cached.
        wvLearningMaterials.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wvLearningMaterials.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wvLearningMaterials.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the dialog that loadMaterialDetail opened once the page has loaded.
                loadingDialog.dismiss();
            }
        });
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
     * Shows the dialog and posts studyId, a fixed type of "1" and the stored tokenId, which is an
     * empty string when none is saved.
     */
    public void loadMaterialDetail() {
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(HttpUrl.materialStudyDetails)
                .addParams("studyId", materialsId)
                .addParams("type", "1")
                .addParams("tokenId", PublicStaticData.sharedPreferences.getString("tokenId", ""))
                .build()
                .execute(new GenericsCallback<NetBean.StudyMaterialDetailEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog has to be closed here, because onPageFinished runs only once
                        // a page load has started.
                        loadingDialog.dismiss();

                        LogUtil.e("logoutError", e.toString());
                        showMessage(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(NetBean.StudyMaterialDetailEntity response, int id) {
                        try {
                            if (response != null) {
                                // A code of 0 alone is not enough; null data takes the else branch
                                // and shows the server's message.
                                if (response.getCode() == 0 && response.getData() != null) {
                                    // The dialog is dismissed once the page has finished loading
                                    wvLearningMaterials.loadUrl(response.getData().getMaterialUrl() + materialsId);
                                } else {
                                    loadingDialog.dismiss();

                                    showMessage(response.getMessage());
                                }
                            } else {
                                loadingDialog.dismiss();
                                // The null-response case shows a fixed message rather than a
                                // string resource.
                                showMessage("服务器返回空数据");
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response also closes the dialog
                            // before showing the generic exception message.
                            loadingDialog.dismiss();
                            showMessage(getString(R.string.exception));
                        }
                    }
                });
    }

}
