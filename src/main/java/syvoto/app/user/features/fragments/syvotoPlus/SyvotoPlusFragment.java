/*
 * Screen that lists the items of one category, shows an empty or error state, and opens a tapped
 * item's URL in a web screen. initPresenter injects the API service and builds the presenter. The
 * presenter's constructor then registers itself back through setPresenter. setupViews reads the
 * arguments and asks the presenter to load. The presenter reports back through the SyvotoPlusView
 * methods, and pull-to-refresh repeats the same load with the stored category id. attachActivity
 * sets the activity field, which the snackbars, resource strings and navigation use, so it must be
 * set before any result arrives.
 */
package syvoto.app.user.features.fragments.syvotoPlus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.adapter.CategorySyvotoPlusAdapter;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.data.response.CategoryResponse;
import syvoto.app.user.features.activities.BaseActivity.web.WebActivity;
import syvoto.app.user.features.activities.shopAround.ShopsAroundMapActivity;
import syvoto.app.user.ui.base.BaseFragment;

public class SyvotoPlusFragment extends BaseFragment implements SyvotoPlusView, CategorySyvotoPlusAdapter.SyvotoPlusClickListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

  private SyvotoPlusPresenter presenter;
  @BindView(R.id.rvShops)
  RecyclerView rvShops;
  @BindView(R.id.edtSearch)
  EditText edtSearch;
  @BindView(R.id.empty_view)
  View empty_view;
  @BindView(R.id.empty_view_title1)
  TextView empty_title1;
  @BindView(R.id.empty_view_image)
  ImageView empty_image;
  @BindView(R.id.cvLocation)
  CardView cvLocation;

  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout Refresh;

  @BindView(R.id.txtTitle)
  TextView txtTitle;
  @BindView(R.id.imgBack)
  ImageView imgBack;


  @Inject
  RequestManager glideRequests;

  private CategorySyvotoPlusAdapter adapter;
  @Inject
  LoginStorage loginStorage;
  private FragmentActivity activity;


  @BindString(R.string.noHeader)
  String strNoHeader;
  @Inject
  ApiInterface apiService;

  /**
   * Stays 0 when the fragment was created without arguments; the first load and every refresh send
   * this id.
   */
  private int categoryId = 0;
  private String headerTitle;

  public SyvotoPlusFragment() {
  }

  @Override
  public void initViews() {
    setupViews();
  }

  @SuppressLint("CheckResult")
  private void setupViews() {
    // The "int" and "String" keys match those written by newInstance. With arguments, the title
    // and location card become visible and the back button's parent is hidden with INVISIBLE,
    // which keeps its layout space.
    if (getArguments() != null) {
      categoryId = getArguments().getInt("int");
      headerTitle = getArguments().getString("String");
      txtTitle.setText(headerTitle);
      txtTitle.setVisibility(View.VISIBLE);
      cvLocation.setVisibility(View.VISIBLE);
      ((View) imgBack.getParent()).setVisibility(View.INVISIBLE);

    }
    Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

    Refresh.setOnRefreshListener(this);
    // Needs the presenter already set by initPresenter; a null presenter here would throw a
    // NullPointerException.
    presenter.loadCategories(categoryId);
    edtSearch.addTextChangedListener(this);
  }

  /**
   * Stores the id and header name as fragment arguments so they survive the system recreating the
   * fragment.
   */
  public static SyvotoPlusFragment newInstance(int categoryId, String headerName) {
    SyvotoPlusFragment fragment = new SyvotoPlusFragment();
    Bundle args = new Bundle();
    args.putInt("int", categoryId);
    args.putString("String", headerName);
    fragment.setArguments(args);
    return fragment;
  }


  private void showEmptyState(int status) {
  /*   Status => 0=empty ,1== network , 2==done
   */
    empty_view.setVisibility(View.VISIBLE);

    // Status 2 hides the empty view again right after it was made visible above; any other value
    // leaves the empty view showing.
    switch (status) {
      case 1:
        //network error
        empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        break;
      case 0:
        //empty list
        rvShops.setVisibility(View.GONE);
        empty_title1.setText(activity.getResources().getString(R.string.marketEmpty));
        break;
      case 2:
        //done with no error
        empty_view.setVisibility(View.GONE);
        rvShops.setVisibility(View.VISIBLE);
        break;
    }
  }


  @Override
  public void setPresenter(SyvotoPlusPresenter presenter) {
    this.presenter = presenter;
  }


  @Override
  public void showError() {
    // Ends the pull-to-refresh spinner and shows the server error text in a snackbar anchored to
    // the list.
    Refresh.setRefreshing(false);
    SnackbarHelper.show(activity, rvShops, activity.getResources().getString(R.string.serverErorr));
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public void showMessage(String message) {
    SnackbarHelper.show(activity, rvShops, message);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void hideLoading() {
    Refresh.setRefreshing(false);
  }

  @OnClick(R.id.cvLocation)
  void cvLocation() {
    Navigator.openActivity(activity, ShopsAroundMapActivity.class, false);
  }

  @Override
  public void showLoading() {
    Refresh.setRefreshing(true);
  }

  @OnClick(R.id.imgBack)
  void imgBack() {
    activity.onBackPressed();
  }

  @Override
  public void onRefresh() {
    presenter.loadCategories(categoryId);
  }

  @Override
  public void showCategories(CategoryResponse response) {
    // Starts at 0 (empty) and becomes 2 only for a non-empty item list. For example, 3 items build
    // a fresh adapter with this fragment as click listener and show the list, while a null or
    // empty list shows the market-empty message. Each call replaces the adapter instead of
    // updating the old one.
    int status = 0;
    if (response.getItems() != null) {
      if (response.getItems() != null && response.getItems().size() > 0) {
        adapter = new CategorySyvotoPlusAdapter(glideRequests,response.getItems());
        adapter.setListener(this);
        rvShops.setAdapter(adapter);
        status = 2;
      }
    }
    showEmptyState(status);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void initPresenter() {
    // Injection must come first because the next line passes apiService to the repository, and the
    // repository keeps only the first API service it ever receives.
    App.getInjector().injectSyvotoPlusFragment(this);
    presenter = new SyvotoPlusPresenterImpl(this, SyvotoPlusRepository.getInstance(apiService));
  }

  @Override
  public boolean hasToolbar() {
    return false;
  }

  @Override
  public void onResumeHook() {

  }

  @Override
  public FragmentActivity attachActivity(Activity activity) {
    // The cast assumes the host is a FragmentActivity; any other Activity type throws
    // ClassCastException.
    this.activity = (FragmentActivity) activity;
    return (FragmentActivity) activity;
  }

  @Override
  public String getTitle() {
    return strNoHeader;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_category;
  }

  @Override
  public void onItemClick(CategoryResponse.CategoryItem item, int pos) {
    // Passes the tapped item's title and URL to WebActivity.
    Navigator.openActivityWithExtras(activity,
            WebActivity.class, false,
            item.getTitle(), item.getUrl());
  }

}
