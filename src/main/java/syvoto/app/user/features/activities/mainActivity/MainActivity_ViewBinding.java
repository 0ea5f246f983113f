package syvoto.app.user.features.activities.mainActivity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import syvoto.app.user.R;

/**
 * Binds MainActivity's views, click handler and string resources. a() undoes the view bindings.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  private View toolbarMenuView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.activity = target;

    View view;
    // The toolbar_menu view is kept in toolbarMenuView so a() can remove the click listener set
    // below.
    view = c_2.b(source, R.id.toolbar_menu, "field 'imgBack' and method 'onbackClick'");
    target.imgBack = c_2.a(view, R.id.toolbar_menu, "field 'imgBack'", ImageView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onbackClick();
      }
    });
    target.txtToolbar = c_2.c(source, R.id.toolbar_title, "field 'txtToolbar'", TextView.class);
    target.toolbarLayout = c_2.b(source, R.id.include, "field 'toolbarLayout'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // String fields are set once here and are not cleared by a().
    target.double_backpress = res.getString(R.string.double_backpres);
    target.strAppName = res.getString(R.string.app_name);
    target.strNoHeader = res.getString(R.string.noHeader);
    target.strShopCategory = res.getString(R.string.tab2);
    target.strSyvotoPlusShopCategory = res.getString(R.string.tab5);
    target.strServicesCategory = res.getString(R.string.tab3);
  }

  /**
   * Can run only once. activity is nulled, so a second call throws IllegalStateException.
   */
  @Override
  public void a() {
    MainActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.imgBack = null;
    target.txtToolbar = null;
    target.toolbarLayout = null;

    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
