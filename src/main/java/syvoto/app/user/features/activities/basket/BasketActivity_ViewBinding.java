/*
 * Connects BasketActivity to its layout. The constructor looks up each required view by id, casts
 * it into the activity's field, and attaches click listeners that call the activity's handlers. It
 * also reads the basket string. unbind undoes this once, nulling the fields and removing the
 * listeners from the views it kept.
 */
package syvoto.app.user.features.activities.basket;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class BasketActivity_ViewBinding implements Unbinder {
   /**
    * unbind clears this field, and a null value marks the bindings as already released.
    */
   private BasketActivity target;

   /**
    * The clickable views are kept here so unbind can remove their listeners after the activity's
    * fields are nulled.
    */
   private View deleteView;
   private View editBasketView;
   private View editDoneBasketView;
   private View paymentView;
   private View backView;

   public BasketActivity_ViewBinding(final BasketActivity target, View source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing or the view has a different type. The
      // description string names the field in that error.
      target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", NestedScrollView.class);
      target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
      target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
      target.txtOffPrice = Utils.findRequiredViewAsType(source, R.id.txtOffPrice, "field 'txtOffPrice'", TextView.class);
      target.txtOffPercent = Utils.findRequiredViewAsType(source, R.id.txtOffPercent, "field 'txtOffPercent'", TextView.class);
      target.txtCountBasket = Utils.findRequiredViewAsType(source, R.id.txtCountBasket, "field 'txtCountBasket'", TextView.class);
      // A view that has both a field and a handler is looked up once and then cast, so one lookup
      // serves both bindings.
      View deleteView = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'delete'");
      target.imgDelete = Utils.castView(deleteView, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
      this.deleteView = deleteView;
      // DebouncingOnClickListener ignores repeated clicks that come in quick succession, which
      // limits double taps on the handlers.
      deleteView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.delete();
         }
      });
      View editBasketView = Utils.findRequiredView(source, R.id.cvEditBasket, "field 'cvEditBasket' and method 'cvEditBasket'");
      target.cvEditBasket = Utils.castView(editBasketView, R.id.cvEditBasket, "field 'cvEditBasket'", CardView.class);
      this.editBasketView = editBasketView;
      editBasketView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.cvEditBasket();
         }
      });
      View editDoneBasketView = Utils.findRequiredView(source, R.id.cvEditDoneBasket, "field 'cvEditDoneBasket' and method 'cvEditDoneBasket'");
      target.cvEditDoneBasket = Utils.castView(editDoneBasketView, R.id.cvEditDoneBasket, "field 'cvEditDoneBasket'", CardView.class);
      this.editDoneBasketView = editDoneBasketView;
      editDoneBasketView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.cvEditDoneBasket();
         }
      });
      View paymentView = Utils.findRequiredView(source, R.id.layerPayment, "field 'layerPayment' and method 'nextStage'");
      target.layerPayment = Utils.castView(paymentView, R.id.layerPayment, "field 'layerPayment'", ConstraintLayout.class);
      this.paymentView = paymentView;
      paymentView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.nextStage();
         }
      });

      target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
      target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
      target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
      target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
      // imgBack has a handler but no field, so only its listener is bound.
      View backView = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
      this.backView = backView;
      backView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.imgBack();
         }
      });

      // The string is looked up through the source view's context.
      Context context = source.getContext();
      target.strBasket = context.getResources().getString(R.string.basket);
   }

   @Override
   public void unbind() {
      // Calling unbind a second time throws, because target is cleared before the fields are
      // released.
      BasketActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.layoutParent = null;
      target.rvProduct = null;
      target.txtTotalPrice = null;
      target.txtOffPrice = null;
      target.txtOffPercent = null;
      target.txtCountBasket = null;
      target.imgDelete = null;
      target.cvEditBasket = null;
      target.cvEditDoneBasket = null;
      target.layerPayment = null;

      target.Refresh = null;
      target.empty_view = null;
      target.empty_title1 = null;
      target.empty_image = null;

      // Listeners are removed through the kept views, because the activity's fields no longer
      // point to them.
      deleteView.setOnClickListener(null);
      deleteView = null;
      editBasketView.setOnClickListener(null);
      editBasketView = null;
      editDoneBasketView.setOnClickListener(null);
      editDoneBasketView = null;
      paymentView.setOnClickListener(null);
      paymentView = null;
      backView.setOnClickListener(null);
      backView = null;
   }
}
