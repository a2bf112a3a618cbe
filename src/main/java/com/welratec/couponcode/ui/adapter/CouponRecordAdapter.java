/*
 * Shows a list of CardInfo coupon records in a RecyclerView, one record_item row per card.
 * setCards replaces or extends the cards list and refreshes the whole list. RecyclerView then
 * calls onCreateViewHolder and onBindViewHolder, which pass straight to createHolder and
 * bindHolder. bindCardInfo writes the card number, product name, use date and either an amount or
 * a placeholder into the views bound in VH, and colours each row by its position.
 */
package com.welratec.couponcode.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.couponcode.R;
import com.welratec.couponcode.entity.CardInfo;
import com.welratec.couponcode.ui.fragment.CouponRecordFragment;
import com.welratec.couponcode.ui.update.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

public class CouponRecordAdapter extends RecyclerView.Adapter<CouponRecordAdapter.VH>{

    private LayoutInflater inflater;
    private Context context;
    /**
     * Stays null until setCards gives it a list, and getItemCount reports 0 while it is null.
     */
    private List<CardInfo> cards;

    public CouponRecordAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindHolder(holder, position);
    }

    public VH createHolder(ViewGroup parent, int viewType){
        return new VH(inflater.inflate(R.layout.record_item,parent, false));
    }

    /**
     * Only reached for positions below getItemCount, so cards is non-null here; a null entry is
     * skipped and the holder keeps the text it last showed.
     */
    public void bindHolder(VH holder, int position){

        CardInfo card = cards.get(position);

        if (card!=null){
            bindCardInfo(holder, card , position);
        }
    }

    private void  bindCardInfo(VH holder, CardInfo cardInfo, int position){

        // Colour comes from the list position, not from the card, so a card's colour changes when
        // rows are inserted above it.
        applyRecordColor(holder, position);
        holder.coupon_code.setText(cardInfo.getCardNumber());
        holder.coupon_name.setText(cardInfo.getProductName());
        holder.coupon_time.setText(cardInfo.getUseDate());
        // SELF_MA_SOURCE cards show a fixed placeholder instead of a formatted amount.
        if (cardInfo.getSource().equals(CouponRecordFragment.SELF_MA_SOURCE)) {
            holder.coupon_valid.setText("【/】");
        } else  {
            // Every card whose source is not SELF_MA_SOURCE shows its amount as text produced by
            // AmountFormatter.formatAmount.
            holder.coupon_valid.setText(AmountFormatter.formatAmount(cardInfo.getAmount()));
        }

    }

    @Override
    public int getItemCount(){
        return cards != null ? cards.size() : 0;
    }

    /**
     * With isAppend, non-null cards are added to the current list, which is created when none
     * exists yet, and a null argument leaves the list unchanged. Without isAppend, the caller's
     * own list object is kept, so a later append writes into that same list. Every call refreshes
     * the whole list.
     */
    public void setCards(List<CardInfo> cards, boolean isAppend){
        if (isAppend){
            if (cards != null) {
                if (this.cards == null){
                    this.cards = new ArrayList<>();
                }
                this.cards.addAll(cards);
            }
        }else {
            this.cards = cards;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Holds the row's views, which ButterKnife injects into the annotated fields when the holder
     * is constructed.
     */
    class VH extends RecyclerView.ViewHolder{

        @Bind(R.id.record_type) View record_type;
        @Bind(R.id.coupon_code) TextView coupon_code;
        @Bind(R.id.coupon_name) TextView coupon_name;
        @Bind(R.id.coupon_time) TextView coupon_time;
        @Bind(R.id.coupon_valid) TextView coupon_valid;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 交替给出不同的背景色
     * @param position  列表项位置
     */
    private void applyRecordColor(VH holder, int position) {

        // Positions cycle through four colours, for example position 6 gives 6 % 4 = 2 and so
        // conpon_list_c. The default branch is not reached for non-negative positions.
        switch (position % 4) {
            case 0:
                holder.record_type.setBackgroundColor(context.getResources().getColor(R.color.conpon_list_a));
                break;
            case 1:
                holder.record_type.setBackgroundColor(context.getResources().getColor(R.color.conpon_list_b));
                break;
            case 2:
                holder.record_type.setBackgroundColor(context.getResources().getColor(R.color.conpon_list_c));
                break;
            case 3:
                holder.record_type.setBackgroundColor(context.getResources().getColor(R.color.conpon_list_d));
                break;
            default:
                break;
        }

    }
}
