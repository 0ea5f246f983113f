/*
 * Loads a category for the view. It fetches from the data source on an I/O thread, retries
 * failures, and delivers results on the main thread to the view's loading, error, message or list
 * methods. Every subscription is added to one CompositeDisposable, and unsubscribe disposes it to
 * end requests in flight.
 */
package syvoto.app.user.features.fragments.syvotoPlus;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.data.response.CategoryResponse;

public class SyvotoPlusPresenterImpl implements SyvotoPlusPresenter {

  private final SyvotoPlusView view;
  private final SyvotoPlusDataSource service;
  private final CompositeDisposable disposables;

  public SyvotoPlusPresenterImpl(SyvotoPlusView view, SyvotoPlusDataSource service) {
    this.view = view;
    this.service = service;
    this.disposables = new CompositeDisposable();
    // Registers itself with the view, so creating this object is enough to give the fragment its
    // presenter.
    this.view.setPresenter(this);
  }

  @Override
  public void onStart() {

  }

  @Override
  public void loadCategories(int categoryId) {
    service.fetchCategories(categoryId)
            .subscribeOn(Schedulers.io())
            .retry(AppConstants.RETRY_COUNT)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<CategoryResponse>() {

              @Override
              protected void onFinish() {
                view.hideLoading();
              }

              @Override
              protected void onFailure(Throwable e) {
                view.showError();
                Log.d("onError", ": " + e.getMessage());
              }

              @Override
              protected void onStart() {
                view.showLoading();
              }

              @Override
              protected void onResponse(CategoryResponse response) {
                // A success value of 1 shows the list; any other value shows the server's user
                // message. A null message becomes the text "null" through the string
                // concatenation.
                if (response.getSuccess() == 1) {
                  view.showCategories(response);
                } else {
                  view.showMessage(response.getUser_message() + "");
                }
              }

              @Override
              public void onSubscribe(Disposable d) {
                disposables.add(d);
              }
            });
  }

  @Override
  public void unsubscribe() {
    // A disposed CompositeDisposable immediately disposes anything added later, so loads started
    // after this call never deliver.
    disposables.dispose();
  }
}
