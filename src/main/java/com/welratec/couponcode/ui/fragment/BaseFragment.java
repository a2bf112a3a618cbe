package com.welratec.couponcode.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.welratec.couponcode.ui.BaseActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base for the main screen's pages. The loading dialog is the hosting BaseActivity's; the
 * subscriptions end with the fragment.
 */
public class BaseFragment extends Fragment {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void showLoading(String message, boolean cancelable) {
        ((BaseActivity) getActivity()).showLoading(message, cancelable);
    }

    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Makes room for the translucent status bar above the view once its height is known.
     */
    protected void adjustTopView(View view) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewHeightPreDrawListener(this, view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }
}
