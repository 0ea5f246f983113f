/*
 * Opens the markets tab down to one group through MarketsScreen and checks the subcategory screen.
 * It must show one tab for the group with five products, the toolbar title, and the host's search
 * box while the screen is open. Typing filters the products, and leaving hides the box and sets
 * the static searchEditText of SubMarketCategoryParentFragment to null. The second test opens the
 * group again and checks that typing now filters only the new list, while the list of the screen
 * left behind stays at five.
 */
package syvoto.app.user.subcategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import syvoto.app.user.R;
import syvoto.app.user.features.fragments.subMarketCategory.parent.SubMarketCategoryParentFragment;

/** Job 5: Shops tab → سوپرمارکت → لبنیات: a tab per group with its products, filtered by the host's search box. */
@RunWith(RobolectricTestRunner.class)
public class BrowseSubMarketCategoryTest {

    /**
     * Set in each test and left in tearDown.
     */
    private MarketsScreen screen;

    @After
    public void tearDown() {
        screen.leave();
    }

    @Test
    public void showsTheGroupsProductsInTabsAndTheHostSearchFiltersThem() throws Exception {
        screen = new MarketsScreen().start(1, "سوپرمارکت", "لبنیات");
        // The view pager exists only once the screen is open, and the list inside it fills later,
        // so the test waits on all three.
        waitFor(() -> screen.main.findViewById(R.id.vpSubCategory) != null && products() != null && products().getChildCount() == 5);
        TabLayout tabs = screen.main.findViewById(R.id.tabSubCategory);
        assertEquals(1, tabs.getTabCount());
        assertEquals("لبنیات", tabs.getTabAt(0).getText().toString());
        assertEquals(View.GONE, screen.main.findViewById(R.id.Loadind).getVisibility());
        assertEquals("لبنیات", ((TextView) screen.main.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.main.findViewById(R.id.edttSearch).getVisibility());
        ((EditText) screen.main.findViewById(R.id.edttSearch)).setText("شیر");
        waitFor(() -> products().getChildCount() == 2);
        // Both remaining rows begin with the query, so the filter works on names.
        assertEquals(2, texts(products()).stream().filter(name -> name.startsWith("شیر")).count());
        screen.main.onBackPressed();
        // Going back closes the screen and hides the search box with it.
        assertEquals(View.GONE, screen.main.findViewById(R.id.edttSearch).getVisibility());
    }

    @Test
    public void screenLeftNeitherKeepsTheHostsSearchBoxNorFiltersWithIt() throws Exception {
        screen = new MarketsScreen().start(1, "سوپرمارکت", "لبنیات");
        waitFor(() -> screen.main.findViewById(R.id.vpSubCategory) != null && products() != null && products().getChildCount() == 5);
        RecyclerView left = products();
        screen.main.onBackPressed();
        // A static field outlives the screen, so leaving must set it back to null.
        assertNull(SubMarketCategoryParentFragment.searchEditText);
        // The same group again: its products show, and the search box filters the new screen only
        View group = MarketsScreen.find(screen.main.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals("لبنیات"));
        while (!group.hasOnClickListeners()) group = (View) group.getParent();
        group.performClick();
        waitFor(() -> screen.main.findViewById(R.id.vpSubCategory) != null && products() != null && products().getChildCount() == 5);
        ((EditText) screen.main.findViewById(R.id.edttSearch)).setText("شیر");
        waitFor(() -> products().getChildCount() == 2);
        // The left screen's list still has all five items; the filter reached only the new one.
        assertEquals(5, left.getAdapter().getItemCount());
    }

    private RecyclerView products() {
        // The list is looked up inside the pager, so the open page's products are counted and not
        // another list with the same id.
        return screen.main.findViewById(R.id.vpSubCategory).findViewById(R.id.rvProduct);
    }
}
