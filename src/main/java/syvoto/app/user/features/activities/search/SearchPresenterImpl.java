/*
 * Connects SearchView to SearchService. Each load subscribes on the io scheduler and delivers on
 * the main thread through a BaseObserver whose hooks drive the view: the first-page load toggles
 * the full-screen loading indicator, and the next-page load toggles the placeholder item. A
 * response with success equal to 1 goes to onSearchResults or onMoreResults; any other value shows
 * the server's user_message. After a first-page response the pagination block decides whether
 * onNextPageAvailable is sent, which is what later lets the activity request more pages. Every
 * subscription joins one CompositeDisposable, and unsubscribe disposes it as a whole.
 */
package syvoto.app.user.features.activities.search;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.local.utils.PaginationHelper;

public class SearchPresenterImpl implements SearchPresenter {

   private final SearchView view;
    private final SearchService service;
    private final CompositeDisposable disposables;

    public SearchPresenterImpl(SearchView view, SearchService service){
        this.view = view;
        this.service = service;
        this.disposables = new CompositeDisposable();
        // Registers itself with the view in the constructor, so creating the presenter is enough
        // to connect the two.
        this.view.setPresenter(this);
    }


    @Override
    public void unsubscribe() {
        // A disposed CompositeDisposable disposes anything added to it later, so loads issued
        // after this call are cancelled at once.
        disposables.dispose();
    }


    @Override
    public void loadNextPage(SearchRequest searchRequest) {
        // The network call runs on the io scheduler and the callbacks run on the main thread,
        // where the view may touch its widgets.
        service.searchProductsPage(searchRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductAdvanceSearch>() {
                    @Override
                    protected void onResponse(ProductAdvanceSearch productAdvanceSearch) {
                        // Concatenating with "" turns a null user_message into the text "null"
                        // rather than throwing.
                        if(productAdvanceSearch.getSuccess() == 1)
                            view.onMoreResults(productAdvanceSearch);
                        else
                            view.showMessage("" + productAdvanceSearch.getUser_message());
                    }

                    @Override
                    protected void onStart() {
                        // Uses the placeholder item hooks rather than showLoading, so the existing
                        // grid stays on screen while a page loads.
                        view.addLoadingItem();
                    }

                    @Override
                    protected void onFinish() {
                        view.removeLoadingItem();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets unsubscribe cancel a request that is
                        // still running.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadFirstPage(SearchRequest searchRequest) {
        service.searchProducts(searchRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductAdvanceSearch>() {
                    @Override
                    protected void onResponse(ProductAdvanceSearch productAdvanceSearch) {
                        if(productAdvanceSearch.getSuccess() == 1)
                            view.onSearchResults(productAdvanceSearch);
                        else
                            view.showMessage("" + productAdvanceSearch.getUser_message());
                        // Runs whether or not success was 1, as long as results are present, so an
                        // unsuccessful response can still mark a next page as available.
                        if(productAdvanceSearch.getResults() != null && PaginationHelper.hasNextPage(productAdvanceSearch.getResults().getPaginate_for_products()))
                            view.onNextPageAvailable();
                    }

                    @Override
                    protected void onStart() {
                        // The full-screen indicator is used for first pages only.
                        view.showLoading();
                    }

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
                    public void onSubscribe(Disposable d) {
                        // Same tracking as in loadNextPage, so both kinds of request end with
                        // unsubscribe.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Required by BasePresenter; nothing is started here because loads begin only from the view's
     * calls.
     */
    @Override
    public void onStart() {

    }
}
