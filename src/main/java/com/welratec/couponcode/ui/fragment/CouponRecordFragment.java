/*
 * Shows a paged list of coupon check records filtered by shop, coupon batch, card source and date
 * range. Requests read plain fields (shopList, selectedShopIndex, batchId, cardSource, pageNo) and
 * the date texts, build a parameter object, run on an io thread and deliver to a subscriber on the
 * main thread. The first page is loaded on every resume and on the reload or query click, while
 * the footer's load-more callback appends pages, with handleResult advancing pageNo or marking the
 * end. shopList comes from the hosting activity through setShopList; until it holds shops,
 * requests send an empty shop id and queryRecords shows the empty state.
 */
package com.welratec.couponcode.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welratec.couponcode.R;
import com.welratec.couponcode.api.ParamHelper;
import com.welratec.couponcode.app.UserInfoStore;
import com.welratec.couponcode.entity.CardBatchParam;
import com.welratec.couponcode.entity.CardCheckListParam;
import com.welratec.couponcode.entity.CardInfo;
import com.welratec.couponcode.entity.CardcheckAmountParam;
import com.welratec.couponcode.entity.RefreshResult;
import com.welratec.couponcode.entity.shopInfoList;
import com.welratec.couponcode.ui.MainActivity;
import com.welratec.couponcode.ui.adapter.CouponRecordAdapter;
import com.welratec.couponcode.ui.update.AmountFormatter;
import com.welratec.couponcode.ui.update.DateUtil;
import com.welratec.couponcode.ui.widget.DropDownView;
import com.welratec.couponcode.ui.widget.ForgetPasswordDialog;
import com.welratec.couponcode.ui.widget.ListFooterView;
import com.welratec.couponcode.ui.widget.LoadingView;
import com.welratec.couponcode.ui.widget.WrapRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponRecordFragment extends BaseFragment implements MainActivity.ShopListCallback, ListFooterView.OnLoadMoreListener {
    /**
     * setSourceFilter maps drop-down positions 0, 1 and 2 to EMPTY_SOURCE, EQUAN_MA_SOURCE and
     * SELF_MA_SOURCE, and loadRecords and loadAmount send the chosen value.
     */
    public static final String SELF_MA_SOURCE = "selfma";
    public static final String EQUAN_MA_SOURCE = "equanma";
    public static final String EMPTY_SOURCE = "";
    @Bind(R.id.recycler_record)
    WrapRecyclerView recycler_record;
    @Bind(R.id.reload_layout)
    LinearLayout reload_layout;
    @Bind(R.id.error_img)
    ImageView error_img;
    @Bind(R.id.error_txt)
    TextView error_txt;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.query)
    TextView query;
    @Bind(R.id.reload)
    Button reload;
    @Bind(R.id.dropDown)
    DropDownView dropDown;
    @Bind(R.id.dropDown_shop)
    DropDownView dropDownshop;
    RefreshResult lastResult;
    @Bind(R.id.ddv_sel_type)
    DropDownView ddvSelType;
    @Bind(R.id.dropDown_shop_text)
    TextView dropDownText;
    /**
     * Created in initViews and emptied by reloadFromFirstPage, so it cannot be used before
     * onCreateView has run.
     */
    List<CardInfo> cardList;
    CouponRecordAdapter recordAdapter;
    /**
     * Parallel to the batch drop-down entries: index 0 holds the empty id that goes with the
     * all-batches label, so an entry's position picks its id.
     */
    List<String> batchIds;
    TextView recordCountText;
    /**
     * This pattern puts year, month and day at indexes 0, 1 and 2 of a split on "-", which
     * validateDateRange relies on.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private View contentView;
    private ForgetPasswordDialog tipDialog;
    /**
     * One-based page asked for next. handleResult raises it after each SUCCESS, so once page 1 has
     * loaded, a load-more asks for page 2.
     */
    private int pageNo = 1;
    private List<String> typeLabels;
    private List<String> typeValues;
    /**
     * Refreshed from the shop drop-down at the start of each load and used to index shopList.
     * Whenever shopList is non-empty, it must stay below shopList's size.
     */
    private int selectedShopIndex = 0;
    ListFooterView refreshView;
    /**
     * Set by handleResult on NO_MORE. Only reloadFromFirstPage and the query click clear it.
     */
    boolean noMoreData;
    private boolean loading;
    int pageSize = 20;
    private List<shopInfoList> shopList;
    /**
     * Starts empty, which is the same id that batchIds holds for the all-batches entry.
     */
    String batchId = "";
    TextView recordMoneyText;
    private String cardSource = EMPTY_SOURCE;
    private String userType;
    LoadingView tipHelper;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        contentView = inflater.inflate(R.layout.fragment_check_record, null);
        View headView = inflater.inflate(R.layout.record_head_view, null);
        // The header is a separate layout, so its views are looked up by hand rather than bound.
        // initViews later adds it above the list.
        recordMoneyText = (TextView) headView.findViewById(R.id.record_money_count);
        // Binding must come before initViews and loadBatchList because both use the bound widgets.
        // initViews must also come before loadBatchList, since it creates batchIds.
        ButterKnife.bind(this, contentView);

        initViews(headView);
        loadBatchList();

        initShopTypeDropDown();
        return contentView;
    }

    private void initShopTypeDropDown() {
        // The two arrays are handed to setData as the label and value lists in matching order.
        String[] typeLabels = getResources().getStringArray(R.array.get_shoptype);
        String[] typeValues = getResources().getStringArray(R.array.get_shoptypes);
        ArrayList<String> typeLabelList = AmountFormatter.toArrayList(typeLabels);
        ArrayList<String> typeValueList = AmountFormatter.toArrayList(typeValues);
        ddvSelType.inflateContent(R.layout.dropdown_tab_shoptype, true, false);
        ddvSelType.setData(typeLabelList, typeValueList, true);

        ddvSelType.setOnDropDownClickListener(new TypeDropDownListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // This also runs right after onCreateView, so it makes the first load; each later resume
        // loads the first page again.
        reloadFromFirstPage();
    }

    /**
     * Any position other than 0, 1 or 2 leaves cardSource and the money header unchanged. Only the
     * self source hides the money total. The new source is sent by the next load, not here.
     */
    void setSourceFilter(int position) {
        switch (position) {
            case 0:
                recordMoneyText.setVisibility(View.VISIBLE);
                cardSource = EMPTY_SOURCE;
                break;
            case 1:
                recordMoneyText.setVisibility(View.VISIBLE);
                cardSource = EQUAN_MA_SOURCE;
                break;
            case 2:
                recordMoneyText.setVisibility(View.GONE);
                cardSource = SELF_MA_SOURCE;
                break;
        }
    }

    final void loadBatchList() {
        // The shop selection is read first because buildBatchParam indexes shopList with it.
        selectedShopIndex = dropDownshop.getSelectedIndex();
        List<String> labels = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        labels.add("全部优惠券批次");
        values.add("全部优惠券批次");
        // Clearing the list and then adding the empty id keeps batchIds aligned with labels, whose
        // first entry is the all-batches label.
        batchIds.clear();
        batchIds.add("");
        // The subscription is registered through addSubscription. The request runs on an io
        // thread, and BatchListSubscriber receives the result on the main thread together with
        // both lists.
        addSubscription(ObservableHelper.loadBatches(ParamHelper.buildCardBatchParams(buildBatchParam()))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).
                        subscribe(new BatchListSubscriber(this, labels, values)));
    }

    private CardBatchParam buildBatchParam() {
        CardBatchParam cardBatchParam = new CardBatchParam();
        // With no shops, the shop id, province and city are sent as empty strings instead of
        // indexing an empty list.
        if (shopList != null && shopList.size() > 0) {
            cardBatchParam.setShopId(shopList.get(selectedShopIndex).getShopId());
            cardBatchParam.setProvince(shopList.get(selectedShopIndex).getProvince());
            cardBatchParam.setCity(shopList.get(selectedShopIndex).getCity());
        } else {
            cardBatchParam.setShopId("");
            cardBatchParam.setProvince("");
            cardBatchParam.setCity("");
        }
        cardBatchParam.setSupperId(UserInfoStore.getInstance(getActivity()).getSupplierId());
        // A null area is sent as an empty string.
        if (UserInfoStore.getInstance(getActivity()).getArea() == null) {
            cardBatchParam.setArea("");
        } else {
            cardBatchParam.setArea(UserInfoStore.getInstance(getActivity()).getArea());
        }
        return cardBatchParam;
    }

    final void loadRecords(String batchId, boolean append) {
        selectedShopIndex = dropDownshop.getSelectedIndex();
        // Only a first-page load shows the loading view; an appended page shows nothing here.
        if (!append) {
            showLoading(null, true);
        }

        // The dates are sent exactly as the two text fields show them; initViews sets both to
        // today's date text.
        String startTime_str = startTime.getText().toString();
        String endTime_str = endTime.getText().toString();
        CardCheckListParam cardCheckListParam = new CardCheckListParam();
        if (shopList != null && shopList.size() > 0) {
            cardCheckListParam.setShopId(shopList.get(selectedShopIndex).getShopId());
        } else {
            cardCheckListParam.setShopId("");
        }
        cardCheckListParam.setSupperId(UserInfoStore.getInstance(getActivity()).getSupplierId());
        // A null user type is sent as an empty string.
        cardCheckListParam.setStaffType(UserInfoStore.getInstance(getActivity()).getUserType() != null ? UserInfoStore.getInstance(getActivity()).getUserType() : "");
        cardCheckListParam.setBatchId(batchId);
        cardCheckListParam.setBeginDate(startTime_str);
        cardCheckListParam.setEnddDate(endTime_str);
        // pageNo only advances in handleResult, so after an ERROR the next load-more asks for the
        // same page again.
        cardCheckListParam.setPage(String.valueOf(pageNo));
        cardCheckListParam.setPageCount(String.valueOf(pageSize));
        cardCheckListParam.setCardsource(cardSource);
        // CardListSubscriber receives the append flag along with the response on the main thread.
        addSubscription(ObservableHelper.loadCardRecords(ParamHelper.buildCardCheckListParams(cardCheckListParam))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).
                        subscribe(new CardListSubscriber(this, append)));
    }

    /**
     * Sends the same shop, staff type, batch, date and source filters as loadRecords but without
     * paging. The response is handed to CardAmountSubscriber on the main thread.
     */
    void loadAmount(String batchId) {
        selectedShopIndex = dropDownshop.getSelectedIndex();
        String startTime_str = startTime.getText().toString();
        String endTime_str = endTime.getText().toString();
        CardcheckAmountParam cardcheckAmountParam = new CardcheckAmountParam();
        if (shopList != null && shopList.size() > 0) {
            cardcheckAmountParam.setShopId(shopList.get(selectedShopIndex).getShopId());
        } else {
            cardcheckAmountParam.setShopId("");
        }
        cardcheckAmountParam.setSupperId(UserInfoStore.getInstance(getActivity()).getSupplierId());
        cardcheckAmountParam.setStaffType(UserInfoStore.getInstance(getActivity()).getUserType() != null ? UserInfoStore.getInstance(getActivity()).getUserType() : "");
        cardcheckAmountParam.setBatchId(batchId);
        cardcheckAmountParam.setBeginDate(startTime_str);
        cardcheckAmountParam.setEnddDate(endTime_str);
        cardcheckAmountParam.setCardsource(cardSource);
        ObservableHelper.loadCardAmount(ParamHelper.buildCardcheckAmountParams(cardcheckAmountParam))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).
                subscribe(new CardAmountSubscriber(this));
    }

    /**
     * The error state keeps the reload button visible, whereas showEmpty hides it; both hide the
     * list.
     */
    final void showNetworkError() {
        reload_layout.setVisibility(View.VISIBLE);
        recycler_record.setVisibility(View.GONE);
        error_img.setImageResource(R.drawable.record_bg_network);
        error_txt.setText(getString(R.string.system_busy));
        reload.setVisibility(View.VISIBLE);
    }

    final void showRecords() {
        reload_layout.setVisibility(View.GONE);
        recycler_record.setVisibility(View.VISIBLE);
    }

    /**
     * queryRecords uses this when there are no shops, and no request is made in that case.
     */
    final void showEmpty() {
        reload_layout.setVisibility(View.VISIBLE);
        recycler_record.setVisibility(View.GONE);
        error_img.setImageResource(R.drawable.record_bg_norecord);
        error_txt.setText(getString(R.string.record_empty));
        reload.setVisibility(View.GONE);
    }

    /**
     * ERROR changes neither pageNo nor noMoreData. NO_MORE marks the end without advancing, and
     * SUCCESS moves to the next page. In every case the footer receives the result.
     */
    void handleResult(RefreshResult result) {
        if (result != RefreshResult.ERROR) {
            if (result == RefreshResult.NO_MORE) {
                noMoreData = true;
            } else if (result == RefreshResult.SUCCESS) {
                pageNo++;
            }
        }
        refreshView.setRefreshResult(result);
    }

    private void initViews(View headView) {
        dropDownshop.inflateContent(R.layout.dropdown_tab_item, true, true);
        dropDown.inflateContent(R.layout.dropdown_tab_item, true, true);
        recordCountText = (TextView) headView.findViewById(R.id.record_count);
        batchIds = new ArrayList<String>();
        cardList = new ArrayList<CardInfo>();
        // Both dates start as today, so the first load covers a single day.
        startTime.setText(DateUtil.getCurrentDate());
        endTime.setText(DateUtil.getCurrentDate());
        // An existing adapter is kept, so a view recreated for the same fragment instance reuses
        // it.
        if (recordAdapter == null) {
            recordAdapter = new CouponRecordAdapter(getActivity());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_record.setLayoutManager(layoutManager);
        recycler_record.addHeaderView(headView);
        refreshView = new ListFooterView(getActivity());
        recycler_record.addFooterView(refreshView);
        refreshView.setOnLoadMoreListener(this);
        // The load-more footer starts in its idle state and hidden.
        refreshView.showIdleState();
        refreshView.setVisibility(View.GONE);
        recycler_record.setAdapter(recordAdapter);
        initFilters();
    }

    /**
     * The shop controls are built from shopList as it stands at this call. setShopList only stores
     * the list and rebuilds neither control.
     */
    private void initFilters() {
        selectedShopIndex = dropDownshop.getSelectedIndex();
        userType = UserInfoStore.getInstance(getActivity()).getUserInfo().getUserType();
        // A user type longer than four characters gets a fixed shop-name label instead of the shop
        // drop-down.
        if (userType != null && userType.length() > 4) {
            showShopNameText();
        } else {
            showShopDropDown();
        }

        recordMoneyText.setOnClickListener(new MoneyClickListener(this));

        dropDown.setOnDropDownClickListener(new BatchDropDownListener(this));
        dropDownshop.setOnDropDownClickListener(new ShopDropDownListener(this));

        recycler_record.setOnScrollListener(new RecordScrollListener(this));
    }

    /**
     * Labels and values both hold shop names. Filters read the selected position through
     * getSelectedIndex and index shopList with it.
     */
    private void showShopDropDown() {
        dropDownshop.setVisibility(View.VISIBLE);
        dropDownText.setVisibility(View.GONE);
        List<String> shopName = new ArrayList<String>();
        List<String> shopID = new ArrayList<String>();
        // With shops present, entry i corresponds to shopList index i.
        if (shopList != null && shopList.size() > 0) {
            for (int i = 0; i < shopList.size(); i++) {
                shopName.add(i, shopList.get(i).getShopName());
                shopID.add(i, shopList.get(i).getShopName());
            }
            if (shopID.size() > 0) {
                dropDownshop.setData(shopName, shopID, true);
            }
        } else {
            // With no shops, a single placeholder entry is shown.
            shopName.add(getString(R.string.not_shop_title));
            shopID.add(getString(R.string.not_shop_title));
            dropDownshop.setData(shopName, shopID, false);
        }
    }

    private void showShopNameText() {
        dropDownshop.setVisibility(View.GONE);
        dropDownText.setVisibility(View.VISIBLE);
        if (shopList != null && shopList.size() > 0) {
            // Shows the first shop's name when shops exist, otherwise the supplier name.
            dropDownText.setText(shopList.get(0).getShopName());
        } else {
            dropDownText.setText(UserInfoStore.getInstance(getActivity()).getSupplierName());
        }

    }

    /**
     * Reload starts from page 1 with cleared records and also refetches batches. Query starts from
     * page 1 too and pages again; cardList is left as it is.
     */
    @OnClick({R.id.reload, R.id.query})
    void queryClick(View view) {
        switch (view.getId()) {
            case R.id.reload:
                reloadFromFirstPage();
                loadBatchList();
                break;
            case R.id.query:
                pageNo = 1;
                noMoreData = false;
                queryRecords();
                break;
        }
    }

    final void queryRecords() {
        // With no shops, it shows the empty state and sends no request. Otherwise it loads the
        // first page for the current batchId.
        if (shopList != null && shopList.size() > 0) {
            loadRecords(batchId, false);
        } else {
            showEmpty();
            return;
        }
    }

    @OnClick(R.id.start_time)
    void startTimeClick(View view) {
        startTime.setTextColor(getActivity().getResources().getColor(R.color.blue_color));
        // Today's date text is split on "-" into year, month and day, so it must have three parts.
        // The picker's year range covers only the current year, and today's month and day are
        // passed to the select listener.
        String[] currentDate = DateUtil.getCurrentDate().split("-");
        int year_num = AmountFormatter.parseIntOrDefault(currentDate[0], Integer.MAX_VALUE);
        int month_num = AmountFormatter.parseIntOrDefault(currentDate[1], 12);
        int day = AmountFormatter.parseIntOrDefault(currentDate[2], Integer.MAX_VALUE);

        final TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTitle("开始时间");
        pvTime.setRange(year_num, year_num);
        pvTime.setTime((Date) null);
        pvTime.setCyclic(false);
        pvTime.show();
        pvTime.setOnTimeSelectListener(new StartTimePickListener(this, month_num,day));
        pvTime.setOnDismissListener(new StartTimeCancelListener(this));
    }

    @OnClick(R.id.end_time)
    void endTimeClick() {
        // Does the same as startTimeClick, but for the end field and with its own select and
        // dismiss listeners.
        endTime.setTextColor(getActivity().getResources().getColor(R.color.blue_color));
        String[] currentDate = DateUtil.getCurrentDate().split("-");
        int year_num = AmountFormatter.parseIntOrDefault(currentDate[0], Integer.MAX_VALUE);
        int month_num = AmountFormatter.parseIntOrDefault(currentDate[1], 12);
        int day = AmountFormatter.parseIntOrDefault(currentDate[2], Integer.MAX_VALUE);
        final TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTitle("结束时间");
        pvTime.setRange(year_num, year_num);
        pvTime.setTime((Date) null);
        pvTime.setCyclic(false);
        pvTime.show();
        pvTime.setOnTimeSelectListener(new EndTimePickListener(this, month_num,day));
        pvTime.setOnDismissListener(new EndTimeCancelListener(this));
    }

    /**
     * todayMonth and todayDay are today's month and day; isEndDate tells which field the picked
     * date is for. Only months and days are compared and years are ignored. Each date text must
     * split into three parts on "-", or indexing throws.
     */
    final boolean validateDateRange(Date date, int todayMonth, int todayDay, boolean isEndDate) {

        // The picked date's own month and day are checked against today first.
        String toDate = dateFormat.format(date);
        String month = toDate.split("-")[1];
        String day = toDate.split("-")[2];

        // One of the branches below sets these.
        String start_s;
        String start_month;
        String start_day;

        String end_s;
        String end_month;
        String end_day;
        // When false, the picked date is the start and is checked against the current end date
        if (!isEndDate) {
            end_s = endTime.getText().toString();
            end_month = end_s.split("-")[1];
            end_day = end_s.split("-")[2];
            start_s = dateFormat.format(date);
            start_month = start_s.split("-")[1];
            start_day = start_s.split("-")[2];
        } else {
            start_s = startTime.getText().toString();
            start_month = start_s.split("-")[1];
            start_day = start_s.split("-")[2];
            end_s = dateFormat.format(date);
            end_month = end_s.split("-")[1];
            end_day = end_s.split("-")[2];

        }
        // The tip dialog is created once and reused for every message.
        if (tipDialog == null) {
            tipDialog = new ForgetPasswordDialog(
                    getActivity());
        }
        // The checks run in order, and the first one that fails shows its message. With today at
        // 03-15, picking 04-01 fails here because 4 > 3, and picking 03-20 fails on the next check
        // because the month matches and 20 > 15.
        if (todayMonth < AmountFormatter.parseIntOrDefault(month,12)) {
            tipDialog.setTitleText(getString(R.string.tip_title));
            tipDialog.setContentText(getString(R.string.tip_no_choose_time));
            tipDialog.show();
            return false;
        } else if (todayMonth == AmountFormatter.parseIntOrDefault(month,12) && todayDay < AmountFormatter.parseIntOrDefault(day,Integer.MAX_VALUE)) {
            tipDialog.setTitleText(getString(R.string.tip_title));
            tipDialog.setContentText(getString(R.string.tip_no_choose_time));
            tipDialog.show();
            return false;
        }else if (AmountFormatter.parseIntOrDefault(start_month,12) > AmountFormatter.parseIntOrDefault(end_month,12)) {
            tipDialog.setTitleText(getString(R.string.tip_title));
            tipDialog.setContentText(getString(R.string.no_star_end_time));
            tipDialog.show();
            return false;
        } else if (AmountFormatter.parseIntOrDefault(start_month,12) == AmountFormatter.parseIntOrDefault(end_month,12) &&AmountFormatter.parseIntOrDefault(start_day,Integer.MAX_VALUE) >AmountFormatter.parseIntOrDefault(end_day,Integer.MAX_VALUE)) {
            tipDialog.setTitleText(getString(R.string.tip_title));
            tipDialog.setContentText(getString(R.string.no_star_end_time));
            tipDialog.show();
            return false;
        } else if (AmountFormatter.parseIntOrDefault(end_month,Integer.MAX_VALUE) - AmountFormatter.parseIntOrDefault(start_month,Integer.MAX_VALUE) > 6) {
            tipDialog.setTitleText(getString(R.string.tip_title));
            tipDialog.setContentText(getString(R.string.no_star_end_span));
            tipDialog.show();
            return false;
        }

        // No dialog is shown when every check passes.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onLoadMore() {
        // Appends the page at pageNo, which handleResult advanced after the last success, using
        // the current batchId.
        loadRecords(batchId, true);

    }

    void reloadFromFirstPage() {
        // Runs from onResume and the reload click. It resets paging and drops the held records
        // before requesting page 1 with the current batchId.
        pageNo = 1;
        noMoreData = false;
        cardList.clear();
        loadRecords(batchId, false);
    }

    @Override
    public void setShopList(List<shopInfoList> shopList) {
        // Only the reference is stored. Neither shop control is rebuilt here, so the new list is
        // read by later loads and later filter setup.
        this.shopList = shopList;

    }


}
