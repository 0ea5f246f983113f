/*
 * Connects MessageFragment's annotated fields to the inflated layout. The constructor finds each
 * view by id under source, checks its type and assigns it to the target, then reads the title
 * string from the source's resources. A missing or wrongly typed view makes Butterknife's Utils
 * throw. unbind clears the view fields and drops the target, so the fragment no longer holds those
 * views.
 */
package syvoto.app.user.features.fragments.messages;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import syvoto.app.user.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);

        Context context = source.getContext();
        target.strMessageList = context.getResources().getString(R.string.messageList);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessage = null;
        target.edtSearch = null;
        target.Refresh = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_image = null;
    }
}
