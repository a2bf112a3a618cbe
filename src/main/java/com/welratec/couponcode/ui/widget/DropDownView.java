/*
 * A horizontal layout that shows an inflated content row with a batch label and an arrow, and on
 * click opens a full-width PopupWindow that lists store names. inflateContent must run before
 * setData, because setData looks up views in the inflated content. setData must supply a batch
 * list before the popup opens, because selectItem reads batchNames and batchText.
 * DropDownClickListener opens the popup. PopupItemClickListener records the picked row in
 * selectedIndex and selectedPositions and posts DISMISS_MSG to the DismissHandler.
 * DropDownDismissListener restores the arrow and the label colour when the popup closes.
 */
package com.welratec.couponcode.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welratec.couponcode.R;
import com.welratec.couponcode.ui.update.NaviAnimator;

import java.lang.ref.WeakReference;
import java.util.List;

public class DropDownView extends LinearLayout {
    private Context context;
    OnDropDownClickListener clickListener;
    DropDownPopup popup;
    /**
     * Rows shown in the popup; this is the store list passed to setData, kept as the same list
     * object.
     */
    private List<String> storeNames;
    /**
     * Labels looked up by the picked row, so this list needs an entry for every store row that can
     * be picked.
     */
    private List<String> batchNames;
    /**
     * Only key 0 is used. It holds the picked row, which showPopup hands to showItems as the
     * ticked row, and setData resets it to 0.
     */
    SparseIntArray selectedPositions;
    /**
     * Set by inflateContent; when true, the batch text turns select_color while the popup is open.
     */
    boolean highlightSelected;

    TextView batchText;
    private View contentView;
    private View anchorView;
    public ImageView arrowImage;
    public RotateAnimation arrowAnimation;
    private LinearLayout storeLayout;
    DismissHandler handler;
    /**
     * Row last picked. setData and selectItem use it to choose the batch label.
     */
    int selectedIndex = 0;
    /**
     * When false, the popup shows its text container instead of the list, and item taps change no
     * selection.
     */
    boolean listMode = true;
    boolean compactMode = false;
    private LayoutInflater inflater;
    private int layout;
    /**
     * Posted by PopupItemClickListener to close the popup.
     */
    static final int DISMISS_MSG = 1001;

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DropDownView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        inflater = LayoutInflater.from(getContext());
        selectedPositions = new SparseIntArray();
        // The handler holds this view only through a WeakReference, so pending messages do not
        // keep the view reachable.
        handler = new DismissHandler(this);

