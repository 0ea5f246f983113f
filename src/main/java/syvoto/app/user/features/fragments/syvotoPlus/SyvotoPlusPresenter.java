package syvoto.app.user.features.fragments.syvotoPlus;

import syvoto.app.user.common.base.BasePresenter;

public interface SyvotoPlusPresenter extends BasePresenter {
  /**
   * Loads the items of the category with this id.
   */
  void loadCategories(int categoryId);
}
