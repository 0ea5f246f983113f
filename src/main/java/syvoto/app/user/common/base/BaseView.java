/*
 * Generic link from a screen back to the presenter type that drives it.
 */
package syvoto.app.user.common.base;

/**
 * A screen driven by a presenter. Every presenter's constructor hands itself to its view through
 * setPresenter.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);
}
