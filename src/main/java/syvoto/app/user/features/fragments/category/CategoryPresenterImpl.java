/*
 * Requests product groups from the repository on the io scheduler and reports to the view on the
 * main thread: showLoading at the start, showGroups or showMessage for a response, showServerError
 * on failure, and hideLoading at the finish. Every subscription joins one CompositeDisposable that
 * unsubscribe disposes, and any load started after that is disposed as soon as it subscribes.
 * Creating the presenter also registers it with the view through setPresenter.
 */
package syvoto.app.user.features.fragments.category;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.common.base.BaseObserver;

public class CategoryPresenterImpl implements CategoryPresenter {

    private final CategoryView view;
    private final CompositeDisposable disposables;
    private final CategoryRepository repository;

    public CategoryPresenterImpl(CategoryView view, CategoryRepository repository) {
        this.view = view;
        this.repository = repository;

        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void loadGroups(ProductGroupRequest request) {
        repository.getAdvanceGroups(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductGroupResponse>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(ProductGroupResponse response) {
                        // Only a success value of exactly 1 shows the groups; any other value
                        // shows user_message, where a null message becomes the text "null" through
                        // the concatenation.
                        if (response.getSuccess() == 1) {
                            view.showGroups(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
