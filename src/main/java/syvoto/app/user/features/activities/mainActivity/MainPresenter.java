/*
 * Main-screen presenter contract; loadMenu starts the profile request.
 */
package syvoto.app.user.features.activities.mainActivity;

import syvoto.app.user.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {

    void  loadMenu();
}
