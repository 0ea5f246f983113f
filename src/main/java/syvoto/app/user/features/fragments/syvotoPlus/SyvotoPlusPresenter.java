package syvoto.app.user.features.fragments.syvotoPlus;

import syvoto.app.user.common.base.BasePresenter;

public interface SyvotoPlusPresenter extends BasePresenter {
  /**
   * pageIndex is passed straight through as the category id.
   */
  void loadCategories(int pageIndex);
}
