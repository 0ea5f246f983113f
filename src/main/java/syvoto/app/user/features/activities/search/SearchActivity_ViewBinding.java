/*
 * ButterKnife binding for the search screen. The constructor finds each required view by id and
 * writes it into the activity's field. It wires the back icon and the basket icon to the
 * activity's back and imgBasket methods through debouncing click listeners and loads two localized
 * strings. The back icon is stored both as an activity field and as a local view reference; the
 * basket icon is kept only as a local reference for its listener. unbind nulls every view field,
 * removes both click listeners and drops the target, so a second call throws instead of unbinding
 * twice. The string fields stay set after unbind, and the activity must not touch its view fields
 * once bindings are cleared.
 */
package syvoto.app.user.features.activities.search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import syvoto.app.user.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View imgBackView;

  private View imgBasketView;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.Loadinged, "field 'Loading'", AVLoadingIndicatorView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edt_search'", EditText.class);
    View view;
    // Looked up once as a plain view so that the same object serves as the activity's imgBack
    // field and as the listener owner.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so back runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    // No activity field holds this view; only the binding keeps it, so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.imgBasket, "method 'imgBasket'");
    imgBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBasket();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.strNoHeader = res.getString(R.string.noHeader);
    target.strSearch = res.getString(R.string.search);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.rvSearch = null;
    target.Loading = null;
    target.edt_search = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;

    // Detaching the listeners releases the anonymous classes that reference the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgBasketView.setOnClickListener(null);
    imgBasketView = null;
  }
}
