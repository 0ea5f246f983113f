/*
 * ButterKnife binding for the payment result screen: the constructor finds the four views by id
 * and writes them into the activity's package-visible fields, then loads the two localized message
 * strings from the view's resources. unbind nulls the view fields and drops the target, so a
 * second call throws. The string fields are left set after unbind.
 */
package syvoto.app.user.features.activities.responsePayment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class ResponsePaymentActivity_ViewBinding implements Unbinder {
  private ResponsePaymentActivity target;

  public ResponsePaymentActivity_ViewBinding(ResponsePaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.image_succ = Utils.findRequiredViewAsType(source, R.id.payment_sucess, "field 'image_succ'", ImageView.class);
    target.btn_dl = Utils.findRequiredViewAsType(source, R.id.payment_btn, "field 'btn_dl'", Button.class);
    target.text_msg = Utils.findRequiredViewAsType(source, R.id.payment_msg, "field 'text_msg'", TextView.class);
    target.text_aut = Utils.findRequiredViewAsType(source, R.id.payment_aut, "field 'text_aut'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.strMsgPayment = res.getString(R.string.payment_faild);
    target.strMsgPaymentSucces = res.getString(R.string.payment_successful);
  }

  @Override
  public void unbind() {
    ResponsePaymentActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_succ = null;
    target.btn_dl = null;
    target.text_msg = null;
    target.text_aut = null;
  }
}
