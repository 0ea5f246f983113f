/*
 * Adapts RxJava's Observer callbacks to four abstract hooks, and onFinish runs once, after either
 * an error or completion.
 */
package syvoto.app.user.common.base;

import io.reactivex.Observer;

/**
 * Turns one request's events into four hooks: onStart when the request is made, onResponse with
 * the result, onFailure with the error, and onFinish after either. Subclasses keep the
 * subscription themselves in onSubscribe.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * The observer is built where the request is subscribed, so this is the moment the request
     * starts; onSubscribe is not used for it because every subclass overrides it.
     */
    public BaseObserver() {
        // Calling an abstract method from the constructor runs the subclass override before the
        // subclass's own fields are initialised, so onStart must not rely on them.
        onStart();
    }

    protected abstract void onStart();

    protected abstract void onFinish();

    protected abstract void onFailure(Throwable e);

    protected abstract void onResponse(T t);

    @Override
    public void onNext(T t) {
        // onNext can run many times for a stream with several items, and each item goes to
        // onResponse.
        onResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
