package com.quasanex.app.huov7.updata.mediachannel;

/** A payment to report to the media channels: how it was paid, the amount (yuan) and the order. */
public class PaymentDataBean {
    private String payChannel;
    private String money;
    private String orderId;

    /**
     * The only way to set the fields. Values are kept as given, null included. ZyxMetricContext
     * sends a null as "".
     */
    public static PaymentDataBean buildPaymentDataBean(String payChannel, String money, String orderId) {
        PaymentDataBean bean = new PaymentDataBean();
        bean.payChannel = payChannel;
        bean.money = money;
        bean.orderId = orderId;
        return bean;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }
}
