/*
 * Checks profile editing in two ways: through the whole app against the test server, and with the
 * presenter alone wired to proxies. The first test loads the current names into the edit form,
 * saves changed ones and expects them on the profile tab and in the stored profile. The second
 * gives ProfileEditPresenterImpl a repository whose every method returns a refused answer, plus a
 * view that records its calls, so the exact order of view calls can be compared.
 */
package syvoto.app.user.profile;

import static org.junit.Assert.assertEquals;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.widget.EditText;

import com.google.gson.Gson;

import io.reactivex.Observable;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.profile.Profile;
import syvoto.app.user.R;
import syvoto.app.user.features.fragments.profile.edit.ProfileEditPresenterImpl;
import syvoto.app.user.features.fragments.profile.edit.ProfileEditRepository;
import syvoto.app.user.features.fragments.profile.edit.ProfileEditView;

/** Job 19: Profile → edit: the names are loaded, changed and saved through the multipart update. */
public class EditProfileTest extends ProfileTestBase {

    @Test
    public void savedNamesReachTheServerAndTheProfileTab() {
        openProfile();
        click(R.id.imgEdit);
        // The form fills asynchronously, so the first name is awaited before the last name is
        // read.
        waitFor(() -> text(R.id.edtFirstName).equals("سارا"));
        assertEquals("احمدی", text(R.id.edtLastName));
        ((EditText) main.findViewById(R.id.edtFirstName)).setText("مریم");
        ((EditText) main.findViewById(R.id.edtLastName)).setText("رضایی");
        click(R.id.btnSave);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("اطلاعات شما ذخیره شد"));
        main.onBackPressed();
        // The profile tab shows the first and last names joined by a space.
        waitFor(() -> text(R.id.txtName).equals("مریم رضایی"));
        assertEquals("رضایی", storage().loadProfile().getUser().getLast_name());
    }

    /** The server refuses the update (success 0): its message is shown and the profile tab is not told of a change. */
    @Test
    public void refusedUpdateShowsTheServersMessageOnly() {
        List<String> calls = new ArrayList<>();
        Profile refused = new Gson().fromJson("{\"success\":0,\"user_message\":\"نام معتبر نیست\"}", Profile.class);
        ProfileEditRepository repository = (ProfileEditRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProfileEditRepository.class}, (proxy, method, args) -> Observable.just(refused));
        ProfileEditView view = (ProfileEditView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProfileEditView.class}, (proxy, method, args) -> {
                    // Each view call is recorded as its name plus its first argument; setPresenter
                    // is left out so that only the calls made by the update are compared.
                    if (!method.getName().equals("setPresenter"))
                        calls.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });
        // All fifteen fields are null, because the refusal comes from the repository proxy and not
        // from the input.
        new ProfileEditPresenterImpl(view, repository).updateProfile(null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
        waitFor(() -> calls.contains("hideLoading"));
        // The list is compared exactly, so any extra view call, such as one reporting a changed
        // profile, makes the test fail.
        assertEquals(List.of("showLoading", "showMessage نام معتبر نیست", "hideLoading"), calls);
    }
}
