/*
 * Tests the notifications list under the profile tab. Setup starts the server, goes from the
 * splash screen to MainActivity and waits for a stored login. It then opens the fifth tab and its
 * messages entry, and waits for MessageFragment's rows. The tests check the order of the list, the
 * detail sheet opened from a row and the title search filter. find looks fragments up by type in
 * main's fragment manager.
 */
package syvoto.app.user.messages;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.Sheets.MessageDetailsSheet;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.fragments.messages.MessageFragment;
import syvoto.app.user.local.prefs.LoginStorage;

/** Job 15: Profile tab → messages: the notifications, the title filter and the detail sheet. */
@RunWith(RobolectricTestRunner.class)
public class ReadNotificationsTest {

    private ShopServer server;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openMessages() throws Exception {
        server = ShopTestSupport.startServer();
        main = ShopTestSupport.next(Robolectric.buildActivity(SplashScreen.class).setup().get(), MainActivity.class);
        // The profile must be stored before the fifth bottom-navigation item, at index 4, is
        // clicked on the next line.
        waitFor(() -> new LoginStorage(ShopTestSupport.app()).loadProfile() != null);
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(4).performClick();
        waitFor(() -> main.findViewById(R.id.txtMessages) != null);
        main.findViewById(R.id.txtMessages).performClick();
        // The fragment, its view and at least one laid-out row are all polled before the list is
        // kept.
        waitFor(() -> find(MessageFragment.class) != null && find(MessageFragment.class).getView() != null
                && ((RecyclerView) find(MessageFragment.class).getView().findViewById(R.id.rvMessage)).getChildCount() > 0);
        list = find(MessageFragment.class).getView().findViewById(R.id.rvMessage);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsNotificationsNewestFirstAndOpensOneInTheSheet() {
        // Three notifications come from the seed.
        assertEquals(3, list.getAdapter().getItemCount());
        // The newest notification's title is the first text in the list.
        assertEquals("کیف پول", texts(list).get(0));
        // Clicking the second row opens MessageDetailsSheet, which is then found among main's
        // fragments.
        list.getChildAt(1).performClick();
        waitFor(() -> find(MessageDetailsSheet.class) != null && find(MessageDetailsSheet.class).getView() != null);
        // The sheet shows the notification's title, its body and its time.
        assertEquals("[تخفیف ویژه, تا پایان هفته روی لبنیات ۱۰ درصد تخفیف., 2024-06-05 09:30]",
                texts(find(MessageDetailsSheet.class).getView()).toString());
    }

    @Test
    public void searchFiltersByTitleAndClearingShowsAllAgain() {
        EditText search = find(MessageFragment.class).getView().findViewById(R.id.edtSearch);
        search.setText("تخفیف");
        // Only one title contains the search text.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).contains("تخفیف ویژه"));
        search.setText("");
        // An empty search brings back all three notifications.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    /**
     * Returns the first fragment of the given type in main's fragment manager, or null if there is
     * none.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
