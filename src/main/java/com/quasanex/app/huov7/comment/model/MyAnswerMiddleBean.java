package com.quasanex.app.huov7.comment.model;

/**
 * The title row between the answerable games and my answers.
 */
public class MyAnswerMiddleBean {
}
