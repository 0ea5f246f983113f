/*
 * Binds the views of an OrderDetailActivity layout into the activity's fields by id and wires the
 * back image and the rate text to backPress and rate. The constructor looks each view up in the
 * given root, and Butterknife's required lookups throw IllegalStateException when an id is missing
 * or the view has the wrong type. unbind reverses this once: it clears the target, nulls every
 * bound field and removes both click listeners, so the activity no longer holds the views.
 */
package syvoto.app.user.features.activities.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private OrderDetailActivity target;

    /**
     * Both views are kept only so unbind can remove their click listeners; the activity fields get
     * the same views cast to their types.
     */
    private View imgBackView;
    private View txtRegRateView;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View view) {
        this.target = target;


        target.layoutParent = Utils.findRequiredViewAsType(view, R.id.layoutParent, "field 'layoutParent'", NestedScrollView.class);
        target.Refresh = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.rvProduct = Utils.findRequiredViewAsType(view, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);

        // The view is found once and used both for the field and for the click listener; the
        // description string names both, so a missing id reports which field and method needed it.
        View imgBackclick = Utils.findRequiredView(view, R.id.imgBack, "field 'imgBack' and method 'backPress'");
        target.imgBack = Utils.castView(imgBackclick, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = imgBackclick;
        // DebouncingOnClickListener ignores a repeated click that arrives before it re-enables
        // itself, so a quick double tap calls backPress once.
        imgBackclick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPress();
            }
        });

        target.imgLogo = Utils.findRequiredViewAsType(view, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtTrackingCode = Utils.findRequiredViewAsType(view, R.id.txtTrackingCode, "field 'txtTrackingCode'", TextView.class);
        target.txtTitleMarket = Utils.findRequiredViewAsType(view, R.id.txtTitleMarket, "field 'txtTitleMarket'", TextView.class);
        target.txtMarketDesc = Utils.findRequiredViewAsType(view, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
        target.txtState = Utils.findRequiredViewAsType(view, R.id.txtState, "field 'txtState'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(view, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(view, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        target.txtPercent = Utils.findRequiredViewAsType(view, R.id.txtPercent, "field 'txtPercent'", TextView.class);
        target.txtPost = Utils.findRequiredViewAsType(view, R.id.txtPost, "field 'txtPost'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(view, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        target.txtTotalPrice = Utils.findRequiredViewAsType(view, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);

        View txtRegRateclick = Utils.findRequiredView(view, R.id.txtRegRate, "field 'txtRegRate' and method 'rate'");
        target.txtRegRate = Utils.castView(txtRegRateclick, R.id.txtRegRate, "field 'txtRegRate'", TextView.class);
        txtRegRateView = txtRegRateclick;
        txtRegRateclick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rate();
            }
        });

        // The field is named headerLayout while the view id is cardView, so id and field name
        // differ here.
        target.headerLayout = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'headerLayout'", CardView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity boundTarget = target;
        if (boundTarget == null) {
            // A second unbind fails here rather than touching the already-cleared fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        boundTarget.layoutParent = null;
        boundTarget.Refresh = null;
        boundTarget.rvProduct = null;
        boundTarget.imgBack = null;
        boundTarget.imgLogo = null;
        boundTarget.txtTitle = null;
        boundTarget.txtTrackingCode = null;
        boundTarget.txtTitleMarket = null;
        boundTarget.txtMarketDesc = null;
        boundTarget.txtState = null;
        boundTarget.txtAddress = null;
        boundTarget.txtPrice = null;
        boundTarget.txtPercent = null;
        boundTarget.txtPost = null;
        boundTarget.txtDate = null;
        boundTarget.txtDesc = null;
        boundTarget.txtTotalPrice = null;
        boundTarget.txtRegRate = null;
        boundTarget.headerLayout = null;

        // Listeners are removed through the stored views, not through the target, because the
        // target's fields were just nulled.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        txtRegRateView.setOnClickListener(null);
        txtRegRateView = null;
    }
}
