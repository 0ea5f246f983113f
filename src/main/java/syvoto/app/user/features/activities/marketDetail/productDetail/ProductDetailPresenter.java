/*
 * Actions the product screen asks of its presenter: load a product's detail and toggle its
 * bookmark, both by product id.
 */
package syvoto.app.user.features.activities.marketDetail.productDetail;

import syvoto.app.user.common.base.BasePresenter;

public interface ProductDetailPresenter extends BasePresenter {
    void loadProductDetail(int productId);
    void toggleFavorite(int productId);
}
