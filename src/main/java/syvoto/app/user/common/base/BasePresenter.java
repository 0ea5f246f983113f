/*
 * Contract every presenter implements so its view can start it and cancel its work.
 */
package syvoto.app.user.common.base;

/**
 * Lifecycle calls a view makes on its presenter: onStart when the screen comes to the front, and
 * unsubscribe when it goes away, which cancels every request still running.
 */
public interface BasePresenter {

    void onStart();

    void unsubscribe();
}
