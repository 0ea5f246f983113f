/*
 * Binds the profile layout to ProfileFragment. The constructor looks up each required view by id
 * and casts the ones the fragment keeps as fields. It then attaches to each clickable view a
 * DebouncingOnClickListener that calls the matching fragment method, and copies four strings from
 * resources into the fragment. Every clickable view is also held here, so unbind can detach its
 * listener. unbind clears the fragment's view fields and these references, and works only once.
 */
package syvoto.app.user.features.fragments.profile.profile;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as released.
     */
    private ProfileFragment target;

    /**
     * Each of these fields holds one click target, kept only so unbind can remove its listener.
     */
    private View imgAvatarView;
    private View txtCityNameView;
    private View imgEditView;
    private View imgSignOutView;
    private View manageAddressListView;
    private View ordersView;
    private View chatView;
    private View messagesView;
    private View guideView;
    private View rollsView;
    private View walletView;
    private View inviteView;
    private View aboutView;
    private View supportView;
    private View favView;
    private View favProductView;

    /**
     * Every lookup uses a findRequired helper, so a missing id or a view of the wrong type fails
     * here with a message naming the field or method. source must be the inflated fragment layout.
     */
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refresh'", SwipeRefreshLayout.class);
        target.txtWalletPrice = Utils.findRequiredViewAsType(source, R.id.txtWalletPrice, "field 'txtWalletPrice'", TextView.class);
        // Reused for each lookup; each view is saved in its own field before the variable moves
        // on.
        View view;
        // imgAvatar is both a fragment field and a click target, so it is found once, then cast
        // and wired.
        view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'editProfileClick'");
        target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        imgAvatarView = view;
        // The debouncing listener guards against repeated quick taps opening the same screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editProfileClick();
            }
        });
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        // The city label is both drawn into by the fragment and tappable to open the city picker.
        view = Utils.findRequiredView(source, R.id.txtCityName, "field 'txtCityName' and method 'txtCityName'");
        target.txtCityName = Utils.castView(view, R.id.txtCityName, "field 'txtCityName'", TextView.class);
        txtCityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.txtCityName();
            }
        });
        target.txtCntUnread = Utils.findRequiredViewAsType(source, R.id.txtCntUnread, "field 'txtCntUnread'", TextView.class);
        // imgEdit has no fragment field, so it is only wired, to the same editProfileClick as the
        // avatar.
        view = Utils.findRequiredView(source, R.id.imgEdit, "method 'editProfileClick'");
        imgEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editProfileClick();
            }
        });
        // Sign-out is wired like the other targets; confirmation happens in the sheet that
        // signOutClick opens.
        view = Utils.findRequiredView(source, R.id.imgSignOut, "method 'signOutClick'");
        imgSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signOutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtManageAddressList, "method 'manageAddressListClick'");
        manageAddressListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.manageAddressListClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtOrders, "method 'orderClick'");
        ordersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtChat, "method 'chat'");
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chat();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtMessages, "method 'messages'");
        messagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.messages();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtGuide, "method 'guide'");
        guideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.guide();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtRolls, "method 'rolls'");
        rollsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rolls();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutWallet, "method 'wallet'");
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wallet();
            }
        });
        // constraintLayout23 is the add-market target, which opens AddMarketActivity.
        view = Utils.findRequiredView(source, R.id.constraintLayout23, "method 'addMarketClick'");
        // Held in inviteView, the field unbind later uses to detach this listener.
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addMarketClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtAbout, "method 'aboutClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aboutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSupport, "method 'supClick'");
        supportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.supClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFav, "method 'txtFav'");
        favView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.txtFav();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFavProduct, "method 'txtFavProduct'");
        favProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.txtFavProduct();
            }
        });

        // The strings come from the source view's context, so they follow that context's current
        // configuration.
        Resources res = source.getContext().getResources();
        // These ids match the fragment's BindString declarations; getTitle, signOutClick and the
        // city label read the resulting fields.
        target.strNoHeader = res.getString(R.string.noHeader);
        target.strAppSignOutMsg = res.getString(R.string.exit_app_signOut);
        target.strAppSignOutButton = res.getString(R.string.ok);
        target.strSelectCity = res.getString(R.string.selectCity);
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second call fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the nulling below, so the binding counts as released even
        // if a later step throws.
        this.target = null;

        // After this the fragment's view fields are null, so any fragment UI update must stop
        // before unbind; releaseResources cancels the pending work.
        target.refresh = null;
        target.txtWalletPrice = null;
        target.imgAvatar = null;
        target.txtName = null;
        target.txtCityName = null;
        target.txtCntUnread = null;

        // Removing each listener drops the view's reference to the fragment, which the anonymous
        // listener captured.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        txtCityNameView.setOnClickListener(null);
        txtCityNameView = null;
        imgEditView.setOnClickListener(null);
        imgEditView = null;
        imgSignOutView.setOnClickListener(null);
        imgSignOutView = null;
        manageAddressListView.setOnClickListener(null);
        manageAddressListView = null;
        ordersView.setOnClickListener(null);
        ordersView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        messagesView.setOnClickListener(null);
        messagesView = null;
        guideView.setOnClickListener(null);
        guideView = null;
        rollsView.setOnClickListener(null);
        rollsView = null;
        walletView.setOnClickListener(null);
        walletView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        supportView.setOnClickListener(null);
        supportView = null;
        favView.setOnClickListener(null);
        favView = null;
        favProductView.setOnClickListener(null);
        favProductView = null;
    }
}
