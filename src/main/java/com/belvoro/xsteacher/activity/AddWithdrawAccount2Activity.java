/*
 * Second step of binding a withdraw account, where the user picks the alipay or weixin page. A
 * ViewPager holds one fragment of each kind, and both are built from the same type, id and
 * accountType extras. Tab taps and swipes both go through onPageSelected, which tracks
 * currentIndex, recolours the two labels and slides an indicator bar between the halves of the
 * screen. As in the first step, PublicStaticData.close_withdraw_bind2 lets a later screen close
 * this one when it resumes.
 */
package com.belvoro.xsteacher.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.adapter.MyFragmentPagerAdapter;
import com.belvoro.xsteacher.base.BaseActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.belvoro.xsteacher.base.ScreenManager;
import com.belvoro.xsteacher.fragment.WithdrawAlipayFragment;
import com.belvoro.xsteacher.fragment.WithdrawWeixinFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddWithdrawAccount2Activity extends BaseActivity {
    @Bind(R.id.add_withdraw_account2_tv_alipay)
    TextView addWithdrawAccount2TvAlipay;
    @Bind(R.id.add_withdraw_account2_ll_alipay)
    LinearLayout addWithdrawAccount2LlAlipay;
    @Bind(R.id.add_withdraw_account2_tv_weixin)
    TextView addWithdrawAccount2TvWeixin;
    @Bind(R.id.add_withdraw_account2_ll_weixin)
    LinearLayout addWithdrawAccount2LlWeixin;
    @Bind(R.id.add_withdraw_account2_iv_anim)
    ImageView addWithdrawAccount2IvAnim;
    @Bind(R.id.add_withdraw_account2_vp)
    ViewPager addWithdrawAccount2Vp;

    /**
     * 定义一个动画
     */
    private Animation animation;
    /**
     * 动画图片偏移量
     */
    private int offset = 0;
    /**
     * 当前页卡编号
     */
    private int currentIndex = 0;
    /**
     * The page asked for by a tab tap or by accountType. changeVP compares it to currentIndex.
     */
    private int clickIndex = 0;
    /**
     * 动画图片宽度
     */
    private int anim_bm_width;
    /**
     * 提现fragment选择
     */
    private WithdrawAlipayFragment withdrawAlipayFragment;
    private WithdrawWeixinFragment withdrawWeixinFragment;
    private List<Fragment> fragmentList;

    /**
     * 修改或者添加的类型，该账户id，和该账户的类型
     */
    String modifyOrAddType = "";
    String myAccountId = "";
    String accountType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_add_withdraw_account2);
        // A new screen starts with its close flag down, as in AddWithdrawAccount1Activity.
        PublicStaticData.close_withdraw_bind2 = false;
        // Binding must come before initImageView, which writes to the indicator view.
        ButterKnife.bind(this);
        initImageView();
        initData();
        initView();
    }

    private void initImageView() {
        Bitmap anim_bp = BitmapFactory.decodeResource(getResources(), R.drawable.anim_line);
        // The bar is a quarter of PublicStaticData.width wide and 5 px tall, shifted right by an
        // eighth. For a width of 1080 it is 270 px wide at x 135, centred in the left half.
        anim_bm_width = PublicStaticData.width / 4;
        Bitmap anim_bp1 = Bitmap.createScaledBitmap(anim_bp, anim_bm_width, 5, true);
        offset = PublicStaticData.width / 8;// 动画图片偏移量
        // 设置动画初始位置
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        addWithdrawAccount2IvAnim.setImageBitmap(anim_bp1); // 设置动画图片
        addWithdrawAccount2IvAnim.setImageMatrix(matrix);// 设置动画的偏移量
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        if (getIntent() != null) {
            // Missing extras become "", so the fragments never receive null.
            modifyOrAddType = getIntent().getStringExtra("modifyOrAddType") != null ? getIntent().getStringExtra("modifyOrAddType") : "";
            myAccountId = getIntent().getStringExtra("myAccountId") != null ? getIntent().getStringExtra("myAccountId") : "";
            accountType = getIntent().getStringExtra("accountType") != null ? getIntent().getStringExtra("accountType") : "";
        }
        withdrawAlipayFragment = new WithdrawAlipayFragment(modifyOrAddType, myAccountId, accountType);
        withdrawWeixinFragment = new WithdrawWeixinFragment(modifyOrAddType, myAccountId, accountType);
        fragmentList.add(withdrawAlipayFragment);
        fragmentList.add(withdrawWeixinFragment);
        addWithdrawAccount2Vp.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        addWithdrawAccount2Vp.setCurrentItem(currentIndex);
        // This listener is the only place that recolours the labels and moves the bar. changeVP
        // relies on setCurrentItem firing it.
        addWithdrawAccount2Vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                switch (position) {
                    case 0:
                        // Slides from offset*4 back to 0. With a width of 1080 that is from 540 px
                        // to 0, the left-half position.
                        animation = new TranslateAnimation(offset * 4, 0, 0, 0);
                        addWithdrawAccount2TvAlipay.setTextColor(getResources().getColor(R.color.red_f01d00));
                        addWithdrawAccount2TvWeixin.setTextColor(getResources().getColor(R.color.c_666666));
                        break;
                    case 1:
                        // Slides 540 px right for a width of 1080, so the 270 px bar sits at 675
                        // in the right half.
                        animation = new TranslateAnimation(0, offset * 4, 0, 0);
                        addWithdrawAccount2TvAlipay.setTextColor(getResources().getColor(R.color.c_666666));
                        addWithdrawAccount2TvWeixin.setTextColor(getResources().getColor(R.color.red_f01d00));
                        break;
                }
                animation.setDuration(200);// 动画时间
                // fillAfter keeps the bar where the animation ends, since the view's own position
                // never changes.
                animation.setFillAfter(true);// true表示图片停在动画结束位置
                addWithdrawAccount2IvAnim.startAnimation(animation);// 开始动画
            }
        });
        //根据账户类型选中对应的页面
        if (!TextUtils.isEmpty(accountType)) {
            if (accountType.equals("1")) {
                clickIndex = 0;
            } else if (accountType.equals("2")) {
                clickIndex = 1;
            }
            changeVP();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initView() {
        getLeftBackIv();
        getTitleTv().setText("提现绑定");
    }

    @OnClick({R.id.add_withdraw_account2_ll_alipay, R.id.add_withdraw_account2_ll_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_withdraw_account2_ll_alipay:
                clickIndex = 0;
                changeVP();
                break;
            case R.id.add_withdraw_account2_ll_weixin:
                clickIndex = 1;
                changeVP();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Removes this screen once when another screen has raised its close flag, then lowers the
        // flag.
        if (PublicStaticData.close_withdraw_bind2) {
            ScreenManager.getInstance().removeActivity(this);
            PublicStaticData.close_withdraw_bind2 = false;
        }
    }

    private void changeVP() {
        // Tapping the tab already shown does nothing. Moving to a new page also fires
        // onPageSelected, which updates currentIndex, colours and the bar.
        if (clickIndex != currentIndex) {
            addWithdrawAccount2Vp.setCurrentItem(clickIndex);
            currentIndex = clickIndex;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
