package com.quasanex.app.huov7.welfarecenter.model;

/** The honour-VIP card of the welfare centre (no data of its own). */
public class HonorVipWelfareBean {
}
