/*
 * Ties a category row holder's title and logo fields to views found by id in the row, and nulls
 * both fields on unbind.
 */
package syvoto.app.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class CategoryAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ContactViewHolder target;

  public CategoryAdapter$ContactViewHolder_ViewBinding(CategoryAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // This throws when txtTitle is absent from source or is not a TextView; the quoted field name
    // goes into the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ContactViewHolder target = this.target;
    // Unbinding twice reaches this check, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgLogo = null;
  }
}
