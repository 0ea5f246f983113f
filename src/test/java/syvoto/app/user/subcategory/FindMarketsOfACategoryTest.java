/*
 * Drives the services-tab market list of the آرایشگاه category through a MarketsScreen that each
 * test opens fresh and leaves afterwards. The tests check text search, the sort sheet, loading of
 * the second page, following a market and a closed market's sheet. Every step that depends on the
 * app or the server is awaited with waitFor on a condition rather than read at once. The paging
 * test also counts the OkHttp log lines that MarketsScreen records, to see which pages were
 * requested.
 */
package syvoto.app.user.subcategory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import syvoto.app.user.R;
import syvoto.app.user.Sheets.ShowMsgCloseMarketSheet;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;

/** Job 4: Services tab → آرایشگاه → its markets: text search, the sort sheet, paging, follow, a closed market. */
@RunWith(RobolectricTestRunner.class)
public class FindMarketsOfACategoryTest {

    /**
     * Rebuilt before every test, so the server, activity and recorded request lines never carry
     * over from one test to the next.
     */
    private MarketsScreen screen;

    @Before
    public void openMarkets() throws Exception {
        screen = new MarketsScreen().openMarkets();
    }

    @After
    public void tearDown() {
        screen.leave();
    }

    @Test
    public void searchesSortsAndFollowsMarketsOfTheCategory() {
        assertEquals("آرایشگاه", ((TextView) screen.main.findViewById(R.id.toolbar_title)).getText().toString());
        // Only the first two rows are checked, because the first page holds ten markets in all.
        assertEquals(Arrays.asList("آرایشگاه رز", "Salon 1"), screen.titles().subList(0, 2));
        // Taps the first clickable view found depth-first under the slider; the search that
        // follows still runs on the same fragment.
        MarketsScreen.find(screen.view(R.id.slider), View::hasOnClickListeners).performClick();
        // Setting the text is enough to start a search: there is no submit step.
        search("رز");
        waitFor(() -> screen.titles().equals(Arrays.asList("آرایشگاه رز")));
        search("Salon 1");
        // "Salon 1" matches Salon 1 and Salon 10 to 13, which gives five rows.
        waitFor(() -> screen.titles().size() == 5);
        screen.sort("Most popular");
        // Followers are 10i+5, so Salon 13 has 135, Salon 12 has 125, Salon 11 has 115, Salon 10
        // has 105 and Salon 1 has 15, sorted most first.
        waitFor(() -> screen.titles().equals(Arrays.asList("Salon 13", "Salon 12", "Salon 11", "Salon 10", "Salon 1")));
        assertEquals("Most popular", ((TextView) screen.view(R.id.txtFilter)).getText().toString());
        // Row 1 is Salon 12 under that sort. The follow confirmation is looked for anywhere in the
        // activity's window.
        screen.list.getChildAt(1).findViewById(R.id.imgFavorite).performClick();
        waitFor(() -> texts(screen.main.getWindow().getDecorView()).contains("بازارچه دنبال شد"));
    }

    @Test
    public void sortedListKeepsItsSortOnTheNextPageAndStopsAtTheLastPage() {
        search("Salon");
        waitFor(() -> screen.titles().size() == 10 && screen.titles().get(0).equals("Salon 1")); // the search's 10, not the first page's
        // Commission is 20+i, so Salon 13 with 33 leads the biggest-discount order.
        screen.sort("Biggest discount");
        waitFor(() -> screen.titles().get(0).equals("Salon 13"));
        // Reaching row 9, the last of the first ten, should load page 2, which brings the three
        // remaining of the 13 Salons.
        screen.list.scrollToPosition(9);
        waitFor(() -> screen.titles().size() == 13);
        assertEquals(Arrays.asList("Salon 13", "Salon 12", "Salon 11", "Salon 10", "Salon 9", "Salon 8", "Salon 7",
                "Salon 6", "Salon 5", "Salon 4", "Salon 3", "Salon 2", "Salon 1"), screen.titles());
        screen.list.scrollToPosition(0);
        // A condition that is always true lets the queued work run once, so that any extra page
        // request would be logged before the counts below.
        waitFor(() -> true);
        screen.list.scrollToPosition(12);
        waitFor(() -> true);
        // Page 2 was requested exactly once and kept the search text. With 13 rows in pages of 10,
        // no page 3 may ever be asked for.
        assertEquals(1, screen.sent("\"q\":\"Salon\",\"type\":5,\"page\":2,"));
        assertEquals(0, screen.sent("\"page\":3,"));
    }

    @Test
    public void closedMarketShowsTheSheetWhoseButtonOpensTheMarket() {
        // Salon 13 is seeded with open false and has the largest commission, so this sort puts the
        // closed market in row 0.
        screen.sort("Biggest discount");
        waitFor(() -> MarketsScreen.find(screen.list, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Salon 13")) != null);
        assertEquals("Salon 13", ((TextView) screen.list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.VISIBLE, screen.list.getChildAt(0).findViewById(R.id.txtClosed).getVisibility());
        // Tapping a closed market opens the sheet instead of the market itself.
        screen.list.getChildAt(0).performClick();
        waitFor(() -> screen.fragment(ShowMsgCloseMarketSheet.class) != null);
        View sheet = screen.fragment(ShowMsgCloseMarketSheet.class).getView();
        assertEquals("Salon 13", ((TextView) sheet.findViewById(R.id.txtTitle)).getText().toString());
        sheet.findViewById(R.id.btnShowMarket).performClick();
        // Robolectric records started intents rather than launching them, so the check reads the
        // recorded intent's target class.
        assertEquals(MarketDetailParentActivity.class.getName(),
                shadowOf(screen.main).getNextStartedActivity().getComponent().getClassName());
    }

    private void search(String text) {
        ((EditText) screen.view(R.id.edtSearch)).setText(text);
    }
}
