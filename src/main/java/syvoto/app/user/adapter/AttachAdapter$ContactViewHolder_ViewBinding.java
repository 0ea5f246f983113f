/*
 * Ties an attach row holder's title and image fields to views found by id in the row, and clears
 * them on unbind.
 */
package syvoto.app.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class AttachAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private AttachAdapter.ContactViewHolder target;

  public AttachAdapter$ContactViewHolder_ViewBinding(AttachAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // class, and the quoted field name appears in that error.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_access_title, "field 'txt_title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_access, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttachAdapter.ContactViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind fails here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.img = null;
  }
}
