package syvoto.app.user.features.fragments.category;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import syvoto.app.user.R;

/**
 * Binds CategoryFragment's views, the no-header string and the back click. unbind undoes all of
 * it.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View viewImgBack;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvShops = c_2.c(source,
        R.id.rvShops, "field 'rvShops'", RecyclerView.class);
    target.edtSearch = c_2.c(source,
        R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.empty_view = c_2.b(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = c_2.c(source,
        R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = c_2.c(source,
        R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.Refresh = c_2.c(source,
        R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.txtTitle = c_2.c(source,
        R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The same imgBack view fills the field and receives the click.
    view = c_2.b(source,
        R.id.imgBack, "field 'imgBack' and method 'imgBack'");
    target.imgBack = c_2.a(view,
        R.id.imgBack, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.imgBack();
      }
    });
    Context context = source.getContext();
    // Read at bind time and returned by getNoHeaderText.
    target.strNoHeader = context.getResources().getString(R.string.noHeader);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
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

    // Removing the listener drops the handler's reference to the fragment.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
