/*
 * Binds the group fragment's four view fields to views found by id under the given root, and
 * clears them again. findRequiredViewAsType throws if a view is missing or has another type.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import syvoto.app.user.Core.customViews.RtlViewPager;
import syvoto.app.user.R;

public class MarketDetailParentGroupProductFragment_ViewBinding implements Unbinder {
  private MarketDetailParentGroupProductFragment target;

  public MarketDetailParentGroupProductFragment_ViewBinding(MarketDetailParentGroupProductFragment target,
      View source) {
    this.target = target;

    target.vpProduct = Utils.findRequiredViewAsType(source, R.id.vpProduct, "field 'vpProduct'", RtlViewPager.class);
    target.tabProduct = Utils.findRequiredViewAsType(source, R.id.tabProduct, "field 'tabProduct'", TabLayout.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
    target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MarketDetailParentGroupProductFragment target = this.target;
    // target also serves as the bound flag: null means unbind already ran, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why hideLoading and showLoading
    // check Loading before using it.
    target.vpProduct = null;
    target.tabProduct = null;
    target.Loading = null;
    target.progressBarSubmit = null;
  }
}
