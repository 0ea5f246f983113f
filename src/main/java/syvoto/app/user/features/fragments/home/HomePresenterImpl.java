/*
 * Fetches each part of the home screen on an io thread and hands the answer to HomeView on the
 * main thread. getSlider and the six load methods each subscribe to one repository call. The
 * product and market helpers share one observer shape and differ only in the answer type and in
 * whether the request shows the loading state. Every subscription is added to one
 * CompositeDisposable, which unsubscribe clears. An answer whose success field is not 1 goes to
 * showMessage instead of its section, and a failure goes to showError.
 */
package syvoto.app.user.features.fragments.home;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.data.response.CategoryResponse;

/**
 * Home presenter. A refresh asks for the slider and the banners; after that each section the view
 * shows builds the request of the next section (its own would ask for itself again, endlessly), so
 * every answer is shown in the section after the one that asked:
 * banners → special sell → suggested shops → top sell → big-sale shops → new sell → new shops,
 * where the chain ends. Only the two requests of a refresh show the loading state.
 */
public class HomePresenterImpl implements HomePresenter {

    private final HomeView view;
    private final HomeRepository repository;
    /**
     * Owns every request in flight. unsubscribe clears it, so no late answer reaches a view that
     * has gone away.
     */
    private final CompositeDisposable disposables;

    public HomePresenterImpl(HomeView view, HomeRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // The presenter registers itself with the view, so constructing it is enough to wire the
        // two together.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void getSlider() {
        // The disposable is captured in onSubscribe rather than returned, which is how unsubscribe
        // can still cancel this request.
        repository.fetchSlider()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CategoryResponse>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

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
                    protected void onResponse(CategoryResponse response) {
                        // A success of 1 means the answer holds data; any other value shows the
                        // server's user_message. The empty-string prefix turns a null message into
                        // the text "null" instead of throwing.
                        if (response.getSuccess() == 1) {
                            view.showSlider(response);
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

    @Override
    public void loadBanners(SearchRequest searchRequest) {
        // This is the only link of the chain that passes true. The other requests leave the
        // spinner as it is, but every helper's onFinish still calls hideLoading.
        loadProducts(repository.searchSpecialProducts(searchRequest), true, view::showSpecialProducts);
    }

    @Override
    public void loadSpecialSell(SearchRequest searchRequest) {
        // The request arrives already built by the special-sell section, and its answer is shown
        // in the app-suggestions section.
        loadMarkets(repository.searchAppSuggestMarkets(searchRequest), view::showAppSuggestions);
    }

    @Override
    public void loadAppSuggestions(SearchRequest searchRequest) {
        loadProducts(repository.searchTopProducts(searchRequest), false, view::showTopSellProducts);
    }

    @Override
    public void loadTopSell(SearchRequest searchRequest) {
        loadMarkets(repository.searchBigSaleMarkets(searchRequest), view::showBigSaleMarkets);
    }

    @Override
    public void loadBigSale(SearchRequest searchRequest) {
        loadProducts(repository.searchNewProducts(searchRequest), false, view::showNewProducts);
    }

    @Override
    public void loadNewSell(SearchRequest searchRequest) {
        loadMarkets(repository.searchNewShopMarkets(searchRequest), view::showNewShopMarkets);
    }

    /** The view method that shows one section's answer. */
    private interface Section<T> {
        void show(T response);
    }

    /**
     * showLoading only decides what happens on start. onFinish calls hideLoading whether or not
     * this request showed the loading state.
     */
    private void loadProducts(Observable<ProductAdvanceSearch> request, boolean showLoading, Section<ProductAdvanceSearch> section) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductAdvanceSearch>() {
                    @Override
                    protected void onStart() {
                        if (showLoading)
                            view.showLoading();
                    }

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
                    protected void onResponse(ProductAdvanceSearch response) {
                        // A non-1 success never reaches the section. Because the shown section
                        // builds the next request, a rejected answer or a failure stops the rest
                        // of the chain.
                        if (response.getSuccess() != 1) {
                            view.showMessage("" + response.getUser_message());
                        } else {
                            section.show(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Works like loadProducts but for market answers, and it never shows the loading state, so its
     * onStart is empty.
     */
    private void loadMarkets(Observable<MarketAdvanceSearch> request, Section<MarketAdvanceSearch> section) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MarketAdvanceSearch>() {
                    @Override
                    protected void onStart() {
                    }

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
                    protected void onResponse(MarketAdvanceSearch response) {
                        if (response.getSuccess() != 1) {
                            view.showMessage("" + response.getUser_message());
                        } else {
                            section.show(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
