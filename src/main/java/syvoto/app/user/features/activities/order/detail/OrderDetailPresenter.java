/*
 * Presenter contract adding a single order-detail load by id to BasePresenter.
 */
package syvoto.app.user.features.activities.order.detail;

import syvoto.app.user.common.base.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter {
    void loadOrderDetail(int orderId);
}
