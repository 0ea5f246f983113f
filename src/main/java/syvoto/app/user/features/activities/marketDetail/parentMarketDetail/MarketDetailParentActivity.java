/*
 * Shows one market's detail screen: a header, the follower count, a favorite toggle and a
 * three-tab pager for information, comments and products. initViews unwraps the market from the
 * launching intent's extras. injectDependencies builds the presenter over FavoriteRepositoryImpl.
 * A click on the favorite icon goes through the presenter, which calls back onFavoriteSuccess,
 * onFavoriteError or showMessage on the main thread. The market object is shared state: the
 * success callback rewrites its favorite flag and follower count, and the error callback redraws
 * the icon from it. cleanup disposes the presenter's pending requests.
 */
package syvoto.app.user.features.activities.marketDetail.parentMarketDetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import javax.inject.Inject;

import org.parceler.Parcels;

import syvoto.app.user.App;
import syvoto.app.user.Core.customViews.RtlViewPager;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.MarketGroup;
import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.Models.product.FavoriteResponse;
import syvoto.app.user.R;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.chat.ChatActivity;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.tabs.MarketDetailPagerAdapter;
import syvoto.app.user.features.fragments.marketDetail.parentItems.comments.CommentListFragment;
import syvoto.app.user.features.fragments.marketDetail.parentItems.information.InformationFragment;
import syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent.MarketDetailParentGroupProductFragment;

