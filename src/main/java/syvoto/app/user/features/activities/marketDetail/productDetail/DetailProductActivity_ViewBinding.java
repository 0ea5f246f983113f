/*
 * Binds DetailProductActivity's view fields and click handlers from a given root view in
 * ButterKnife's style. The constructor looks up each required view by id, casting it to the
 * field's type, keeps every clickable view, and attaches a debouncing listener that calls the
 * matching activity method. unbind undoes all of this: it nulls the activity's fields, removes the
 * listeners and clears the target, so a second call throws.
 */
package syvoto.app.user.features.activities.marketDetail.productDetail;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;

import syvoto.app.user.R;

public class DetailProductActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private DetailProductActivity target;

  /**
   * Views that received listeners are kept only so unbind can remove those listeners again.
   */
  private View viewBtn;

  private View viewImgFav;

  private View viewImgMinus;

  private View viewLayoutNext;

  private View viewTxtCategoryTitle;

  private View viewImgPluse;

  private View viewToolbarMenu;

  public DetailProductActivity_ViewBinding(final DetailProductActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that gets both a field and a listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txtProductTitle, "field 'txtProductTitle'", TextView.class);
    target.txtProductBasePriceTitle = Utils.findRequiredViewAsType(source, R.id.txtProductBasePrice, "field 'txtProductBasePriceTitle'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.txtOffPercent = Utils.findRequiredViewAsType(source, R.id.txtOffPercent, "field 'txtOffPercent'", TextView.class);
    target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txtProductPrice, "field 'txtProductPrice'", TextView.class);
    target.txtNewPrice = Utils.findRequiredViewAsType(source, R.id.txtNewPrice, "field 'txtNewPrice'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.layoutCount = Utils.findRequiredViewAsType(source, R.id.layoutCount, "field 'layoutCount'", ConstraintLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    // The category title is both a field and a click target, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.txtCategoryTitle, "field 'txtCategoryTitle' and method 'txtCategoryTitle'");
    target.txtCategoryTitle = Utils.castView(view, R.id.txtCategoryTitle, "field 'txtCategoryTitle'", TextView.class);
    viewTxtCategoryTitle = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtCategoryTitle();
      }
    });
    target.txtCnt = Utils.findRequiredViewAsType(source, R.id.txtCnts, "field 'txtCnt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutNext, "field 'layoutNext' and method 'layoutNext'");
    target.layoutNext = Utils.castView(view, R.id.layoutNext, "field 'layoutNext'", LinearLayout.class);
    viewLayoutNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutNext();
      }
    });
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    view = Utils.findRequiredView(source, R.id.imgFAV, "field 'imgFav' and method 'imgFAV'");
    target.imgFav = Utils.castView(view, R.id.imgFAV, "field 'imgFav'", ImageView.class);
    viewImgFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgFAV();
      }
    });
    target.imgZoom = Utils.findRequiredViewAsType(source, R.id.imgZoom, "field 'imgZoom'", ImageView.class);
    target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);
    // The toolbar button gets only a click handler, no field.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onBack'");
    viewToolbarMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // This button and layoutNext call the same handler, so both go to the basket.
    view = Utils.findRequiredView(source, R.id.btn, "method 'layoutNext'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPluse, "method 'add'");
    viewImgPluse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMinus, "method 'minus'");
    viewImgMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });

    // Resolves the string resource through the root view's context to fill the bound string field.
    Context context = source.getContext();
    target.strTitle = context.getResources().getString(R.string.detailProduct);
  }

  @Override
  public void unbind() {
    DetailProductActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.txtProductTitle = null;
    target.txtProductBasePriceTitle = null;
    target.view = null;
    target.txtOffPercent = null;
    target.txtProductPrice = null;
    target.txtNewPrice = null;
    target.txtDesc = null;
    target.Refresh = null;
    target.layoutCount = null;
    target.txtTitle = null;
    target.txtCategoryTitle = null;
    target.txtCnt = null;
    target.layoutNext = null;
    target.slider = null;
    target.imgFav = null;
    target.imgZoom = null;
    target.progressBarSubmit = null;

    // Removing listeners stops the views from keeping the activity reachable through the handlers.
    viewTxtCategoryTitle.setOnClickListener(null);
    viewTxtCategoryTitle = null;
    viewLayoutNext.setOnClickListener(null);
    viewLayoutNext = null;
    viewImgFav.setOnClickListener(null);
    viewImgFav = null;
    viewToolbarMenu.setOnClickListener(null);
    viewToolbarMenu = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewImgPluse.setOnClickListener(null);
    viewImgPluse = null;
    viewImgMinus.setOnClickListener(null);
    viewImgMinus = null;
  }
}
