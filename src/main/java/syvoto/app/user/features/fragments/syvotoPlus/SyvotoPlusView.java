/*
 * Callbacks the presenter uses to drive the screen: loading spinner, error, server message and the
 * fetched category list.
 */
package syvoto.app.user.features.fragments.syvotoPlus;

import syvoto.app.user.common.base.BaseView;
import syvoto.app.user.data.response.CategoryResponse;

public interface SyvotoPlusView extends BaseView<SyvotoPlusPresenter> {

  void showLoading();

  void hideLoading();

  void showError();

  void showCategories(CategoryResponse response);

  void showMessage(String message);
}
