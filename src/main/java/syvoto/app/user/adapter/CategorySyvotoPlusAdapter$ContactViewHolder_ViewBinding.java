/*
 * Ties the title and image fields of a CategorySyvotoPlusAdapter row holder to views found by id,
 * and clears them again when unbind is called.
 */
package syvoto.app.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class CategorySyvotoPlusAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private CategorySyvotoPlusAdapter.ContactViewHolder target;

  public CategorySyvotoPlusAdapter$ContactViewHolder_ViewBinding(CategorySyvotoPlusAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception when source has no txtTitle view or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategorySyvotoPlusAdapter.ContactViewHolder target = this.target;
    // The target reference is cleared before the fields, so only the first unbind goes through and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgLogo = null;
  }
}