public class MarketDetailParentActivity extends BaseActivity implements MarketDetailView {

    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.txtFollow)
    TextView txtFollow;
    @BindView(R.id.txtBrifDesc)
    TextView txtBrifDesc;
    @BindView(R.id.imgFav)
    ImageView imgFav;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.layoutDesc)
    ConstraintLayout layoutDesc;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.vpMarketDetail)
    RtlViewPager vpMarketDetail;
    @BindView(R.id.tabMarketDetail)
    TabLayout tabMarketDetail;
    @BindString(R.string.moreInfo)
    String strMoreInfo;
    @BindString(R.string.itemProductTitleTab)
    String strProduct;
    @BindString(R.string.comments)
    String strComment;
    @BindString(R.string.subCategoryTitle)
    String strTitle;
    @BindString(R.string.follower)
    String strFollow;
    @Inject
    RequestManager requestManager;
    private MarketDetailPagerAdapter pagerAdapter;
    @Inject
    ApiInterface apiService;
    private MarketDetailPresenter presenter;
    @BindView(R.id.progressBarSubmit)
    ProgressBar progressBarSubmit;
    @Inject
    LoginStorage userSession;
    private Markets market;
    /**
     * Assigned in injectDependencies; initViews passes it to ContextCompat and the adapter, so
     * injectDependencies must run first.
     */
    private MarketDetailParentActivity activity;
    /**
     * Extra read under the key "String". It is shown in parentheses after the market title only
     * when it differs from that title.
     */
    private String subTitle;

    @SuppressLint("SetTextI18n")
    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unwraps the Parceler-wrapped market passed under the key "list". Every later step,
            // including the tab setup outside this block, reads its fields.
            market = Parcels.unwrap(bundle.getParcelable("list"));
            subTitle = bundle.getString("String");
            // Example: title "Shop" with subTitle "Food" gives "Shop ( Food) ". When subTitle
            // equals "Shop", only "Shop" is shown.
            txtTitle.setText(!market.getTitle().equals(subTitle) ? market.getTitle() + " ( " + subTitle + ") " : market.getTitle());

            txtFollow.setText(market.getFollowers_count() + "  " + strFollow);
            txtBrifDesc.setText("" + market.getBrief_description());
            // Uses INVISIBLE rather than GONE, so an empty description still keeps its space in
            // the layout.
            txtBrifDesc.setVisibility(market.getBrief_description().equals("")?View.INVISIBLE:View.VISIBLE);
            requestManager.load(market.getCover()).into(imgBg);
            // The filled icon marks a market whose flag equals AppConstants.FAVORITE. Any other
            // value shows the plain icon.
            imgFav.setImageResource(market.getIs_favorite() == AppConstants.FAVORITE ? R.drawable.ic_avatar_select : R.drawable.ic_avatar);
        }
        tabMarketDetail.setTabTextColors(ContextCompat.getColorStateList(activity, R.color.tab_indicator_text));
        pagerAdapter = new MarketDetailPagerAdapter(activity.getSupportFragmentManager(), activity,vpMarketDetail,tabMarketDetail);
        vpMarketDetail.setAdapter(pagerAdapter);
        // Tabs are added in the order 0 information, 1 comments, 2 products. The page listeners
        // below and setCurrentItem(2) rely on this order. Each label pairs a title with a count,
        // and the information tab uses "?" in place of a count.
        pagerAdapter.addTab(InformationFragment.newInstance(market,market.getId()), new MarketGroup(strMoreInfo, "?"));
        pagerAdapter.addTab(CommentListFragment.newInstance(market.getId()), new MarketGroup(strComment, market.getComments_count() + ""));
        pagerAdapter.addTab(MarketDetailParentGroupProductFragment.newInstance(market.getId(), market.getIs_open()), new MarketGroup(strProduct, market.getProducts_count() + ""));
        pagerAdapter.notifyDataSetChanged();
        // setupWithViewPager creates the TabLayout's tabs from the adapter's pages.
        if (pagerAdapter.getCount() > 0)
            tabMarketDetail.setupWithViewPager(vpMarketDetail);
        // Opens the screen on the products tab, which sits at index 2.
        vpMarketDetail.setCurrentItem(2);
        // Must run after setupWithViewPager, because the tabs it gives custom views to exist only
        // from then on.
        setTabTitles();
        vpMarketDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the position of the leftmost page on screen. While dragging from products
                // toward comments it already reads 1, so the description hides before the page
                // settles.
                switch (i) {
                    case 0:
                    case 1:
                        layoutDesc.setVisibility(View.GONE);
                        break;
                    case 2:
                        layoutDesc.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Both background images show only while the products page is selected.
                switch (i) {
                    case 0:
                    case 1:
                        imgBackground.setVisibility(View.GONE);
                        imgBg.setVisibility(View.GONE);
                        break;
                    case 2:
                        imgBackground.setVisibility(View.VISIBLE);
                        imgBg.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

    }

    @Override
    public void onInitView(Bundle state) {
        initViews();
    }

    @Override
    public void injectDependencies() {
        // The injector must fill apiService before the next line passes it to
        // FavoriteRepositoryImpl.getInstance.
        App.getInjector().injectMarketDetailParentActivity(this);
        // The presenter's constructor calls setPresenter(this), so the field is assigned twice
        // with the same object.
        presenter = new MarketDetailPresenterImpl(this, FavoriteRepositoryImpl.getInstance(apiService));
        activity = this;
    }

    @Override
    public void cleanup() {
        // Disposes every toggle subscription the presenter has added. Responses that arrive after
        // this are never delivered to this view.
        presenter.unsubscribe();
    }

    @Override
    public void onFavoriteError() {
        SnackbarHelper.show(activity, tabMarketDetail, activity.getResources().getString(R.string.serverErorr));
        // Reports the failure, then redraws the icon from the flag the market
        // currently holds.
        if (market.getIs_favorite() == AppConstants.FAVORITE) {
            imgFav.setImageResource(R.drawable.ic_avatar_select);
        } else {
            imgFav.setImageResource(R.drawable.ic_avatar);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_detail_parent;
    }


    @Override
    public void showMessage(String massage) {
        SnackbarHelper.show(activity, tabMarketDetail, massage);
    }

    @OnClick(R.id.toolbar_menu)
    void backPress() {
        onBackPressed();

    }

    @Override
    public void setPresenter(MarketDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public void setTabTitles() {
        for (int i = 0; i < tabMarketDetail.getTabCount(); i++) {
            // requireNonNull throws if the TabLayout has no tab at index i. Each tab's default
            // label is replaced by the adapter's view for that position.
            Objects.requireNonNull(tabMarketDetail.getTabAt(i)).setCustomView(pagerAdapter.createTabView(i));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFavoriteSuccess(FavoriteResponse response) {
        // The server's message is shown even when the response carries no data.
        SnackbarHelper.show(activity, tabMarketDetail, "" + response.getUser_message());
        if (response.getData() != null) {
            imgFav.setImageResource(response.getData().getIs_favorite() == AppConstants.FAVORITE ? R.drawable.ic_avatar_select : R.drawable.ic_avatar);
            market.setIs_favorite(response.getData().getIs_favorite());
            // Example: with 12 followers, a returned flag of FAVORITE stores 13, and any other
            // flag stores 11.
            market.setFollowers_count(response.getData().getIs_favorite() == AppConstants.FAVORITE ? market.getFollowers_count() + 1 : market.getFollowers_count() - 1);
            txtFollow.setText(market.getFollowers_count() + "  " + strFollow);
        }
        // Publishes Boolean.TRUE on the app-wide bus after every successful response, whether or
        // not it carried data.
        App.getRxBus().publish(Boolean.TRUE);
    }

    @OnClick(R.id.imgFav)
    void imgFav() {
        // The icon does not change here. It is redrawn only when the presenter calls back with the
        // server's answer.
        presenter.toggleFavorite(market.getId());
    }

    @OnClick(R.id.txtChatByMarketManager)
    void txtChatByMarketManager() {
        // Opens ChatActivity and passes this market's id.
        Navigator.navigate(activity, ChatActivity.class, false, market.getId(), 0, false);
    }

}
