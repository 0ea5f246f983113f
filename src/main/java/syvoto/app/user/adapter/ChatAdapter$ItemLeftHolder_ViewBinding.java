/*
 * Ties a message holder's avatar, text and date fields to views found by id in the row layout, and
 * sets the three fields to null on unbind.
 */
package syvoto.app.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class ChatAdapter$ItemLeftHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ItemLeftHolder target;

  public ChatAdapter$ItemLeftHolder_ViewBinding(ChatAdapter.ItemLeftHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another class, naming
    // the field in the message; the constructor stops at the first failure.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.image_message_profile, "field 'imgAvatar'", ImageView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'txtComment'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ItemLeftHolder target = this.target;
    // After the first unbind the reference is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtComment = null;
    target.txtDate = null;
  }
}
