/*
 * count and questionList sit at the top level, without the data wrapper the consult question list
 * uses.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * Answer of the my-questions list.
 */
public class MyQuestionResultBean {
    private int count;
    private List<MyQuestionBean> questionList;

    public int getCount() {
        return count;
    }

    public List<MyQuestionBean> getQuestionList() {
        return questionList;
    }
}
