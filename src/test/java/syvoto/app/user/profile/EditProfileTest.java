package syvoto.app.user.profile;

import static org.junit.Assert.assertEquals;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.widget.EditText;

import org.junit.Test;

import syvoto.app.user.R;

/** Job 19: Profile → edit: the names are loaded, changed and saved through the multipart update. */
public class EditProfileTest extends ProfileTestBase {

    @Test
    public void savedNamesReachTheServerAndTheProfileTab() {
        openProfile();
        click(R.id.imgEdit);
        waitFor(() -> text(R.id.edtFirstName).equals("سارا"));
        assertEquals("احمدی", text(R.id.edtLastName));
        ((EditText) main.findViewById(R.id.edtFirstName)).setText("مریم");
        ((EditText) main.findViewById(R.id.edtLastName)).setText("رضایی");
        click(R.id.btnSave);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("اطلاعات شما ذخیره شد"));
        main.onBackPressed();
        waitFor(() -> text(R.id.txtName).equals("مریم رضایی"));
        assertEquals("رضایی", storage().loadProfile().getUser().getLast_name());
    }
}
