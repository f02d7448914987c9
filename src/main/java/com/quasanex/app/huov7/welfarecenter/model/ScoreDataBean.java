package com.quasanex.app.huov7.welfarecenter.model;

/** A row of the points list of the welfare centre (shown by ScoreDataBeanProvider). */
public class ScoreDataBean {
}
