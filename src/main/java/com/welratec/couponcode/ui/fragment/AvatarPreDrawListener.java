/*
 * Sizes user_bg once, on its first pre-draw. It starts from the measured height, adds the status
 * bar height on KitKat and later, and writes the result into the view's layout params.
 */
package com.welratec.couponcode.ui.fragment;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.welratec.couponcode.ui.update.NaviAnimator;

class AvatarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final UserFragment fragment;

    AvatarPreDrawListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onPreDraw() {
        int mHeight = this.fragment.user_bg.getHeight();
        int barHeight = NaviAnimator.getStatusBarHeight(this.fragment.getActivity());

        if (NaviAnimator.isAtLeastKitKat()) {
            mHeight += barHeight;
        }

        ViewGroup.LayoutParams layoutParams = this.fragment.user_bg.getLayoutParams();
        DisplayMetrics metrics = this.fragment.getActivity().getResources().getDisplayMetrics();
        // Height is measured height, plus the bar height when immersive, plus 0.5 dp: e.g. 200 px
        // + 50 px + 1 px at density 2 = 251 px.
        layoutParams.height = (int) (mHeight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics));
        ViewTreeObserver observer = this.fragment.user_bg.getViewTreeObserver();
        // Removed at once, so the height grows only on the first frame and not on every draw.
        observer.removeOnPreDrawListener(this);
        // Returning false cancels this pass, so the old height is not drawn.
        return false;
    }
}
