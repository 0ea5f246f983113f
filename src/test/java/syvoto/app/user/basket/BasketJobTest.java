/*
 * Tests the basket screen against the server. openBasket fills BasketStorage with product ids and
 * counts, then opens BasketActivity. Each test then taps the edit, plus, minus, checkbox, delete
 * and done controls and checks both the rows shown and what BasketStorage keeps. Totals are read
 * from txtTotalPrice, keeping only the part before the first space.
 */
package syvoto.app.user.basket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import syvoto.app.user.App;
import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.Sheets.ShowMsgDeleteBasketSheet;
import syvoto.app.user.features.activities.basket.BasketActivity;
import syvoto.app.user.features.activities.payment.PaymentActivity;
import syvoto.app.user.local.prefs.BasketStorage;

/** Job 10: the basket priced by the server, edit mode with + and −, delete the checked items, done re-prices, on to payment. */
@RunWith(RobolectricTestRunner.class)
public class BasketJobTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Adds (product id, count) pairs as the product page's + does, then opens the basket as its "next" does. */
    public static BasketActivity openBasket(int... idCounts) {
        // Ends as the last pair's product, which is the one put in the intent.
        Products product = null;
        // Arguments come in pairs, so the array length must be even; an odd length throws
        // ArrayIndexOutOfBoundsException on the missing count, and zero pairs leave product null.
        for (int i = 0; i < idCounts.length; i += 2) {
            // Only the id is set; everything else about the product, prices included, is left for
            // the server.
            product = new Gson().fromJson("{\"id\":" + idCounts[i] + "}", Products.class);
            // Adds to what storage already holds, so openBasket(1, 2) on a basket holding two of
            // product 1 stores four.
            product.setCount(basket().getProductCount(product.getId()) + idCounts[i + 1]);
            basket().updateProduct(product);
        }
        Intent intent = new Intent(App.getInstance(), BasketActivity.class).putExtra("list", Parcels.wrap(product)).putExtra("int", 1);
        BasketActivity activity = Robolectric.buildActivity(BasketActivity.class, intent).setup().get();
        // Returns once the list shows exactly one row per pair.
        ShopTestSupport.waitFor(() -> rows(activity).getChildCount() == idCounts.length / 2);
        return activity;
    }

    /** A BasketStorage over the app's basket preferences. */
    public static BasketStorage basket() {
        return new BasketStorage(App.getInstance());
    }

    private static RecyclerView rows(BasketActivity activity) {
        return activity.findViewById(R.id.rvProduct);
    }

    private static String total(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtTotalPrice)).getText().toString();
    }

    @Test
    public void basketPricedEditedRepricedAndOnToPayment() {
        BasketActivity activity = openBasket(1, 2, 2, 1);
        // split(" ")[0] keeps the number before the first space and drops anything after it.
        assertEquals("96,500", total(activity).split(" ")[0]); // 2 x 28,000 + 45,000 less 10 %
        activity.findViewById(R.id.cvEditBasket).performClick();
        // Edit mode draws the plus and minus controls, and the wait covers the rows being rebound
        // with them.
        ShopTestSupport.waitFor(() -> rows(activity).getChildAt(0).findViewById(R.id.imgPluse) != null);
        // Row 0 is product 1, whose count goes from 2 to 3; row 1 is product 2, whose count goes
        // from 1 to 0.
        rows(activity).getChildAt(0).findViewById(R.id.imgPluse).performClick();
        rows(activity).getChildAt(1).findViewById(R.id.imgMinus).performClick();
        // Storage changes on the tap itself, before done is pressed.
        assertEquals(3, basket().getProductCount(1));
        activity.findViewById(R.id.cvEditDoneBasket).performClick();
        // After done, the zero-count product's row is gone and the total is 3 × 28,000 = 84,000.
        ShopTestSupport.waitFor(() -> rows(activity).getChildCount() == 1 && total(activity).startsWith("84,000"));
        activity.findViewById(R.id.layerPayment).performClick();
        // The payment screen shows the same total as the basket it came from.
        assertEquals("84,000", total(ShopTestSupport.next(activity, PaymentActivity.class)).split(" ")[0]);
    }

    @Test
    public void deletingCheckedItemsRemovesExactlyThose() {
        // Three products, one of each, so rows 0, 1 and 2 are products 1, 2 and 3.
        BasketActivity activity = openBasket(1, 1, 2, 1, 3, 1);
        activity.findViewById(R.id.cvEditBasket).performClick();
        ShopTestSupport.waitFor(() -> rows(activity).getChildAt(0).findViewById(R.id.cbSelect) != null);
        // Checking rows 0 and 2 selects products 1 and 3.
        rows(activity).getChildAt(0).findViewById(R.id.cbSelect).performClick();
        rows(activity).getChildAt(2).findViewById(R.id.cbSelect).performClick();
        // Delete opens the confirmation sheet; nothing is removed until its button is tapped.
        activity.findViewById(R.id.imgDelete).performClick();
        // Once the sheet is added, it is the first fragment the manager holds.
        ShopTestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() > 0);
        ((ShowMsgDeleteBasketSheet) activity.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.btnDelete).performClick();
        ShopTestSupport.waitFor(() -> rows(activity).getChildCount() == 1);
        // Storage, not just the list, has lost exactly the two checked products.
        assertEquals(1, basket().loadProducts().size());
        assertEquals(2, basket().loadProducts().get(0).getId());
    }
}
