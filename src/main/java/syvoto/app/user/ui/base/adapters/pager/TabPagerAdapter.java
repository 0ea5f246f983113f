/*
 * Reuses GroupPagerAdapter unchanged for sub-group tabs. Its only addition is a public
 * notifyDataChanged that forwards to notifyDataSetChanged, so the ViewPager re-reads the page
 * count after addFragment calls.
 */
package syvoto.app.user.ui.base.adapters.pager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import syvoto.app.user.ui.base.adapters.market.detail.product.group.GroupPagerAdapter;

/**
 * One page per sub-group, titled with the group's name. Pages are added with addFragment and
 * shown after notifyDataChanged.
 */
public class TabPagerAdapter extends GroupPagerAdapter {

    public TabPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager, TabLayout tabLayout) {
        super(fm, context, viewPager, tabLayout);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
