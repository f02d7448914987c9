package com.quasanex.app.huov7.model;

/**
 * The share of one star rating of a game. Minimal form, only the type ScoreDetailResultBean
 * needs; the full bean belongs to the first model list.
 */
public class CommentScoreDetailBean {
}
