/*
 * Connects MarketDetailParentActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields, wires the three click handlers and fills the string fields
 * from resources. unbind later clears the view fields and detaches the listeners. A view is looked
 * up once and kept in this object wherever its listener must be removed later.
 */
package syvoto.app.user.features.activities.marketDetail.parentMarketDetail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import syvoto.app.user.Core.customViews.RtlViewPager;
import syvoto.app.user.R;

public class MarketDetailParentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MarketDetailParentActivity target;
    private View imgFavView;
    /**
     * Kept only so unbind can detach the back handler. No activity field holds this view.
     */
    private View toolbarMenuView;
    private View chatView;

    /**
     * findRequiredView throws when an id is absent from source, and the description string names
     * the field or method in that error.
     */
    public MarketDetailParentActivity_ViewBinding(final MarketDetailParentActivity activity, View source) {

        this.target = activity;

        activity.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
        activity.txtFollow = Utils.findRequiredViewAsType(source, R.id.txtFollow, "field 'txtFollow'", TextView.class);
        activity.txtBrifDesc = Utils.findRequiredViewAsType(source, R.id.txtBrifDesc, "field 'txtBrifDesc'", TextView.class);

        // One lookup serves both the imgFav field and its click handler, so the cast and the
        // listener act on the same view.
        View imgFav = Utils.findRequiredView(source, R.id.imgFav, "field 'imgFav' and method 'imgFav'");
        activity.imgFav = Utils.castView(imgFav, R.id.imgFav, "field 'imgFav'", ImageView.class);

        this.imgFavView = imgFav;
        // A debouncing listener collapses rapid repeat taps into one call, which keeps a double
        // tap from sending two favorite toggles.
        imgFav.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.imgFav();
            }
        });

        activity.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        activity.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layoutDesc, "field 'layoutDesc'", ConstraintLayout.class);
        activity.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
        activity.vpMarketDetail = Utils.findRequiredViewAsType(source, R.id.vpMarketDetail, "field 'vpMarketDetail'", RtlViewPager.class);
        activity.tabMarketDetail = Utils.findRequiredViewAsType(source, R.id.tabMarketDetail, "field 'tabMarketDetail'", TabLayout.class);
        activity.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);

        View imgBack = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'backPress'");
        toolbarMenuView = imgBack;
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.backPress();
            }
        });
        chatView = Utils.findRequiredView(source, R.id.txtChatByMarketManager, "method 'txtChatByMarketManager'");
        chatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                activity.txtChatByMarketManager();

            }
        });
        // Resolves the strings through source's context. They match the @BindString resources
        // declared on the activity.
        Context context = source.getContext();
        Resources resources = context.getResources();
        activity.strMoreInfo = resources.getString(R.string.moreInfo);
        activity.strProduct = resources.getString(R.string.itemProductTitleTab);
        activity.strComment = resources.getString(R.string.comments);
        activity.strTitle = resources.getString(R.string.subCategoryTitle);
        activity.strFollow = resources.getString(R.string.follower);
    }

    /**
     * A second call throws IllegalStateException. The string fields are left as they are, and only
     * views and listeners are cleared.
     */
    @Override
    public void unbind() {
        MarketDetailParentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtFollow = null;
        target.txtBrifDesc = null;
        target.imgFav = null;
        target.imgBg = null;
        target.layoutDesc = null;
        target.imgBackground = null;
        target.vpMarketDetail = null;
        target.tabMarketDetail = null;
        target.progressBarSubmit = null;

        // Detaching the listeners stops these views from holding the activity through their click
        // callbacks.
        imgFavView.setOnClickListener(null);
        imgFavView = null;
        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;

        chatView.setOnClickListener(null);
        chatView = null;
    }
}
