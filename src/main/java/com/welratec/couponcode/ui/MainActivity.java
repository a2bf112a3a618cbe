/*
 * Hosts three page fragments that are created once in onCreate and switched by the bottom tab bar.
 * Each page gets the shop list from getShopList before any page is shown. Every tab change goes
 * through onTabSelected, whether it comes from a tap, the launch intent or a later intent
 * delivered by start. onTabSelected hides the current page, shows or first adds the chosen one,
 * and records it in currentTab. Activity results are passed on to the pages already added.
 */
package com.welratec.couponcode.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welratec.couponcode.R;
import com.welratec.couponcode.entity.shopInfoList;
import com.welratec.couponcode.ui.fragment.CheckCouponFragment;
import com.welratec.couponcode.ui.fragment.CouponRecordFragment;
import com.welratec.couponcode.ui.fragment.UserFragment;
import com.welratec.couponcode.ui.widget.BottomTabLayout;

import java.util.List;

/**
 * 主页：底部标签切换核销、核销记录和我的三个页面
 */
public class MainActivity extends BaseActivity implements BottomTabLayout.OnTabSelectedListener {

    /**
     * These are indexes into fragments: 0 is the check page and 1 the record page, while the user
     * page at 2 has no constant.
     */
    public static final int TAB_CHECK = 0;
    public static final int TAB_RECORD = 1;
    private static final String EXTRA_TAB = "tab";

    BottomTabLayout tabLayout;
    LinearLayout bottomBar;
    private Fragment[] fragments;
    /**
     * -1 means no page is shown yet, so the first onTabSelected neither matches it nor hides
     * anything.
     */
    private int currentTab = -1;

    /**
     * 打开主页并显示指定的标签；主页已在时回到它
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        // With both flags an existing MainActivity in the task is reused: the activities above it
        // close and the tab arrives through onNewIntent instead of a new onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    /**
     * 各分店列表接收者，页面显示之前得到分店列表
     */
    public interface ShopListCallback {
        void setShopList(List<shopInfoList> shopList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The array index is the tab index, so the order must match the children of the bar.
        fragments = new Fragment[]{new CheckCouponFragment(), new CouponRecordFragment(), new UserFragment()};
        List<shopInfoList> shopList = getShopList();
        // Each page is cast to ShopListCallback, so every page here must implement it; all of them
        // receive the list before any transaction adds them.
        for (Fragment fragment : fragments) {
            ((ShopListCallback) fragment).setShopList(shopList);
        }
        tabLayout.setOnTabSelectedListener(this);
        onTabSelected(getIntent().getIntExtra(EXTRA_TAB, TAB_CHECK));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Falling back to currentTab makes an intent without a tab extra do nothing beyond
        // re-marking the current tab.
        onTabSelected(intent.getIntExtra(EXTRA_TAB, currentTab));
    }

    /**
     * 页面第一次显示时才加入
     */
    @Override
    public void onTabSelected(int index) {
        // Runs even for the current tab, so the highlight in the bar always matches the request.
        tabLayout.selectTab(index);
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding rather than removing keeps each page's views and state across switches.
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_content, fragments[index]);
        }
        // Allowing state loss lets a switch made from onNewIntent commit after the state was saved
        // instead of throwing.
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    /**
     * 修改密码等页面的结果交给各页面处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : fragments) {
            // Pages never added have no view yet, so only added ones receive the result.
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
