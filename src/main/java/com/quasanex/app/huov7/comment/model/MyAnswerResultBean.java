/*
 * count and answerList sit at the top level, with no data wrapper, unlike the consult answer list
 * response.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * Answer of consult/answer/myList.
 */
public class MyAnswerResultBean {
    private int count;
    private List<MyAnswerBean> answerList;

    public int getCount() {
        return count;
    }

    public List<MyAnswerBean> getAnswerList() {
        return answerList;
    }
}
