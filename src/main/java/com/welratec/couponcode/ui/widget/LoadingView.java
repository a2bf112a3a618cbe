/*
 * A plain LinearLayout with only the constructor that layout inflation calls.
 */
package com.welratec.couponcode.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 加载提示视图
 */
public class LoadingView extends LinearLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
