/*
 * Wires the normal product row. Each of the seven holder fields gets the view with its id from the
 * inflated item, checked for type, and unbind sets them back to null so the holder keeps no views.
 * Construction stops with an exception naming the field if any id is absent.
 */
package syvoto.app.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class ProductAdapter$ContactViewNormalHolder_ViewBinding implements Unbinder {
  private ProductAdapter.ContactViewNormalHolder target;

  public ProductAdapter$ContactViewNormalHolder_ViewBinding(ProductAdapter.ContactViewNormalHolder target,
      View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDiscont = Utils.findRequiredViewAsType(source, R.id.txtDiscont, "field 'txtDiscont'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
    target.txtShopTitle = Utils.findRequiredViewAsType(source, R.id.txtShopTitle, "field 'txtShopTitle'", TextView.class);
    // layoutDiscont is filled from the view with id relativeLayout3, so renaming either the id or
    // the field means changing both sides.
    target.layoutDiscont = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'layoutDiscont'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ContactViewNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind throws "Bindings already cleared".
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDiscont = null;
    target.txtPrice = null;
    target.txtOldPrice = null;
    target.txtShopTitle = null;
    target.layoutDiscont = null;
  }
}
