package com.quasanex.app.huov7.welfarecenter.model;

/** The platform-welfare card of the welfare centre (no data of its own). */
public class PlatformWelfareBean {
}
