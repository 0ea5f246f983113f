/*
 * Connects HomeFragment's fields to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment, wires both search views to layoutSearch through
 * debouncing click listeners, and reads the noHeader string. unbind undoes this: it nulls the view
 * fields and detaches the listeners, and a second call throws IllegalStateException.
 */
package syvoto.app.user.features.fragments.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;

import syvoto.app.user.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; that null is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can detach its click listener; edtSearchView below serves the same role.
   */
  private View layoutSearchView;

  private View edtSearchView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.rvAppSug = Utils.findRequiredViewAsType(source, R.id.rvAppSug, "field 'rvAppSug'", RecyclerView.class);
    target.rvBigSaleShops = Utils.findRequiredViewAsType(source, R.id.rvBigSaleShops, "field 'rvBigSaleShops'", RecyclerView.class);
    target.rvNewShops = Utils.findRequiredViewAsType(source, R.id.rvNewShops, "field 'rvNewShops'", RecyclerView.class);
    target.rvNewSell = Utils.findRequiredViewAsType(source, R.id.rvNewSell, "field 'rvNewSell'", RecyclerView.class);
    target.rvTopSell = Utils.findRequiredViewAsType(source, R.id.rvTopSell, "field 'rvTopSell'", RecyclerView.class);
    target.rvSpecialSell = Utils.findRequiredViewAsType(source, R.id.rvSpecialSell, "field 'rvSpecialSell'", RecyclerView.class);
    target.layoutTopSell = Utils.findRequiredViewAsType(source, R.id.layout_topsell, "field 'layoutTopSell'", ConstraintLayout.class);
    target.layoutNewSell = Utils.findRequiredViewAsType(source, R.id.layoutNewSell, "field 'layoutNewSell'", ConstraintLayout.class);
    target.layoutSpecial = Utils.findRequiredViewAsType(source, R.id.layoutSpecial, "field 'layoutSpecial'", ConstraintLayout.class);
    target.layoutSlider = Utils.findRequiredViewAsType(source, R.id.layoutSlider, "field 'layoutSlider'", ConstraintLayout.class);
    target.layoutAppSug = Utils.findRequiredViewAsType(source, R.id.layoutAppSug, "field 'layoutAppSug'", ConstraintLayout.class);
    target.layoutBigSale = Utils.findRequiredViewAsType(source, R.id.layoutBigSaleShops, "field 'layoutBigSale'", ConstraintLayout.class);
    target.layoutNewShop = Utils.findRequiredViewAsType(source, R.id.layoutNewShops, "field 'layoutNewShop'", ConstraintLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.layoutSearch, "method 'layoutSearch'");
    layoutSearchView = view;
    // The debouncing listener absorbs rapid repeat taps, so a double tap does not open the search
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.layoutSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtSearch, "method 'layoutSearch'");
    edtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.layoutSearch();
      }
    });
    // A plain string, not a view, so unbind leaves it in place.
    target.strNoHeader = source.getContext().getResources().getString(R.string.noHeader);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later unbind hits the guard above instead of touching
    // dropped views.
    this.target = null;

    target.slider = null;
    target.Refresh = null;
    target.rvAppSug = null;
    target.rvBigSaleShops = null;
    target.rvNewShops = null;
    target.rvNewSell = null;
    target.rvTopSell = null;
    target.rvSpecialSell = null;
    target.layoutTopSell = null;
    target.layoutNewSell = null;
    target.layoutSpecial = null;
    target.layoutSlider = null;
    target.layoutAppSug = null;
    target.layoutBigSale = null;
    target.layoutNewShop = null;
    target.layoutParent = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // fragment through them.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
  }
}
