// Stand-in for Material's TabLayout (shrunk build): a plain horizontal row with one tab per
// ViewPager page, titled by the adapter's page title; a tap shows that page and the page shown
// marks its tab selected.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.e0.a.a_2;

public class TabLayout extends LinearLayout {
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Makes one tab per page of the pager's adapter (set the adapter first). */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        if (pager == null) {
            return;
        }
        if (viewPager != pager) {
            viewPager = pager;
            pager.addOnPageChangeListener(pageListener);
        }
        // No adapter or data-set observer is registered, unlike Material's TabLayout, so the tabs
        // change only when this method is called again.
        a_2 adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            // A tap only moves the pager; there are no tab-selected listeners to tell, unlike
            // Material's TabLayout.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(pager.getCurrentItem());
    }

    /** The tab at this index, or null. */
    public TextView g(int index) {
        return index >= 0 && index < getChildCount() ? (TextView) getChildAt(index) : null;
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
