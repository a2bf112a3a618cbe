/*
 * Entry screen that decides where the app goes. On first install it pages through three guide
 * images until the last page's button is tapped; otherwise it moves on at once. goOn sends a
 * logged-in user to MainActivity on the check tab and anyone else to LoginActivity, then finishes
 * this screen.
 */
package com.welratec.couponcode.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welratec.couponcode.R;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.ui.adapter.GuidePagerAdapter;

/**
 * 启动页：第一次安装时显示引导页，之后直接进入主页（已登录）或登录页
 */
public class GuideActivity extends BaseActivity {

    /**
     * The adapter gets one page per entry, so adding a drawable here adds a page.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UserInfoStore.getInstance(this).isFirstInstall()) {
            goOn();
            // The early return skips setContentView, so no layout is inflated when the screen
            // forwards at once.
            return;
        }
        setContentView(R.layout.activity_guide);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new GuidePagerAdapter(this, GUIDE_IMAGES));
    }

    /**
     * 最后一页的"立即体验"
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_goin) {
            // The flag is written before leaving, so the guide is skipped on the next launch.
            UserInfoStore.getInstance(this).markInstalled();
            goOn();
        } else {
            // Any other id goes to BaseActivity's handler.
            super.onClick(view);
        }
    }

    private void goOn() {
        if (UserInfoStore.getInstance(this).isLoggedIn()) {
            MainActivity.start(this, MainActivity.TAB_CHECK);
        } else {
            LoginActivity.start(this);
        }
        finish();
    }
}
