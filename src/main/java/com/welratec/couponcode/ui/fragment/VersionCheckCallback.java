/*
 * Receives the version-check reply. A non-empty version string goes to showUpdateResult for
 * comparison with the installed one. An empty or null version shows the up-to-date text, and a
 * failure shows the busy text; both close the dialog after 2000 ms through hideLoadingDelayed.
 */
package com.welratec.couponcode.ui.fragment;

import com.welratec.couponcode.R;
import com.welratec.couponcode.api.SpiderSubscriber;
import com.welratec.couponcode.entity.VersionResult;

class VersionCheckCallback extends SpiderSubscriber<VersionResult> {
    final UserFragment fragment;

    VersionCheckCallback(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String resultCode, VersionResult obj) {
        // A null result is not handled further, so the loading dialog stays as it is.
        if (obj != null) {
            String downLoadUrl=obj.getDownurl();
            String newVersion=obj.getVersion();
            String introduction=obj.getIntroduction();
            if (newVersion != null && !"".equals(newVersion)) {
                fragment.showUpdateResult(newVersion, downLoadUrl, introduction);
            } else {
                //显示当前已经是最新版
                fragment.versionCheckDialog.setLoadingText(fragment.getString(R.string.soft_update_notnew));
                fragment.hideLoadingDelayed();
            }
        }
    }

    @Override
    public void onFailure(String resultCode, String msg) {
        // As without a network: the busy text, then the dialog closes.
        fragment.versionCheckDialog.setLoadingText(fragment.getString(R.string.system_busy));
        fragment.hideLoadingDelayed();
    }
}
