/*
 * Serves a shop's product-group pages to a ViewPager from two lists kept in step. addFragment
 * appends a fragment and its group together, so index i of each list belongs to the same page.
 * getItem, getItemId and getPageTitle all read by position, and getCount follows the fragment
 * list.
 */
package syvoto.app.user.ui.base.adapters.market.detail.product.group;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.ProductGroup;

/**
 * One page per product group of a shop, titled with the group's name. Pages are added with
 * addFragment and shown after notifyDataSetChanged.
 */
public class GroupPagerAdapter extends FragmentPagerAdapter {

    /**
     * Always the same length as groups; a position at or past getCount throws
     * IndexOutOfBoundsException in every lookup.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<ProductGroup> groups = new ArrayList<>();
    private final Context context;

    public GroupPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager, TabLayout tabLayout) {
        super(fm);
        this.context = context;
    }

    public void addFragment(Fragment fragment, ProductGroup group) {
        fragments.add(fragment);
        groups.add(group);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The group's id, so pages of different groups never share a fragment tag.
     */
    @Override
    public long getItemId(int position) {
        // Two groups with the same id would give their pages the same item id.
        return groups.get(position).getId();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groups.get(position).getName();
    }
}
