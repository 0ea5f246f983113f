/*
 * Connects a ChatActivity to its inflated layout. The constructor looks up each view by id, stores
 * it in the matching activity field, attaches click handlers for send, back and report, and reads
 * the title string. unbind reverses this by nulling the fields and removing the listeners, and may
 * run only once per binding.
 */
package syvoto.app.user.features.activities.chat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import syvoto.app.user.R;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private ChatActivity target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View viewImgSend;
    private View viewToolbarMenu;
    private View viewTxtReport;

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field in the message.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.reyclerview_message_list, "field 'rvChat'", RecyclerView.class);
        // One lookup serves both the imgSend field and the img_send click handler; castView then
        // checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'img_send'");
        target.imgSend = Utils.castView(view, R.id.img_send, "field 'imgSend'", ImageView.class);
        viewImgSend = view;
        // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
        // double tap does not run img_send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.img_send();
            }
        });
        target.edtChatbox = Utils.findRequiredViewAsType(source, R.id.edt_chatbox, "field 'edtChatbox'", EditText.class);
        target.LoadingChat = Utils.findRequiredViewAsType(source, R.id.LoadingChat, "field 'LoadingChat'", AVLoadingIndicatorView.class);
        target.LoadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'LoadingView'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onBackPress'");
        viewToolbarMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPress();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtReport, "method 'txtReport'");
        viewTxtReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.txtReport();
            }
        });

        Context context = source.getContext();
        // The string is read once here, so it reflects the configuration current at binding time.
        target.titleChat = context.getResources().getString(R.string.chatSupport);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_image = null;
        target.txtTitle = null;
        target.rvChat = null;
        target.imgSend = null;
        target.edtChatbox = null;
        target.LoadingChat = null;
        target.LoadingView = null;

        // Removing the listeners stops later clicks from calling into an activity whose fields are
        // now null. titleChat is not cleared.
        viewImgSend.setOnClickListener(null);
        viewImgSend = null;
        viewToolbarMenu.setOnClickListener(null);
        viewToolbarMenu = null;
        viewTxtReport.setOnClickListener(null);
        viewTxtReport = null;
    }
}
