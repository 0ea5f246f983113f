/*
 * Feeds a ViewPager from two parallel lists, one of fragments and one of MarketGroup, which addTab
 * fills together so that index i of each list belongs to the same tab. getItem returns the stored
 * fragment, and getPageTitle and createTabView read the name and count from the group at the same
 * index. Tabs must therefore be added only through addTab, or the lists fall out of step.
 */
package syvoto.app.user.features.activities.marketDetail.parentMarketDetail.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.MarketGroup;
import syvoto.app.user.R;

public class MarketDetailPagerAdapter extends FragmentPagerAdapter {

    Context context;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final List<MarketGroup> groups = new ArrayList<>();
    /**
     * Nothing shown here changes it, so getCount follows the number of added tabs; if it were
     * false the count would be fixed at 2 whatever was added.
     */
    private boolean isLimited = true;
    public MarketDetailPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager,TabLayout tabLayout) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return isLimited ? fragments.size() : 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale, so after notifyDataSetChanged the pager asks
        // getItem for every page again instead of keeping the old ones.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groups.get(position).getName();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addTab(Fragment fragment, MarketGroup group) {
        fragments.add(fragment);
        groups.add(group);
    }

    @SuppressLint("SetTextI18n")
    public View createTabView(int position) {
        // The null parent means the view is returned unattached; whoever calls this places it.
        View v = LayoutInflater.from(context).inflate(R.layout.item_market_detail_group, null);
        TextView txtTitle = v.findViewById(R.id.txtTitle);
        TextView txtCategory = v.findViewById(R.id.txtCategory);

        // Concatenating with the empty string turns the int count into text, so a count of 12
        // shows "12".
        txtTitle.setText(""+groups.get(position).getCount());
        txtCategory.setText(groups.get(position).getName());

        return v;
    }
}
