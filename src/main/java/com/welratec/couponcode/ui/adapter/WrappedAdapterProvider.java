package com.welratec.couponcode.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Gives access to the adapter that a wrapping adapter, such as HeaderFooterAdapter, delegates to.
 */
public interface WrappedAdapterProvider {
    RecyclerView.Adapter getWrappedAdapter();
}
