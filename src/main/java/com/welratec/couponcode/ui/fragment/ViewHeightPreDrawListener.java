/*
 * Runs once, on a view's first pre-draw when its measured height is known, and passes that height
 * to NaviAnimator.adjustViewForStatusBar. It then removes itself and returns false to cancel that
 * draw.
 */
package com.welratec.couponcode.ui.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import com.welratec.couponcode.ui.update.NaviAnimator;

class ViewHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final BaseFragment fragment;
    final View view;

    ViewHeightPreDrawListener(BaseFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public boolean onPreDraw() {
        NaviAnimator.adjustViewForStatusBar(this.fragment.getActivity(), this.view, this.view.getHeight());
        ViewTreeObserver vto = this.view.getViewTreeObserver();
        vto.removeOnPreDrawListener(this);
        return false;
    }
}
