/*
 * Each instance adds its own CouponCardTextWatcher in the constructor, passing it this view and
 * the context; previousLength starts at 0, matching an empty field.
 */
package com.welratec.couponcode.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 券码输入框：输入按四位一组自动加空格（CouponCardTextWatcher）
 */
public class CouponCardEditText extends EditText {
    /**
     * 上次变化后的文字长度，CouponCardTextWatcher据此区分输入与删除
     */
    int previousLength;

    public CouponCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new CouponCardTextWatcher(this, context));
    }
}
