/*
 * Builds the version-update dialog from a layout, fills its body with the release text, and gives
 * both buttons one VersionDialogClickListener, which carries the URL the update button downloads.
 */
package com.welratec.couponcode.ui.update;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.welratec.couponcode.R;

public class UpdateDialogUtil {
    
    public static void showUpdateDialog(Context context,String downloadUrl,String versionContent){
 
        final Dialog dialog = new Dialog(context,R.style.BasedialogTheme);
        dialog.setContentView(R.layout.dialog_version);
        if (!dialog.isShowing()) {
            // The dialog is shown before its views are looked up, and show is called again at the
            // end.
            dialog.show();
        }
        TextView tv_not = (TextView) dialog.findViewById(R.id.version_not);
        TextView tv_update = (TextView) dialog.findViewById(R.id.version_update);
        TextView tv_content = (TextView) dialog.findViewById(R.id.version_content);
        tv_content.setText(versionContent);
        // ScrollingMovementMethod lets long release notes scroll inside the TextView.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        VersionDialogClickListener listener = new VersionDialogClickListener(dialog, context, downloadUrl);
        tv_not.setOnClickListener(listener);
        tv_update.setOnClickListener(listener);
        dialog.show();
    }
}
