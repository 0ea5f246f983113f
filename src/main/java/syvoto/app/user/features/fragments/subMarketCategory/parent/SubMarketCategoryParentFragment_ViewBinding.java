/*
 * Binds SubMarketCategoryParentFragment to its inflated layout. The constructor stores five
 * required views in the fragment's fields and routes clicks on the location card to cvLocation
 * through a debouncing listener. unbind clears those fields and the listener, and it throws if the
 * binding was already released.
 */
package syvoto.app.user.features.fragments.subMarketCategory.parent;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import syvoto.app.user.Core.customViews.RtlViewPager;
import syvoto.app.user.R;

public class SubMarketCategoryParentFragment_ViewBinding implements Unbinder {
    private SubMarketCategoryParentFragment target;
    /**
     * Kept only so unbind can remove the listener from this view.
     */
    private View cvLocationView;

    public SubMarketCategoryParentFragment_ViewBinding(SubMarketCategoryParentFragment target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if the id is missing or the view has the wrong class; the quoted text
        // names the field in that message.
        target.vpSubCategory = Utils.findRequiredViewAsType(source, R.id.vpSubCategory, "field 'vpSubCategory'", RtlViewPager.class);
        target.tabSubCategory = Utils.findRequiredViewAsType(source, R.id.tabSubCategory, "field 'tabSubCategory'", TabLayout.class);
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
        target.layoutSlider = Utils.findRequiredViewAsType(source, R.id.layoutSlider, "field 'layoutSlider'", ConstraintLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.Loadind, "field 'loading'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.cvLocation, "method 'cvLocation'");
        cvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cvLocation();
            }
        });
    }

    @Override
    public void unbind() {
        SubMarketCategoryParentFragment target = this.target;
        // Releasing twice fails here. target is cleared next, so any further call reaches this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vpSubCategory = null;
        target.tabSubCategory = null;
        target.slider = null;
        target.layoutSlider = null;
        target.loading = null;
        // Removing the listener drops the view's reference to it, and the listener had captured
        // target.
        cvLocationView.setOnClickListener(null);
        cvLocationView = null;
    }
}
