package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request about an unpaid order (cancel it): the deal id and the order id. */
public class PayWebRequestBean extends BaseRequestBean {
    /**
     * The deal id is an int while the order id is text; they are set separately.
     */
    private int id;
    private String order_id;

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
