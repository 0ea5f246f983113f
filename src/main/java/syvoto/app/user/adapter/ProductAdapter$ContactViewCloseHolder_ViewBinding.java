/*
 * Looks up the close row's image, title and discount views inside an inflated item view and stores
 * them in the holder's fields. unbind reverses this by setting them back to null.
 * findRequiredViewAsType fails with an exception naming the field when a view id is missing or has
 * another type.
 */
package syvoto.app.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class ProductAdapter$ContactViewCloseHolder_ViewBinding implements Unbinder {
  private ProductAdapter.ContactViewCloseHolder target;

  public ProductAdapter$ContactViewCloseHolder_ViewBinding(ProductAdapter.ContactViewCloseHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDiscont = Utils.findRequiredViewAsType(source, R.id.txtDiscont, "field 'txtDiscont'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ContactViewCloseHolder target = this.target;
    // target is cleared on the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDiscont = null;
  }
}
