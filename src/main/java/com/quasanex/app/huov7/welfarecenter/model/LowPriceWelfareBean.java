package com.quasanex.app.huov7.welfarecenter.model;

/** The low-price-games card of the welfare centre (no data of its own). */
public class LowPriceWelfareBean {
}
