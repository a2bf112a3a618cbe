/*
 * Closes whichever version-check dialog the fragment holds when it runs, and skips a null field.
 * hideLoadingDelayed posts it after 2000 ms.
 */
package com.welratec.couponcode.ui.fragment;

class DismissProgressTask implements Runnable {
    final UserFragment fragment;

    DismissProgressTask(UserFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (fragment.versionCheckDialog != null) {
            this.fragment.versionCheckDialog.dismiss();
        }
    }
}
