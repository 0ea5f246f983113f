/*
 * Connects the fragment to its inflated layout. The constructor looks up each view by id, casts it
 * and stores it in the matching fragment field. It also attaches click listeners that call the
 * fragment's cvLocation and imgBack methods, and it reads the noHeader string. unbind undoes this
 * by nulling those fields and removing both listeners, and it can run only once per binding.
 */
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class SyvotoPlusFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that was already released.
   */
  private SyvotoPlusFragment target;

  /**
   * Kept so unbind can detach the click listener even after the fragment's own field is nulled.
   */
  private View cvLocationView;

  private View imgBackView;

  public SyvotoPlusFragment_ViewBinding(final SyvotoPlusFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here with the quoted field name in the message, so
    // the layout must contain every one of these ids.
    target.rvShops = Utils.findRequiredViewAsType(source, R.id.rvShops, "field 'rvShops'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cvLocation, "field 'cvLocation' and method 'cvLocation'");
    target.cvLocation = Utils.castView(view, R.id.cvLocation, "field 'cvLocation'", CardView.class);
    cvLocationView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one tap does not open
    // the map screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvLocation();
      }
    });
    target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgBack();
      }
    });
    Context context = source.getContext();
    target.strNoHeader = context.getResources().getString(R.string.noHeader);
  }

  @Override
  public void unbind() {
    SyvotoPlusFragment target = this.target;
    // A second call to unbind throws IllegalStateException.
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
