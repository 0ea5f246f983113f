/*
 * Checks the profile tab after openProfile has loaded it in the @Before step. It reads the header
 * texts, then follows every link. Links that start an activity are matched by class name, and the
 * three web links share one activity and differ only in their url extra. Links that swap in a
 * fragment are matched by the topmost fragment and then backed out of. The other tests change the
 * city through the sheet, check that only a city event moves the label, and check that a profile
 * view destroyed by recreate no longer refreshes on bus events.
 */
package syvoto.app.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.List;

import syvoto.app.user.App;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.changeCity.ChangeCitySheet;
import syvoto.app.user.bus.events.CityChangedEvent;
import syvoto.app.user.features.fragments.profile.profile.ProfileFragment;

/** Job 17: the profile tab shows name, city, wallet; opens every link; the city sheet saves another city. */
public class ProfileHubTest extends ProfileTestBase {

    @Before
    public void open() {
        openProfile();
    }

    @Test
    public void showsProfileAndOpensEveryLink() {
        assertEquals("سارا احمدی", text(R.id.txtName));
        assertEquals("تهران", text(R.id.txtCityName));
        assertEquals("300,000 تومان", text(R.id.txtWalletPrice));
        assertEquals("2", text(R.id.txtCntUnread));
        // Each pair holds a view id and either the activity's simple name or, for a web page, the
        // string resource whose text must arrive as the url extra.
        Object[][] activities = {{R.id.txtChat, "ConversationActivity"}, {R.id.layoutWallet, "WalletActivity"},
                {R.id.txtOrders, "OrderListParentActivity"}, {R.id.txtManageAddressList, "ManageAddressActivity"},
                {R.id.constraintLayout23, "AddMarketActivity"}, {R.id.txtSupport, "ContactUsActivity"},
                {R.id.txtRolls, R.string.rollsUrl}, {R.id.txtGuide, R.string.guideUrl}, {R.id.txtAbout, R.string.aboutUrl}};
        for (Object[] link : activities) {
            click((int) link[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // An Integer in second place marks a web link, since the activity entries are Strings.
            boolean web = link[1] instanceof Integer;
            // Matching a suffix that starts with a dot ignores the package, and it stops a longer
            // name such as "MyWalletActivity" from passing for ".WalletActivity".
            assertTrue(intent.getComponent().getClassName().endsWith("." + (web ? "WebActivity" : link[1])));
            if (web) assertEquals(main.getString((int) link[1]), intent.getStringExtra("url"));
        }
        Object[][] fragments = {{R.id.txtMessages, "MessageFragment"}, {R.id.txtFav, "FavoriteFragment"},
                {R.id.txtFavProduct, "FavoriteProductFragment"}, {R.id.imgEdit, "ProfileEditFragment"},
                {R.id.imgAvatar, "ProfileEditFragment"}};
        for (Object[] link : fragments) {
            click((int) link[0]);
            // The newest fragment is last in the manager's list, so that is the one the click
            // opened.
            List<Fragment> shown = main.getSupportFragmentManager().getFragments();
            assertEquals(link[1], shown.get(shown.size() - 1).getClass().getSimpleName());
            // Going back after each click returns to the profile, so the next id is found in its
            // view.
            main.onBackPressed();
            idle();
        }
    }

    @Test
    public void citySheetSavesTheChosenCityAndOnlyItsEventRedrawsTheLabel() {
        click(R.id.txtCityName);
        RadioGroup cities = fragment(ChangeCitySheet.class).getView().findViewById(R.id.groupCities);
        waitFor(() -> cities.getChildCount() == 3);
        // The first button starts checked, in line with the current city shown in the header.
        assertTrue(((RadioButton) cities.getChildAt(0)).isChecked());
        assertEquals("کرج", ((RadioButton) cities.getChildAt(1)).getText().toString());
        cities.getChildAt(1).performClick();
        waitFor(() -> text(R.id.txtCityName).equals("کرج"));
        // Picking the second button leaves exactly one stored city id, 2.
        assertEquals(Collections.singletonList(2), storage().getCityIds());
        // A sort choice or a delivery-time pick is a String on the same bus: not a city name.
        App.getRxBus().publish("10 - 12");
        idle();
        assertEquals("کرج", text(R.id.txtCityName));
    }

    /** The screen is made again (a rotation): the old profile's view no longer reloads on a city event. */
    @Test
    public void aDestroyedProfileViewNoLongerReloadsOnTheBus() {
        SwipeRefreshLayout old = fragment(ProfileFragment.class).getView().findViewById(R.id.swipeRefreshLayout);
        // recreate builds a new fragment and view. The old SwipeRefreshLayout is kept so the test
        // can see whether the destroyed fragment still reacts.
        main.recreate();
        idle();
        App.getRxBus().publish(new CityChangedEvent(false, true));
        idle();
        // If the old fragment's subscription had survived, the city event would have started a
        // refresh on this old view.
        assertFalse(old.isRefreshing());
    }
}
