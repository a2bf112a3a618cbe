/*
 * The clear icon is loaded and sized once in init, and a focus listener that receives this view is
 * attached. onTouchEvent clears the text when a finger lifts over the icon strip on the right
 * while focused is true, then still runs the normal EditText handling.
 */
package com.welratec.couponcode.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.welratec.couponcode.R;

/**
 * 带清除图标的输入框：获得焦点时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends EditText {
    boolean focused;
    Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearDrawable = getResources().getDrawable(R.drawable.ic_clear);
        // Drawables have empty bounds until they are set, and onTouchEvent measures the tap zone
        // from these bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setOnFocusChangeListener(new ClearEditTextFocusListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only x is tested, so any height in the right strip counts; for example, width 600, right
        // padding 20 and a 48-pixel icon clear at x of 532 or more.
        if (focused && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
        }
        // Calling super keeps cursor placement and focus handling for every touch, including the
        // one that clears.
        return super.onTouchEvent(event);
    }
}
