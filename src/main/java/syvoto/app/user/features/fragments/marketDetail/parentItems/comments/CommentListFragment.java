package syvoto.app.user.features.fragments.marketDetail.parentItems.comments;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.ui.base.BaseFragment;

/**
 * The comments tab of the market page (args "int" the market id). Shows its title only.
 */
public class CommentListFragment extends BaseFragment {

    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;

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
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.comments);
    }
}
