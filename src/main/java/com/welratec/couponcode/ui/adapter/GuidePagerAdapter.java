/*
 * Feeds a ViewPager with one guide page per image resource. Each page shows its image, and only
 * the last page shows the enter button. Pages are inflated lazily in instantiateItem and cached in
 * pageViews by position, so a page the pager returns to is reused rather than rebuilt; destroyItem
 * only detaches the view. If the Context passed in implements View.OnClickListener, it receives
 * the button clicks. clearPages empties the cache so that later pages are inflated again.
 */
package com.welratec.couponcode.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.welratec.couponcode.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    private int[] images;
    private LayoutInflater inflater;
    /**
     * Indexed by page position, with null meaning not yet inflated.
     */
    private List<View> pageViews;
    private View.OnClickListener clickListener;
    private Context context;

    public GuidePagerAdapter(Context context, int[] images) {
        this.context = context;
        if (context instanceof View.OnClickListener) {
            this.clickListener = (View.OnClickListener) context;
        }

        this.images = images;
        this.pageViews = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pads the cache with nulls up to the image count so get and set by position are in range,
        // for example three images on the first call give [null, null, null].
        for (int i = pageViews.size(); i < images.length; i++) {
            this.pageViews.add(null);
        }
        if (pageViews.get(position) == null) {
            View pageView = createPage(position);
            pageViews.set(position, pageView);
        }

        View pageView = pageViews.get(position);
        // A cached page may still be attached, and ViewGroup.addView throws for a view that
        // already has a parent.
        if (pageView.getParent() == null) {
            container.addView(pageView);
        }

        return pageView;
    }

    /**
     * 销毁Item
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in pageViews, so a later instantiateItem for the same position attaches
        // that same view again.
        if (position < pageViews.size()) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }
    }

    /**
     * 创建一个Item页面
     */
    private View createPage(int position) {
        // Inflated without a parent, so the page is only attached when instantiateItem adds it to
        // the container.
        View pageView = inflater.inflate(R.layout.guiding_page, null);

        ImageView ivGuiding = (ImageView) pageView.findViewById(R.id.iv_page);
        ivGuiding.setImageResource(images[position]);

        Button btn = (Button) pageView.findViewById(R.id.btn_goin);
        // With four images, only the page at position 3 shows the button.
        if (position == images.length - 1) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
        if (clickListener != null) {
            btn.setOnClickListener(clickListener);
        }
        return pageView;
    }

    public void clearPages() {
        pageViews.clear();
    }
}
