/*
 * Does the same one-off sizing as for the user background, applied to check_bg_frame, except that
 * the fragment's getStatusBarHeight value is subtracted at the end.
 */
package com.welratec.couponcode.ui.fragment;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.welratec.couponcode.ui.update.NaviAnimator;

class CheckBgPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CheckCouponFragment fragment;

    CheckBgPreDrawListener(CheckCouponFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onPreDraw() {
        int mHeight = this.fragment.check_bg_frame.getHeight();
        int barHeight = NaviAnimator.getStatusBarHeight(this.fragment.getActivity());

        // The bar is added only on KitKat and later, but the subtraction below happens on every
        // version. So below KitKat the result is the measured height plus 0.5 dp, minus whatever
        // getStatusBarHeight returns.
        if (NaviAnimator.isAtLeastKitKat()) {
            mHeight += barHeight;
        }

        ViewGroup.LayoutParams layoutParams = this.fragment.check_bg_frame.getLayoutParams();
        DisplayMetrics metrics = this.fragment.getActivity().getResources().getDisplayMetrics();
        // The cast truncates before the status bar is subtracted: e.g. 300 px + 60 px bar + 1.5 px
        // (0.5 dp at density 3) gives 361, minus a 60 px status bar = 301 px.
        layoutParams.height = (int) (mHeight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics))
                - this.fragment.getStatusBarHeight(this.fragment.getActivity());
        ViewTreeObserver observer = this.fragment.check_bg_frame.getViewTreeObserver();
        // Removed so this runs once; returning false cancels the current draw.
        observer.removeOnPreDrawListener(this);
        return false;
    }
}
