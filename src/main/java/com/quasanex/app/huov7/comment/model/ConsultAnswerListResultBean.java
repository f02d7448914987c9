/*
 * One page of answers sits in DataBean.answerList with count beside it. getData() stays null when
 * data was absent, and answerList may be null when no rows came back.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * Answer of consult/answer/list.
 */
public class ConsultAnswerListResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<AnswerBean> answerList;

        public int getCount() {
            return count;
        }

        public List<AnswerBean> getAnswerList() {
            return answerList;
        }
    }
}
