/*
 * A list footer that shows a load-more prompt, a spinning progress image while loading, and a
 * retry button after an error. startLoading, or a retry click, sets the loading flag and posts a
 * ShowLoadingRunnable, which starts the animation and calls OnLoadMoreListener.onLoadMore. The
 * caller then reports the outcome with setRefreshResult, which clears the flag. While the flag is
 * set, no second load can be posted.
 */
package com.welratec.couponcode.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.couponcode.R;
import com.welratec.couponcode.entity.RefreshResult;
import com.welratec.couponcode.ui.log.Logger;

/**
 * 列表底部加载更多view
 */
public class ListFooterView extends LinearLayout {
    private static final String TAG = "ListFooterRefreshView";
    private final ContentLoadingProgressBar progressBar;
    OnLoadMoreListener listener;
    /**
     * True from the posting of a load until setRefreshResult or resetState. While true,
     * postLoadingDelayed and showIdleState do nothing.
     */
    private boolean loading;
    Context context;
    LinearLayout statusLayout;
    Animation loadingAnimation;
    Button retryButton;
    ImageView progressImage;
    /**
     * Bound to the looper of the thread that builds the footer, so ShowLoadingRunnable runs on
     * that thread.
     */
    private Handler handler = new Handler();
    TextView statusText;

    public ListFooterView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.listview_footview, this);

        statusLayout = (LinearLayout) findViewById(R.id.status_llayout);
        progressBar = (ContentLoadingProgressBar)findViewById(R.id.check_record_ProgressBar);
        retryButton = (Button) findViewById(R.id.retry_btn);
        progressImage = (ImageView) findViewById(R.id.progress_img);
        statusText = (TextView) findViewById(R.id.status_textView);

        resetState();
    }

    /**
     * 重置FooterView状态
     */
    public void resetState() {
        loading = false;

        progressImage.clearAnimation();
        progressImage.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        statusLayout.setVisibility(View.VISIBLE);

        // A new RetryClickListener is attached on every reset, replacing the previous one.
        retryButton.setOnClickListener(new RetryClickListener(this));
        statusText.setText(context.getString(R.string.load_next_page));
    }

    /**
     * 显示空闲状态
     */
    public void showIdleState() {
        if (!loading) {
            progressImage.clearAnimation();
            progressImage.setVisibility(View.GONE);
            statusText.setText(context.getString(R.string.load_next_page));
        }
    }

    public void startLoading() {
        postLoadingDelayed(false);
    }

    /**
     * Package-private so RetryClickListener can force an immediate load. With force false, the UI
     * change and onLoadMore wait 300 ms. The flag is set at once, so repeated triggers within that
     * window post nothing more.
     */
    void postLoadingDelayed(boolean force) {
        // 当前不处于加载状态才更新UI
        if (!loading) {
            loading = true;
            int delay = force ? 0 : 300;
            handler.postDelayed(new ShowLoadingRunnable(this), delay);
        }
    }

    /**
     * 设置刷新结果
     * @param result 刷新结果
     */
    public void setRefreshResult(RefreshResult result) {
        // Cleared first so a new load can start as soon as the result is in.
        loading = false;

        progressImage.clearAnimation();
        progressImage.setVisibility(View.GONE);
        String text = context.getString(R.string.load_next_page);
        // A null result throws NullPointerException at the switch. SUCCESS shows progressBar,
        // NO_MORE hides it and shows no_more_data, and ERROR swaps the status row for the retry
        // button.
        switch (result) {
            case SUCCESS:
                progressBar.setVisibility(View.VISIBLE);
                text = context.getString(R.string.load_next_page);
                break;
            case NO_MORE:
                progressBar.setVisibility(View.GONE);
                text = context.getString(R.string.no_more_data);
                break;
            case ERROR:
                // loading is already false here, so showIdleState does act; the status text still
                // ends as load_next_page.
                showIdleState();
                statusLayout.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
                break;
            default:
                // An unexpected result is only logged, and the text falls back to load_next_page.
                Logger.getInstance().d(TAG, "refreshComplete:result is invalid");
        }
        statusText.setText(text);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
