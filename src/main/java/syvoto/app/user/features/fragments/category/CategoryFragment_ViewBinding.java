/*
 * Attaches CategoryFragment to its inflated view: each required view is looked up by id and
 * written into the fragment's field, and imgBack is both stored and given a debounced click that
 * calls the fragment's imgBack method. The no-header string is read from resources. unbind clears
 * those fields and the click listener, and it throws if the binding was already cleared.
 */
package syvoto.app.user.features.fragments.category;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View viewImgBack;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvShops = Utils.findRequiredViewAsType(source,
        R.id.rvShops, "field 'rvShops'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source,
        R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source,
        R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source,
        R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.Refresh = Utils.findRequiredViewAsType(source,
        R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source,
        R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // One lookup serves both the field and the click method, so the error message names both if
    // the id is missing; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source,
        R.id.imgBack, "field 'imgBack' and method 'imgBack'");
    target.imgBack = Utils.castView(view,
        R.id.imgBack, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBack();
      }
    });
    Context context = source.getContext();
    // Read at bind time and returned by getTitle.
    target.strNoHeader = context.getResources().getString(R.string.noHeader);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShops = null;
    target.edtSearch = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;
    target.Refresh = null;
    target.txtTitle = null;
    target.imgBack = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps an
    // unbound fragment reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
