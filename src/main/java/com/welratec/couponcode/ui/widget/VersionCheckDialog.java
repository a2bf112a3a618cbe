/*
 * Progress dialog for a version check, built from dialog_version_check with the versionDialogTheme
 * style. Callers replace the loading text through setLoadingText and can hide the spinner through
 * hideProgress.
 */
package com.welratec.couponcode.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welratec.couponcode.R;

public class VersionCheckDialog extends Dialog {
    private TextView loadingView;
    private Context context;
    private final ProgressBar progressBar;
    private String message = "";

    public VersionCheckDialog(Context context) {
        super(context, R.style.versionDialogTheme);
        setContentView(R.layout.dialog_version_check);
        this.context = context;

        loadingView = (TextView) findViewById(R.id.dlg_version_loading);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
    }

    public void setLoadingText(String text) {
        loadingView.setText(text);
    }

    /**
     * Only hides the spinner; the loading text stays as last set, and no method here shows the
     * spinner again.
     */
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
