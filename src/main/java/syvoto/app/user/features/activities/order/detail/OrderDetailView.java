/*
 * Callbacks the order presenter drives: loading and content states, the loaded order, and
 * server-error or server-message feedback.
 */
package syvoto.app.user.features.activities.order.detail;

import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.common.base.BaseView;

public interface OrderDetailView extends BaseView<OrderDetailPresenter> {
    void showServerError();

    void showMessage(String message);

    void showContent();

    void showLoading();

    void showOrderDetail(OrderCreate orderCreate);
}
