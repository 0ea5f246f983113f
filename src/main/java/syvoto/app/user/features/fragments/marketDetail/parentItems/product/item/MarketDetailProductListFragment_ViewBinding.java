/*
 * Binds the list fragment's five view fields to views found by id under the given root and clears
 * them on unbind. Each lookup throws if the view is missing or has the wrong type, and unbind may
 * run only once.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import syvoto.app.user.R;

public class MarketDetailProductListFragment_ViewBinding implements Unbinder {
  private MarketDetailProductListFragment target;

  public MarketDetailProductListFragment_ViewBinding(MarketDetailProductListFragment target,
      View source) {
    this.target = target;

    target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
    // empty_view is bound as a plain View, so no type check is made for it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
  }


  @Override
  public void unbind() {
    MarketDetailProductListFragment target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Loading = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;
    target.rvProduct = null;
  }
}
