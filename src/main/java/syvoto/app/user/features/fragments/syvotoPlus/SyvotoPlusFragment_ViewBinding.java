package syvoto.app.user.features.fragments.syvotoPlus;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import syvoto.app.user.R;

/**
 * Copies views, click handlers and a string resource into the fragment's fields. unbind clears
 * them again.
 */
public class SyvotoPlusFragment_ViewBinding implements Unbinder {
  private SyvotoPlusFragment target;

  private View cvLocationView;

  private View imgBackView;

  public SyvotoPlusFragment_ViewBinding(final SyvotoPlusFragment target, View source) {
    this.target = target;

    View view;
    target.rvShops = c_2.c(source, R.id.rvShops, "field 'rvShops'", RecyclerView.class);
    target.edtSearch = c_2.c(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.empty_view = c_2.b(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = c_2.c(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = c_2.c(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    // The cvLocation and imgBack views are kept in fields so unbind can detach their click
    // listeners.
    view = c_2.b(source, R.id.cvLocation, "field 'cvLocation' and method 'cvLocation'");
    target.cvLocation = c_2.a(view, R.id.cvLocation, "field 'cvLocation'", CardView.class);
    cvLocationView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.cvLocation();
      }
    });
    target.Refresh = c_2.c(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.txtTitle = c_2.c(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = c_2.b(source, R.id.imgBack, "field 'imgBack' and method 'imgBack'");
    target.imgBack = c_2.a(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.imgBack();
      }
    });
    // strNoHeader is read once from the source view's resources at bind time. It does not follow
    // later configuration changes.
    Context context = source.getContext();
    target.strNoHeader = context.getResources().getString(R.string.noHeader);
  }

  @Override
  public void unbind() {
    SyvotoPlusFragment target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShops = null;
    target.edtSearch = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;
    target.cvLocation = null;
    target.Refresh = null;
    target.txtTitle = null;
    target.imgBack = null;

    cvLocationView.setOnClickListener(null);
    cvLocationView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
