/*
 * A RecyclerView that wraps its adapter in a HeaderFooterAdapter so one header view and one footer
 * view can surround the items. setAdapter wraps only when a header or footer is already held.
 * Adding a header or footer after setAdapter wraps the stored adapter at that point.
 */
package com.welratec.couponcode.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.welratec.couponcode.ui.adapter.HeaderFooterAdapter;

import java.util.ArrayList;

public class WrapRecyclerView extends RecyclerView {
    private ArrayList<View> headerViews = new ArrayList<View>();
    private ArrayList<View> footerViews = new ArrayList<View>();
    private RecyclerView.Adapter innerAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Before setAdapter the adapter gets wrapped there; after it, the wrapper is set here.
     */
    public void addHeaderView(View headerView) {
        // Holds at most one header, and each call replaces the previous one. Once the stored
        // adapter is a HeaderFooterAdapter, no new wrapper is built here.
        headerViews.clear();
        headerViews.add(headerView);

        if (innerAdapter != null && !(innerAdapter instanceof HeaderFooterAdapter)) {
            innerAdapter = new HeaderFooterAdapter(headerViews, footerViews, innerAdapter);
            super.setAdapter(innerAdapter);
        }
    }

    public void addFooterView(View footerView) {
        footerViews.clear();
        footerViews.add(footerView);

        if (innerAdapter != null && !(innerAdapter instanceof HeaderFooterAdapter)) {
            innerAdapter = new HeaderFooterAdapter(headerViews, footerViews, innerAdapter);
            super.setAdapter(innerAdapter);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter innerAdapter) {

        // With no header or footer, the adapter is set unwrapped, so a later addHeaderView or
        // addFooterView can still wrap it.
        if (headerViews.isEmpty() && footerViews.isEmpty()) {
            super.setAdapter(innerAdapter);
        } else {
            HeaderFooterAdapter adapter = new HeaderFooterAdapter(headerViews, footerViews, innerAdapter);
            super.setAdapter(adapter);
            // Reassigns the parameter so the field below stores the wrapper; the instanceof checks
            // in the add methods then skip re-wrapping.
            innerAdapter = adapter;
        }
        this.innerAdapter = innerAdapter;
    }
}
