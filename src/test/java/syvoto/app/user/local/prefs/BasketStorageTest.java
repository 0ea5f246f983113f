/*
 * Tests BasketStorage on a plain Application, building Products from JSON that holds only an id
 * and a count. Several instances are made on the same application, and each reads what an earlier
 * one saved. This shows the basket lives in shared storage rather than in the instance. The tests
 * cover replace-by-id, remove, clear and add.
 */
package syvoto.app.user.local.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import syvoto.app.user.Models.BaseModel.Products;

/**
 * A plain Application runs instead of the app's own application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasketStorageTest {

    private static Products product(int id, int count) {
        return new Gson().fromJson("{\"id\":" + id + ",\"count\":" + count + "}", Products.class);
    }

    @Test
    public void updateReplacesSameIdInPlaceAndKeepsWhatAnEarlierInstanceSaved() {
        BasketStorage basket = new BasketStorage(RuntimeEnvironment.getApplication());
        basket.updateProduct(product(1, 2));
        basket.updateProduct(product(2, 1));
        // A second update for id 1 replaces its count of 2 with 5 rather than adding another
        // entry.
        basket.updateProduct(product(1, 5));

        BasketStorage fresh = new BasketStorage(RuntimeEnvironment.getApplication());
        fresh.updateProduct(product(3, 1));

        // Three entries: ids 1 and 2 from the first instance, plus id 3 from the new one.
        assertEquals(3, fresh.loadProducts().size());
        // The replaced product keeps its first position.
        assertEquals(1, fresh.loadProducts().get(0).getId());
        assertEquals(5, fresh.getProductCount(1));
        // An id that is not in the basket gives a count of 0.
        assertEquals(0, fresh.getProductCount(9));
    }

    @Test
    public void removeDropsTheProductWithThatIdAndClearAllEmptiesStorage() {
        BasketStorage basket = new BasketStorage(RuntimeEnvironment.getApplication());
        basket.updateProduct(product(1, 2));
        basket.updateProduct(product(2, 1));

        // Removal goes by id; the count of 0 in the argument plays no part.
        basket.removeProduct(product(1, 0));
        assertEquals(0, basket.getProductCount(1));
        assertEquals(1, basket.getProductCount(2));

        basket.clearAll();
        // After clearAll, loadProducts returns null rather than an empty list.
        assertNull(basket.loadProducts());
    }

    @Test
    public void addOnAFreshInstanceKeepsWhatAnEarlierInstanceSaved() {
        new BasketStorage(RuntimeEnvironment.getApplication()).updateProduct(product(1, 2));

        new BasketStorage(RuntimeEnvironment.getApplication()).addProduct(product(2, 1));

        // A third instance sees both the product updated by the first and the one added by the
        // second.
        assertEquals(2, new BasketStorage(RuntimeEnvironment.getApplication()).loadProducts().size());
    }

    @Test
    public void aProductAddedAfterClearAllIsTheOnlyOneSaved() {
        BasketStorage basket = new BasketStorage(RuntimeEnvironment.getApplication());
        basket.updateProduct(product(1, 2));

        basket.clearAll();
        basket.updateProduct(product(2, 1));

        assertEquals(1, basket.loadProducts().size());
        // The product saved before clearAll does not come back when a new one is added.
        assertEquals(0, basket.getProductCount(1));
    }
}
