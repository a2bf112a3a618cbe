/*
 * Children present at inflation become tabs, each given a click listener that holds its child
 * index. MainActivity receives selections through OnTabSelectedListener and calls selectTab back
 * to mark the tab.
 */
package com.welratec.couponcode.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 底部标签栏：每个子视图是一个标签，点击后选中并通知OnTabSelectedListener
 */
public class BottomTabLayout extends LinearLayout {
    OnTabSelectedListener tabListener;

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once after inflation, so children added later get no tab listener; i is the child's
        // position.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new TabClickListener(this, i));
        }
    }

    /**
     * 只改变标签的选中状态，不通知监听器
     */
    public void selectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside the children, such as -1, leaves no tab selected.
            getChildAt(i).setSelected(i == index);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }
}