        if (popup != null && !popup.isFocusable()) {
            arrowAnimation.cancel();
        }
    }

    private void createArrowAnimation() {
        // A half turn, 0 to 180 degrees, around the image centre. With a 10 ms duration and
        // fill-after, it flips the arrow almost at once and keeps it flipped until cancelled.
        arrowAnimation = new RotateAnimation(0,180, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        arrowAnimation.setDuration(10);
        arrowAnimation.setFillAfter(true);
    }

    /**
     * Clears the selection, installs the content view and wires its click listener when a store
     * list is given, then sets the batch label from batchList at selectedIndex. contentView is
     * used without a null check, so inflateContent must come first.
     */
    public void setData(List<String> storeList, List<String> batchList, boolean isListMode) {
        selectedPositions.clear();
        listMode = isListMode;
        // Outside list mode, the caller's own store list is cleared and given one fixed entry, so
        // the popup has exactly one row.
        if(!isListMode && storeList != null) {
            storeList.clear();
            storeList.add("暂无分店");
        }

        if (storeList != null) {
            storeNames = storeList;
            arrowImage = (ImageView) contentView.findViewById(R.id.check_record_txt);
            if(!compactMode) {
                arrowImage.setBackgroundResource(R.drawable.back_arrow);
            }
            // addView throws if the view already has a parent, so a repeated setData must not add
            // the content twice.
            if (contentView.getParent() != this) {
                addView(contentView);
            }
            selectedPositions.put(0, 0);
            // A new animation is made on each call. The click, item-click and dismiss listeners
            // all use this field, so a setData with a store list must precede the first click.
            createArrowAnimation();
            contentView.setOnClickListener(new DropDownClickListener(this));
        }

        if (batchList != null) {
            batchNames = batchList;
            batchText = (TextView) contentView.findViewById(R.id.coupon_batch);
            storeLayout = (LinearLayout) contentView.findViewById(R.id.coupon_store);
            if(!compactMode) {
                batchText.setTextColor(getResources().getColor(R.color.color_707070));
                storeLayout.setPadding(0, 0, 0, 28);
            }
            // selectedIndex must be below batchList.size(); for example, selectedIndex 2 with two
            // batches throws IndexOutOfBoundsException.
            batchText.setText(batchList.get(selectedIndex));
        }
    }

    public int getLayout() {
        return layout;
    }

    /**
     * Inflates the layout without attaching it; setData adds it. The select and compact flags
     * stored here steer colours and padding in setData, selectItem and the dismiss listener.
     */
    public void inflateContent(int resId, boolean select,boolean isCompactMode) {
        layout = resId;
        highlightSelected = select;
        compactMode = isCompactMode;

        contentView = inflater.inflate(resId, this, false);
    }

    /**
     * Optional anchor. The popup then drops below it rather than the content view and takes the
     * screen height minus the anchor's height. If it is set before the popup is first built, the
     * divider line is hidden in non-list mode.
     */
    public void setView(View view) {
        anchorView = view;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Resets only the index; the label and selectedPositions keep their values until the next
     * setData or selection.
     */
    public void resetSelection() {
        selectedIndex = 0;
    }

    /**
     * Creates the popup on first use and reuses it afterwards. The highlight colour must come
     * after selectItem, which resets the colour to color_707070 outside compact mode. showItems
     * then sizes and shows the window, and the list is scrolled to its first row.
     */
    final void showPopup() {
        if (popup == null) {
            popup = new DropDownPopup(getContext());
        }
        popup.selectItem(selectedIndex);
        if (highlightSelected) {
            batchText.setTextColor(getResources().getColor(R.color.select_color));
        }
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.showItems(storeNames, selectedPositions.get(0));
        popup.listView.setSelection(0);
    }

    public void setOnDropDownClickListener(OnDropDownClickListener listener) {
        clickListener = listener;
    }

    /**
     * Reached from DismissHandler on DISMISS_MSG; it does nothing before the popup exists.
     */
    private void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Popup built from dropdown_list_win. listMode is read once, when the popup is first built, to
     * choose between the list and the text container. As an inner class, it reads the outer view's
     * anchorView, batchNames, batchText and storeLayout directly.
     */
    public class DropDownPopup extends PopupWindow {
        private ListView listView;
        private LinearLayout textContainer;
        private List<String> items;
        private DropDownAdapter adapter;
        private Context context;
        /**
         * Row drawn with the tick and select colour; this is separate from the outer view's
         * selectedIndex.
         */
        private int selectedIndex;

        public DropDownPopup(Context context) {
            super(context);
            this.context = context;
            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.dropdown_list_win, null);
            View line = contentView.findViewById(R.id.dropDown_line);
            listView = (ListView) contentView.findViewById(R.id.list);
            textContainer = (LinearLayout) contentView.findViewById(R.id.text);

            if(listMode) {
                listView.setVisibility(VISIBLE);
                textContainer.setVisibility(GONE);
            } else {
                listView.setVisibility(GONE);
                textContainer.setVisibility(VISIBLE);
                if (anchorView != null) {
                    line.setVisibility(GONE);
                }
            }
            adapter = new DropDownAdapter();
            listView.setAdapter(adapter);
            setContentView(contentView);

            // Outside touches and focus let a tap outside the popup, or the back key, close it.
            // PopupWindow reacts to outside touches only when it has a background, which the empty
            // BitmapDrawable supplies.
            setOutsideTouchable(true);
            setFocusable(true);
            setOnDismissListener(new DropDownDismissListener(this, DropDownView.this));

            setBackgroundDrawable(new BitmapDrawable());

            // A tap on the popup's own content area, outside the list rows, closes it.
            contentView.setOnClickListener(new PopupClickListener(this, DropDownView.this));
            listView.setOnItemClickListener(new PopupItemClickListener(this, DropDownView.this));
        }

        /**
         * Sets the batch label for a position. Outside compact mode, position 1 draws characters 0
         * to 2 at 14 dp and index 4 onward at 10 dp, and position 2 draws characters 0 to 3 at 14
         * dp and index 5 onward at 10 dp. The item must have at least 4 characters at position 1
         * and 5 at position 2, or setSpan throws. Padding goes to 28 for position 0 and 14 for
         * positions 1 and 2.
         */
        final void selectItem(int position) {
            String item = batchNames.get(position);
            if(compactMode) {
                batchText.setText(item);
            } else {
                batchText.setTextColor(context.getResources().getColor(R.color.color_707070));
                switch (position) {
                    case 0:
                        batchText.setText(item);
                        storeLayout.setPadding(0, 0, 0, 28);
                        break;
                    case 1:
                        Spannable spanText2 = new SpannableString(item);
                        spanText2.setSpan(new AbsoluteSizeSpan(14, true), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spanText2.setSpan(new AbsoluteSizeSpan(10, true), 4, item.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        batchText.setText(spanText2, TextView.BufferType.SPANNABLE);
                        storeLayout.setPadding(0, 0, 0, 14);
                        break;
                    case 2:
                        Spannable spanText3 = new SpannableString(item);
                        spanText3.setSpan(new AbsoluteSizeSpan(14, true), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spanText3.setSpan(new AbsoluteSizeSpan(10, true), 5, item.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        batchText.setText(spanText3, TextView.BufferType.SPANNABLE);
                        storeLayout.setPadding(0, 0, 0, 14);
                        break;
                    default:
                        batchText.setText(item);
                        break;
                }
            }
        }

        /**
         * Moves the tick to index and redraws the rows.
         */
        public void setSelectedIndex(int index) {
            selectedIndex = index;
            adapter.notifyDataSetChanged();
        }

        /**
         * The width is the full screen width from NaviAnimator.getScreenRect. Without an anchor,
         * the height is the screen height minus the content's measured height minus 130 px; a 1920
         * px screen with 150 px of content gives 1640 px. With an anchor, the height is the screen
         * height minus the anchor's height.
         */
        public void showItems(List<String> data, int index) {
            items = data;
            selectedIndex = index;
            adapter.notifyDataSetChanged();

            Rect rect = NaviAnimator.getScreenRect(context);
            setWidth(rect.width());
            int[] location = new int[2];
            contentView.getLocationOnScreen(location);
            if(anchorView == null) {
                setHeight(rect.height() - contentView.getMeasuredHeight() - 130);
                showAsDropDown(contentView);
            } else {
                setHeight(rect.height() - anchorView.getMeasuredHeight());
                showAsDropDown(anchorView);
            }
        }

        private class DropDownAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                // Zero rows until showItems supplies a list.
                return items != null ? items.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row view when one is given and inflates batch_item only
                // otherwise.
                if(convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.batch_item, parent, false);
                }
                TextView text = (TextView) convertView.findViewById(R.id.filter_name);
                ImageView selected = (ImageView) convertView.findViewById(R.id.selected_img);
                text.setText(items.get(position));
                if(selectedIndex == position) {
                    selected.setVisibility(View.VISIBLE);
                    text.setTextColor(context.getResources().getColor(R.color.select_color));
                } else {
                    selected.setVisibility(View.GONE);
                    text.setTextColor(context.getResources().getColor(R.color.txt_color));
                }
                return convertView;
            }
        }
    }

    /**
     * Closes the popup on DISMISS_MSG. Once the view has been collected, it drops every pending
     * message and callback instead.
     */
    static class DismissHandler extends Handler {
        WeakReference<DropDownView> viewRef;

        public DismissHandler(DropDownView view) {
            viewRef = new WeakReference<DropDownView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DropDownView dropDownView = viewRef.get();

            if(dropDownView != null) {
                if(msg.what == DISMISS_MSG) {
                    dropDownView.dismissPopup();
                }
            } else {
                this.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * PopupItemClickListener passes 0 as itemIndex and the picked row as position.
     */
    public interface OnDropDownClickListener {
        void onItemSelected(int itemIndex, int position);
    }
}
