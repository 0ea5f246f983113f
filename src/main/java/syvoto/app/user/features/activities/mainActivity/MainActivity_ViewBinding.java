/*
 * Looks up the required views by id in the source view and casts them into MainActivity's fields,
 * failing with the quoted field name if one is missing. The constructor does all the binding at
 * once, and unbind() may be called only once afterwards.
 */
package syvoto.app.user.features.activities.mainActivity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import syvoto.app.user.R;

/**
 * Binds MainActivity's views, click handler and string resources. unbind() undoes the view bindings.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  private View toolbarMenuView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.activity = target;

    View view;
    // The toolbar_menu view is kept in toolbarMenuView so unbind() can remove the click listener set
    // below.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'imgBack' and method 'onbackClick'");
    target.imgBack = Utils.castView(view, R.id.toolbar_menu, "field 'imgBack'", ImageView.class);
    toolbarMenuView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // runs onbackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbackClick();
      }
    });
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtToolbar'", TextView.class);
    target.toolbarLayout = Utils.findRequiredView(source, R.id.include, "field 'toolbarLayout'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // String fields are set once here and are not cleared by unbind().
    target.double_backpress = res.getString(R.string.double_backpres);
    target.strAppName = res.getString(R.string.app_name);
    target.strNoHeader = res.getString(R.string.noHeader);
    target.strShopCategory = res.getString(R.string.tab2);
    target.strSyvotoPlusShopCategory = res.getString(R.string.tab5);
    target.strServicesCategory = res.getString(R.string.tab3);
  }

  @Override
  public void unbind() {
    MainActivity target = activity;
    // A second unbind() throws, because activity is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.imgBack = null;
    target.txtToolbar = null;
    target.toolbarLayout = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer calls into the activity.
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
