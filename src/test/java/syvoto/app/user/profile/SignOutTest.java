package syvoto.app.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.Sheets.ShowMessageSheet;
import syvoto.app.user.features.activities.enterPorcess.login.LoginActivity;
import syvoto.app.user.local.prefs.BasketStorage;

/** Job 18: Profile → sign out: the confirm sheet, then the basket and the session are cleared. */
public class SignOutTest extends ProfileTestBase {

    private BasketStorage basket;
    private ShowMessageSheet sheet;

    @Before
    public void openSignOutSheet() {
        openProfile();
        basket = new BasketStorage(ShopTestSupport.app());
        basket.saveProducts(Collections.singletonList(new Gson().fromJson("{\"id\":1,\"count\":2}", Products.class)));
        click(R.id.imgSignOut);
        sheet = fragment(ShowMessageSheet.class);
        assertEquals(main.getString(R.string.exit_app_signOut),
                ((TextView) sheet.getView().findViewById(R.id.txtMessage)).getText().toString());
    }

    @Test
    public void confirmClearsBasketAndSessionAndOpensLogin() {
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        idle();
        assertNull(basket.loadProducts());
        assertNull(storage().loadProfile());
        ShopTestSupport.next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelKeepsBasketAndSession() {
        sheet.getDialog().cancel();
        idle();
        assertNull(fragment(ShowMessageSheet.class));
        assertEquals(1, basket.loadProducts().size());
        assertNotNull(storage().loadProfile());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
