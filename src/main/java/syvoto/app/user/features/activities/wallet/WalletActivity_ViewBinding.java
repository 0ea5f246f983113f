/*
 * Connects WalletActivity to its layout: the constructor looks up each required view by id and
 * stores it in the matching activity field, wires the back and add-wallet clicks, and reads the
 * title string from resources. unbind reverses this by nulling those fields and removing both
 * click listeners, and it may run only once per binding.
 */
package syvoto.app.user.features.activities.wallet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View viewImgBack;

  private View viewLayoutAddWallet;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw an exception naming the field if the id is
    // missing from the layout or, for the typed form, if the view has another type.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source,
        R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source,
        R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.rvTransaction = Utils.findRequiredViewAsType(source,
        R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    target.Refresh = Utils.findRequiredViewAsType(source,
        R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source,
        R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source,
        R.id.txtMoney, "field 'txtMoney'", TextView.class);
    view = Utils.findRequiredView(source,
        R.id.imgBack, "method 'backPress'");
    viewImgBack = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a fast double tap calls backPress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
    view = Utils.findRequiredView(source,
        R.id.layoutAddWallet, "method 'add'");
    // Kept so that unbind can remove this listener later.
    viewLayoutAddWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    Context context = source.getContext();
    target.strTitle = context.getResources().getString(R.string.wallet);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;
    target.rvTransaction = null;
    target.Refresh = null;
    target.txtTitle = null;
    target.txtMoney = null;

    // Both listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLayoutAddWallet.setOnClickListener(null);
    viewLayoutAddWallet = null;
  }
}
