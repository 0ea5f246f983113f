/*
 * Tests the favourite products list. The test goes through the splash screen to MainActivity and
 * waits for a stored login profile. It then opens the fifth bottom-navigation tab and the
 * favourite products entry. It checks the list's rows and opens the first product's page. The
 * server is started before each test and stopped after it, so every test sees the seed data.
 */
package syvoto.app.user.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.activities.marketDetail.productDetail.DetailProductActivity;
import syvoto.app.user.features.fragments.favorite.product.FavoriteProductFragment;
import syvoto.app.user.local.prefs.LoginStorage;

/** Job 16: Profile tab → favourite products: the bookmarked products, and one opened on its page. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteProductsTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsBookmarkedProductsAndOpensOne() {
        MainActivity main = ShopTestSupport.next(Robolectric.buildActivity(SplashScreen.class).setup().get(), MainActivity.class);
        // Waits until LoginStorage holds a profile before opening the profile tab.
        waitFor(() -> new LoginStorage(ShopTestSupport.app()).loadProfile() != null);
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(4).performClick();
        // The fifth bottom-navigation item, at index 4, is clicked above. Its screen must contain
        // txtFavProduct before that entry can be clicked.
        waitFor(() -> main.findViewById(R.id.txtFavProduct) != null);
        main.findViewById(R.id.txtFavProduct).performClick();
        // list() is null until FavoriteProductFragment exists and has a view, so both conditions
        // are polled before rows are counted.
        waitFor(() -> list(main) != null && list(main).getChildCount() > 0);
        RecyclerView list = list(main);
        // The adapter count is checked because it counts bookmarks that are not laid out as well.
        assertEquals(2, list.getAdapter().getItemCount());
        // The texts are passed as the message, so a failure shows what the list held.
        assertTrue(texts(list).toString(), texts(list).contains("ماست پرچرب ۹۰۰ گرمی"));
        list.getChildAt(0).performClick();
        DetailProductActivity page = ShopTestSupport.next(main, DetailProductActivity.class);
        // The product's name must appear somewhere in the product page's window.
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("ماست پرچرب ۹۰۰ گرمی"));
    }

    /**
     * Returns the list of the first FavoriteProductFragment in main's fragment manager that has a
     * view, or null if there is none yet.
     */
    private static RecyclerView list(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FavoriteProductFragment && f.getView() != null) return f.getView().findViewById(R.id.rvFavorite);
        return null;
    }
}
