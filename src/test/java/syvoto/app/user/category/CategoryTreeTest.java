/*
 * Tests the category tabs of MainActivity. tab taps a bottom-bar item, and shown finds the visible
 * fragment. rows waits for that fragment's rvShops list to reach an exact row count, which is how
 * each step waits for the server's answer before tapping on.
 */
package syvoto.app.user.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.fragments.subCategory.SubCategoryFragment;
import syvoto.app.user.features.fragments.subMarketCategory.parent.SubMarketCategoryParentFragment;
import syvoto.app.user.home.HomeShowcaseTest;
import syvoto.app.user.local.prefs.LoginStorage;

/** Job 3: the shop and service category trees of tabs 1 and 3, the name filter and drilling down. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTreeTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the bottom bar's tab (0 V-plus … 4 profile). */
    public static void tab(MainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(tab).performClick();
    }

    /** The fragment the tab shows now. */
    public static Fragment shown(MainActivity main) {
        // The first visible fragment in the manager's list wins; the result is null while none is
        // visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    /** The group list of the shown fragment once it holds rows. */
    public static RecyclerView rows(MainActivity main, int count) {
        // A one-element array, because the lambda may not assign a local variable but may write
        // into the array.
        RecyclerView[] list = {null};
        // The count must match exactly, so rows(main, 1) after typing waits until the filter has
        // cut the list down. A shown view without rvShops makes the lambda throw
        // NullPointerException.
        waitFor(() -> shown(main) != null && shown(main).getView() != null
                && (list[0] = shown(main).getView().findViewById(R.id.rvShops)).getChildCount() == count);
        return list[0];
    }

    @Test
    public void shopTabFiltersByNameAndDrillsDownToTheTypedGroupThenItsMarketCategory() {
        MainActivity main = HomeShowcaseTest.start();
        tab(main, 1);
        // Three groups are listed before filtering.
        rows(main, 3);
        ((EditText) shown(main).getView().findViewById(R.id.edtSearch)).setText("پوشاک");
        // After the typed name, one row remains and is tapped.
        rows(main, 1).getChildAt(0).performClick();
        rows(main, 2);
        // The exact visible texts of the subgroup screen in layout order: back, the title, then
        // its two subgroups.
        assertEquals("[Back, پوشاک, مردانه, زنانه]", texts(shown(main).getView()).toString());
        // Tapping the second subgroup opens that group's market categories.
        rows(main, 2).getChildAt(1).performClick();
        assertTrue(shown(main) instanceof SubMarketCategoryParentFragment);
    }

    @Test
    public void servicesTabOpensTheTappedCategorysMarkets() {
        MainActivity main = HomeShowcaseTest.start();
        tab(main, 3);
        // The first of the three service categories opens a SubCategoryFragment.
        rows(main, 3).getChildAt(0).performClick();
        assertTrue(shown(main) instanceof SubCategoryFragment);
    }

    @Test
    public void serverDownShowsTheErrorSnackbar() {
        MainActivity main = HomeShowcaseTest.start();
        // Waits until a profile is stored, then stops the server, so the load started by tab 1 is
        // the request that fails.
        waitFor(() -> new LoginStorage(ShopTestSupport.app()).loadProfile() != null);
        server.stop();
        tab(main, 1);
        // The error is detected as visible text: the serverErorr string in any TextView of the
        // window.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(main.getString(R.string.serverErorr)));
    }
}
