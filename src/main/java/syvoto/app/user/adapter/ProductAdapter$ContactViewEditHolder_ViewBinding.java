/*
 * Fills the edit row's nine view fields from an inflated item view, one required, type-checked
 * lookup per field, and clears them all on unbind. A missing view or a view of the wrong class
 * stops construction with an exception naming the field, so the layout must carry every id used
 * here.
 */
package syvoto.app.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class ProductAdapter$ContactViewEditHolder_ViewBinding implements Unbinder {
  private ProductAdapter.ContactViewEditHolder target;

  public ProductAdapter$ContactViewEditHolder_ViewBinding(ProductAdapter.ContactViewEditHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    // The txtCnt field is filled from the view with id txtCnts, so field names and ids need not
    // match.
    target.txtCnt = Utils.findRequiredViewAsType(source, R.id.txtCnts, "field 'txtCnt'", TextView.class);
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.imgMinus, "field 'imgMinus'", ImageView.class);
    target.imgPluse = Utils.findRequiredViewAsType(source, R.id.imgPluse, "field 'imgPluse'", ImageView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", AppCompatCheckBox.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ContactViewEditHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtPrice = null;
    target.txtCnt = null;
    target.imgMinus = null;
    target.imgPluse = null;
    target.cbSelect = null;
    target.txtPercent = null;
  }
}
