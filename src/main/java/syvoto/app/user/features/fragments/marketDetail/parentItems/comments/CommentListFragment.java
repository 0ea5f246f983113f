/*
 * Lists one market's comments in the comments tab of the market page, taking the market id from
 * the "int" argument. onViewCreated builds a RowAdapter whose rows bind fills, starts one request
 * for the comments, and on the answer fills the adapter and toggles the empty text.
 * releaseResources disposes of that request. The fragment must be created through newInstance,
 * because onViewCreated reads the id with requireArguments.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.comments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.MarketComments;
import syvoto.app.user.R;
import syvoto.app.user.adapter.RowAdapter;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.ui.base.BaseFragment;

/**
 * The comments tab of the market page (args "int" the market id): the market's comments from the
 * server, or a line saying there are none.
 */
public class CommentListFragment extends BaseFragment {

    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;
    private Disposable disposable;

    /**
     * "int" is the key onViewCreated reads back. If only one side changes, Bundle.getInt finds no
     * key and returns 0.
     */
    public static Fragment newInstance(int marketId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putInt("int", marketId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The activity is not kept here; the error path asks requireActivity at the moment a
        // failure arrives.
        return (FragmentActivity) activity;
    }

    @Override
    public void initPresenter() {
        App.getInjector().injectCommentListFragment(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up here: initViews runs before onCreateView has returned them.
        RecyclerView rvComments = view.findViewById(R.id.rvComments);
        RowAdapter<MarketComments.Comment> adapter = new RowAdapter<>(R.layout.item_comment, this::bind);
        rvComments.setAdapter(adapter);
        // disposable is assigned only here, so releaseResources depends on onViewCreated having
        // run.
        disposable = apiInterface.getComments(requireArguments().getInt("int"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    adapter.setItems(response.getResults().getComments());
                    // The empty text is found through the view the lambda captured rather than
                    // through a field, and it shows exactly when the answer has no comments.
                    view.findViewById(R.id.txtEmpty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }, e -> SnackbarHelper.show(requireActivity(), rvComments, getString(R.string.serverErorr)));
    }

    /**
     * Fills one row from one comment: the user name as the title, then the comment text, then
     * created_at exactly as the server sent it, with no date formatting.
     */
    private void bind(View row, MarketComments.Comment comment) {
        ((TextView) row.findViewById(R.id.txtTitle)).setText(comment.getUser_name());
        ((TextView) row.findViewById(R.id.txtMessage)).setText(comment.getComment());
        ((TextView) row.findViewById(R.id.txtDate)).setText(comment.getCreated_at());
    }

    @Override
    public void releaseResources() {
        disposable.dispose();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.comments);
    }
}
