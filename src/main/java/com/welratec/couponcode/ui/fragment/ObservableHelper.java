/*
 * Each method passes its param map unchanged to the API service from AppContext and returns the
 * Observable; callers such as CaptureActivity pick the schedulers. searchCard is public because
 * CaptureActivity calls it from another package, while the other three serve this fragment package
 * only.
 */
package com.welratec.couponcode.ui.fragment;

import com.welratec.couponcode.app.AppContext;
import com.welratec.couponcode.entity.CardBatchResult;
import com.welratec.couponcode.entity.CardCheckListResult;
import com.welratec.couponcode.entity.CardcheckAmount;
import com.welratec.couponcode.entity.SearchResult;

import java.util.Map;

import rx.Observable;

/**
 * 券码服务的请求
 */
public class ObservableHelper {

    public static Observable<SearchResult> searchCard(Map<String, String> params) {
        return AppContext.getInstance().getApiService().searchCard(params);
    }

    static Observable<CardBatchResult> loadBatches(Map<String, String> params) {
        return AppContext.getInstance().getApiService().getBatchList(params);
    }

    static Observable<CardCheckListResult> loadCardRecords(Map<String, String> params) {
        return AppContext.getInstance().getApiService().getCardCheckList(params);
    }

    static Observable<CardcheckAmount> loadCardAmount(Map<String, String> params) {
        return AppContext.getInstance().getApiService().getCardCheckAmount(params);
    }
}
