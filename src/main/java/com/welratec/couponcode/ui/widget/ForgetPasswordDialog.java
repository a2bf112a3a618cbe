/*
 * Single-button message dialog built from dialog_forget_password. The caller sets the title and
 * body text after construction, and the confirm button closes the dialog through
 * ForgetPasswordClickListener.
 */
package com.welratec.couponcode.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.welratec.couponcode.R;

/**
 * 忘记密码弹框
 */
public class ForgetPasswordDialog extends Dialog {
    private TextView confirmButton;
    private TextView contentText, titleText;

    public ForgetPasswordDialog(Context context) {
        super(context, R.style.BasedialogTheme);
        setContentView(R.layout.dialog_forget_password);

        confirmButton = (TextView) findViewById(R.id.confirm);
        contentText = (TextView) findViewById(R.id.dialog_content);
        titleText = (TextView) findViewById(R.id.dialog_title);

        confirmButton.setOnClickListener(new ForgetPasswordClickListener(this));
    }

    /**
     * Both setters write straight into views looked up in the constructor, so they work before or
     * after show.
     */
    public void setContentText(String text) {
        contentText.setText(text);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }
}
