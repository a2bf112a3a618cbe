/*
 * Shows the ClearEditText's clear drawable on the right while the field has focus, and removes
 * every compound drawable when focus leaves, keeping the field's focused flag in step with what is
 * drawn.
 */
package com.welratec.couponcode.ui.widget;

import android.view.View;

class ClearEditTextFocusListener implements View.OnFocusChangeListener {
    final ClearEditText editText;

    ClearEditTextFocusListener(ClearEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus){
            editText.focused = true;
            editText.setCompoundDrawables(null, null, editText.clearDrawable, null);
        } else {
            editText.focused = false;
            editText.setCompoundDrawables(null,null,null,null);
        }
    }
}
