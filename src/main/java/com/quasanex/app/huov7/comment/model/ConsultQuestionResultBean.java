/*
 * A page of a game's consult questions. data holds count and questionList, and each Question gives
 * its id, text, time, answer count and asker.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * Answer of consult/question/list.
 */
public class ConsultQuestionResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One question of a game's question list (its row provider reads the fields).
     */
    public static class DataBean {
        /**
         * A null questionList means no rows came back, so readers must check it before iterating.
         */
        private int count;
        private List<Question> questionList;

        public int getCount() {
            return count;
        }

        public List<Question> getQuestionList() {
            return questionList;
        }

        /**
         * Question is the row type of questionList. Its id is an int, while AddAnswerRequestBean
         * takes question_id as a String, so the value needs converting before an answer is posted.
         */
        public static class Question {
            private int id;
            private String content;
            private long create_time; // seconds
            private int answer_num;
            private String nickname;
            private String avatar;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getAnswer_num() {
                return answer_num;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
