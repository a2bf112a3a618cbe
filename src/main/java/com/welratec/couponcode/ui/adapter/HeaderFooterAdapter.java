/*
 * Wraps a RecyclerView adapter so fixed header views come before its items and footer views after
 * them. Positions run headers first, then wrapped items, then footers. getItemViewType,
 * onBindViewHolder and getItemId subtract the header count to reach wrapped positions, and they
 * give headers type -1 and footers -2. getItemViewType stores the position it was asked about in
 * lastPosition, and onCreateViewHolder reads it to choose which header or footer view to wrap.
 * When the wrapped adapter calls onChanged, WrappedDataObserver relays it as notifyDataSetChanged.
 */
package com.welratec.couponcode.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HeaderFooterAdapter extends RecyclerView.Adapter implements WrappedAdapterProvider {
    private RecyclerView.Adapter wrappedAdapter;
    private ArrayList<View> headerViews, footerViews;
    /**
     * Written by getItemViewType and read by onCreateViewHolder, so the two must be called in that
     * order for the same position.
     */
    private int lastPosition;

    public HeaderFooterAdapter(ArrayList<View> headerViews, ArrayList<View> footerViews, RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        if (wrappedAdapter != null)
            wrappedAdapter.registerAdapterDataObserver(new WrappedDataObserver());
        // Null lists become the static EMPTY_VIEWS, so counts work without null checks. That list
        // is shared by every instance and must stay empty.
        if (headerViews == null)
            this.headerViews = EMPTY_VIEWS;
        else
            this.headerViews = headerViews;
        if (footerViews == null)
            this.footerViews = EMPTY_VIEWS;
        else
            this.footerViews = footerViews;
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    /**
     * Footer index trace: with 2 headers, 3 items and 2 footers the count is 7, so position 6 maps
     * to 6 - 7 + 2 = 1, which is the second footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers use view type -1 and footers -2, so the wrapped adapter's own types must not be
        // -1 or -2. A holder is made from the view at the position getItemViewType was last asked.
        if (viewType == -1)
            return new HeaderFooterViewHolder(headerViews.get(lastPosition));
        else if (viewType == -2)
            return new HeaderFooterViewHolder(footerViews.get(lastPosition - getItemCount() + getFooterCount()));
        else
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        if (position >= headerCount) {
            int wrappedPosition = position - headerCount;
            // Header and footer holders already wrap their fixed views, so only positions inside
            // the wrapped range are bound.
            if (wrappedAdapter != null && wrappedPosition < wrappedAdapter.getItemCount()) {
                wrappedAdapter.onBindViewHolder(holder, wrappedPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 1 header, no footers and 5 wrapped items give 6 positions.
        if (wrappedAdapter != null)
            return getHeaderCount() + getFooterCount() + wrappedAdapter.getItemCount();
        return getHeaderCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Recorded before any branch so that header, footer and wrapped positions all update it.
        lastPosition = position;

        int headerCount = getHeaderCount();

        //长度小于head 则返回 -1
        if (position < headerCount)
            return -1;
        int wrappedPosition = position - headerCount;
        // Without a wrapped adapter, every position after the headers is treated as a footer.
        if (wrappedAdapter == null || wrappedPosition >= wrappedAdapter.getItemCount())
            return -2;
        return wrappedAdapter.getItemViewType(wrappedPosition);
    }

    @Override
    public long getItemId(int position) {
        int headerCount = getHeaderCount();
        if (wrappedAdapter != null && position >= headerCount) {
            int wrappedPosition = position - headerCount;
            // Headers and footers report RecyclerView.NO_ID.
            if (wrappedPosition < wrappedAdapter.getItemCount())
                return wrappedAdapter.getItemId(wrappedPosition);
            else
                return RecyclerView.NO_ID;
        } else
            return RecyclerView.NO_ID;
    }

    static final ArrayList<View> EMPTY_VIEWS = new ArrayList<>();

    private static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        public HeaderFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passes a whole-list change of the wrapped adapter on, so the list shows its new items.
     */
    private class WrappedDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }
}
