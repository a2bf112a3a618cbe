/*
 * Click handler for one tab of a BottomTabLayout, bound to a fixed index. It first calls selectTab
 * on the layout, then passes the same index to the layout's tabListener, if one is set.
 */
package com.welratec.couponcode.ui.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TabClickListener implements View.OnClickListener{
    final BottomTabLayout tabLayout;
    final int index;

    TabClickListener(BottomTabLayout tabLayout, int index) {
        this.tabLayout = tabLayout;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        tabLayout.selectTab(index);
        if(tabLayout.tabListener != null) {
            tabLayout.tabListener.onTabSelected(index);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
