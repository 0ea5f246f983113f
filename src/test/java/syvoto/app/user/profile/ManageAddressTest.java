/*
 * Drives the saved-address list from the profile. It opens the list screen from the intent the
 * profile fired and waits for its two rows. It then opens the second row in the edit form and
 * saves a changed text. The form must come up with the stored city already selected. After the
 * save, the list screen is paused and resumed so it loads again, and the row count must stay at
 * two, so an edit replaces its row rather than adding one.
 */
package syvoto.app.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.features.activities.address.edit.NewAddressActivity;
import syvoto.app.user.features.activities.address.manage.ManageAddressActivity;

/** Profile → My addresses: the user's addresses; one opened, edited and saved shows its new text on return. */
public class ManageAddressTest extends ProfileTestBase {

    @Test
    public void listsAddressesAndEditsOne() {
        openProfile();
        click(R.id.txtManageAddressList);
        // Under Robolectric the profile only fires an intent, so the list screen is built from
        // that same intent and gets its extras.
        ActivityController<ManageAddressActivity> controller = Robolectric.buildActivity(ManageAddressActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView rows = controller.get().findViewById(R.id.rvAddress);
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(texts(rows).toString(), texts(rows).contains("کرج، میدان آزادی، کوچه ۳، پلاک ۷"));
        rows.getChildAt(1).performClick();
        NewAddressActivity form = ShopTestSupport.next(controller.get(), NewAddressActivity.class);
        RadioGroup cities = form.findViewById(R.id.groupCities);
        waitFor(() -> cities.getChildCount() == 3);
        assertEquals("کرج", ((RadioButton) form.findViewById(cities.getCheckedRadioButtonId())).getText().toString());
        ((EditText) form.findViewById(R.id.edtAddress)).setText("کرج، میدان آزادی، کوچه ۴");
        form.findViewById(R.id.btnSave).performClick();
        waitFor(form::isFinishing);
        // Pausing and resuming the list screen makes it fetch again after the form finishes;
        // without this the row would keep its old text.
        controller.pause().resume();
        waitFor(() -> texts(rows).contains("کرج، میدان آزادی، کوچه ۴"));
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
