/*
 * Binds a SubCategoryFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in a fragment field, connects two click views to fragment methods, and
 * copies five string resources into fields. unbind reverses the view fields and listeners. It may
 * run only once per binding, because a second call finds target null and throws.
 */
package syvoto.app.user.features.fragments.subCategory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.google.android.material.appbar.AppBarLayout;

import syvoto.app.user.R;

public class SubCategoryFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the same fragment's fields can be cleared; null afterwards marks the
     * binding as released.
     */
    private SubCategoryFragment target;
    /**
     * The two click views are kept here so unbind can detach their listeners, because the fragment
     * has no field for them.
     */
    private View cvLocationView;
    private View layerFilterView;

    public SubCategoryFragment_ViewBinding(SubCategoryFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if source has no view with the id or the view is not of
        // the given class; the quoted text names the field in that error.
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
        target.rvSubCategory = Utils.findRequiredViewAsType(source, R.id.rvSubCategory, "field 'rvSubCategory'", RecyclerView.class);
        target.layoutSlider = Utils.findRequiredViewAsType(source, R.id.layoutSlider, "field 'layoutSlider'", LinearLayout.class);
        target.layout_sort = Utils.findRequiredViewAsType(source, R.id.layout_sort, "field 'layout_sort'", ConstraintLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.txtFilter = Utils.findRequiredViewAsType(source, R.id.txtFilter, "field 'txtFilter'", TextView.class);
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        // The quoted text names the method the listener calls and is used in the error if the view
        // is absent.
        view = Utils.findRequiredView(source, R.id.cvLocation, "method 'cvLocation'");
        cvLocationView = view;
        // A debouncing listener is used so rapid repeated taps do not each call cvLocation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cvLocation();
            }
        });
        // The view with id layerFilter calls sortBy, not a method named after the id.
        view = Utils.findRequiredView(source, R.id.layerFilter, "method 'sortBy'");
        layerFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortBy();
            }
        });
        // The strings are read through the source view's context, so they follow that context's
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strCommission = res.getString(R.string.filterByCommission);
        target.strPopular = res.getString(R.string.filterByBrand);
        target.strLocation = res.getString(R.string.filterByLocation);
        target.strSort = res.getString(R.string.sort);
        target.strTitle = res.getString(R.string.tab3);
    }

    @Override
    public void unbind() {
        SubCategoryFragment target = this.target;
        // A second unbind fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above. The string fields set
        // by the constructor are left as they are.
        this.target = null;
        target.Refresh = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_image = null;
        target.slider = null;
        target.rvSubCategory = null;
        target.layoutSlider = null;
        target.layout_sort = null;
        target.edtSearch = null;
        target.txtFilter = null;
        target.app_bar = null;
        // Removing each listener drops the view's reference to the anonymous listener, which
        // captured target.
        cvLocationView.setOnClickListener(null);
        cvLocationView = null;
        layerFilterView.setOnClickListener(null);
        layerFilterView = null;
    }
}
