/*
 * Connects PaymentActivity to its layout the way Butter Knife does. The constructor finds each
 * view by id, casts it to its field type, attaches listeners that forward clicks and checkbox
 * changes to the activity's methods, and loads the string resources. unbind reverses this by
 * setting the fields to null and removing the listeners, which it can do only once. Every lookup
 * uses the required variants, so a missing id or a wrong view type fails at bind time instead of
 * leaving a null field.
 */
package syvoto.app.user.features.activities.payment;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syvoto.app.user.R;

/**
 * One instance exists for each bound activity; its target reference is the only link back, and
 * unbind clears it.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;
    /**
     * The views that have listeners are kept here so that unbind can remove those listeners even
     * after the activity's own fields are set to null.
     */
    private View cbReserveView;
    private View imgShowView;
    private View layoutOnlinePaymentView;
    private View layoutPayCreditView;
    private View toolbarMenuView;
    private View addNewAddressView;
    private View layoutAddCreditView;
    private View timeLayoutView;

    /**
     * The source view is the root that the lookups search; its Context also supplies the string
     * resources read at the end.
     */
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field, so a failed lookup reports which binding broke.
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", NestedScrollView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
        target.txtWalletPrice = Utils.findRequiredViewAsType(source, R.id.txtWalletPrice, "field 'txtWalletPrice'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtTitleMarket = Utils.findRequiredViewAsType(source, R.id.txtTitleMarket, "field 'txtTitleMarket'", TextView.class);
        target.txtMarketDesc = Utils.findRequiredViewAsType(source, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
        // The view is found once and used both for the field and for the listener, so the two
        // always refer to the same checkbox.
        view = Utils.findRequiredView(source, R.id.cbReserve, "field 'cbReserve' and method 'checkChange'");
        target.cbReserve = Utils.castView(view, R.id.cbReserve, "field 'cbReserve'", CheckBox.class);
        cbReserveView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards every checked change, including ones set from code, to the activity's
                // checkChange.
                target.checkChange(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgShow, "field 'imgShow' and method 'showAddressList'");
        target.imgShow = Utils.castView(view, R.id.imgShow, "field 'imgShow'", ImageView.class);
        imgShowView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, which keeps a double tap from starting the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAddressList();
            }
        });
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutOnlinePayment, "field 'layoutOnlinePayment' and method 'Online'");
        target.layoutOnlinePayment = Utils.castView(view, R.id.layoutOnlinePayment, "field 'layoutOnlinePayment'", RelativeLayout.class);
        layoutOnlinePaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Online and credit both lead into the activity's trySendOrder with a different
                // paymentType.
                target.Online();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPayCredit, "field 'layoutPayCredit' and method 'credit'");
        target.layoutPayCredit = Utils.castView(view, R.id.layoutPayCredit, "field 'layoutPayCredit'", RelativeLayout.class);
        layoutPayCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.credit();
            }
        });
        target.txtCreditMsg = Utils.findRequiredViewAsType(source, R.id.txtCreditMsg, "field 'txtCreditMsg'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
        target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.edtDec = Utils.findRequiredViewAsType(source, R.id.edtDec, "field 'edtDec'", EditText.class);
        target.txtPost = Utils.findRequiredViewAsType(source, R.id.txtPost, "field 'txtPost'", TextView.class);
        target.layoutPostPrice = Utils.findRequiredViewAsType(source, R.id.layoutPostPrice, "field 'layoutPostPrice'", LinearLayout.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtTimeDesc = Utils.findRequiredViewAsType(source, R.id.txtTimeDesc, "field 'txtTimeDesc'", TextView.class);
        // Toolbar menu, add-address, add-credit and time views have listeners but no field in the
        // activity, so only the local references kept here reach them.
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'backPress'");
        toolbarMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPress();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtAddNewAddress, "method 'addNewAddress'");
        addNewAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addNewAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAddCredit, "method 'layoutAddCredit'");
        layoutAddCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.layoutAddCredit();
            }
        });
        view = Utils.findRequiredView(source, R.id.timeLayout, "method 'timeLayout'");
        timeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.timeLayout();
            }
        });

        // Strings are read once at bind time; a later change of configuration does not update them
        // unless the binding is created again.
        Resources resources = source.getContext().getResources();
        target.strTitle = resources.getString(R.string.confirmPay);
        target.strNoCredit = resources.getString(R.string.noCredit);
        target.strHaveCredit = resources.getString(R.string.haveCredit);
        target.strAddAddressFirst = resources.getString(R.string.addAddressFirst);
        target.strSendOrderMsg = resources.getString(R.string.regOrderMsg);
        target.strSendOrderButtonText = resources.getString(R.string.regOrder);
        target.strOrderLoading = resources.getString(R.string.regOrderLoading);
        target.strFastTimeDelivery = resources.getString(R.string.fastTimeDelivery);
    }

    /**
     * After unbind, any use of the cleared fields or listeners on the activity side would see
     * null.
     */
    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind throws instead of failing later on the cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the instance counts as unbound even if a later step
        // throws.
        this.target = null;

        target.Refresh = null;
        target.layoutParent = null;
        target.txtTitle = null;
        target.txtWalletPrice = null;
        target.imgLogo = null;
        target.txtTitleMarket = null;
        target.txtMarketDesc = null;
        target.cbReserve = null;
        target.imgShow = null;
        target.txtAddress = null;
        target.layoutAddress = null;
        target.layoutOnlinePayment = null;
        target.layoutPayCredit = null;
        target.txtCreditMsg = null;
        target.txtPrice = null;
        target.txtPercent = null;
        target.txtTotalPrice = null;
        target.txtDate = null;
        target.edtDec = null;
        target.txtPost = null;
        target.layoutPostPrice = null;
        target.rvAddress = null;
        target.txtTime = null;
        target.txtTimeDesc = null;

        ((CompoundButton) cbReserveView).setOnCheckedChangeListener(null);
        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        cbReserveView = null;
        imgShowView.setOnClickListener(null);
        imgShowView = null;
        layoutOnlinePaymentView.setOnClickListener(null);
        layoutOnlinePaymentView = null;
        layoutPayCreditView.setOnClickListener(null);
        layoutPayCreditView = null;
        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;
        addNewAddressView.setOnClickListener(null);
        addNewAddressView = null;
        layoutAddCreditView.setOnClickListener(null);
        layoutAddCreditView = null;
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
    }
}
