/*
 * Binds the fragment's views and title string from an inflated layout and clears them again later.
 * The constructor looks up each view by id and assigns it straight to the fragment's
 * package-private fields. unbind sets those view fields to null so the fragment no longer holds
 * the view tree.
 */
package syvoto.app.user.features.fragments.favorite.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class FavoriteProductFragment_ViewBinding implements Unbinder {
    private FavoriteProductFragment target;

    public FavoriteProductFragment_ViewBinding(FavoriteProductFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // from the layout or the view has a different type.
        target.rvFavorite = Utils.findRequiredViewAsType(source, R.id.rvFavorite, "field 'rvFavorite'", RecyclerView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edt_search'", AppCompatEditText.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.strTitle = source.getContext().getResources().getString(R.string.favorite);
    }

    @Override
    public void unbind() {
        FavoriteProductFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // strTitle is not cleared, since it holds a string rather than a view.
        target.rvFavorite = null;
        target.edt_search = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_image = null;
        target.Refresh = null;
    }
}
