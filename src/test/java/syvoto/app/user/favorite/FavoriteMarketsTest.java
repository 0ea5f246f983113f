/*
 * Tests that the favourite shops list reflects an unfollow made on the shop's own page. It starts
 * from the profile that ProfileTestBase opens and reads the list in FavoriteFragment's view. It
 * then opens the row's market page and taps its favourite icon. The same list object is checked
 * while the page is still open.
 */
package syvoto.app.user.favorite;

import static org.junit.Assert.assertEquals;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.features.fragments.favorite.market.FavoriteFragment;
import syvoto.app.user.profile.ProfileTestBase;

/** Profile tab → favourite shops: the followed shop, opened and unfollowed on its page, is gone on return. */
public class FavoriteMarketsTest extends ProfileTestBase {

    @Test
    public void listsFollowedShopsAndDropsOneUnfollowedOnItsPage() {
        openProfile();
        click(R.id.txtFav);
        View favorite = fragment(FavoriteFragment.class).getView();
        RecyclerView list = favorite.findViewById(R.id.rvFavorite);
        waitFor(() -> list.getChildCount() == 1);
        // The single followed shop's row shows its name and its description.
        assertEquals("[سوپرمارکت آفتاب, لبنیات، نوشیدنی و تنقلات]", texts(list).toString());

        list.getChildAt(0).performClick();
        MarketDetailParentActivity page = ShopTestSupport.next(main, MarketDetailParentActivity.class);
        page.findViewById(R.id.imgFav).performClick();
        // The list empties before the page is finished, so the favourites update while the page is
        // still on top.
        waitFor(() -> list.getChildCount() == 0);
        page.finish();
        // With no rows left, the fragment shows its empty-state text.
        assertEquals(View.VISIBLE, favorite.findViewById(R.id.txtEmpty).getVisibility());
    }
}
