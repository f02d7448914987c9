/*
 * Head of the answer screen. DataBean bundles the question count, the game, the question and the
 * asker's VIP info. QuestionInfo carries who asked, the text, the time and the answer permission.
 * Every field has only a getter, so the bean is read-only once filled.
 */
package com.quasanex.app.huov7.comment.model;

import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

/**
 * Answer of consult/answer/detailHead: the game and the question above the answers.
 */
public class ConsultAnswerTopResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * questionCount sits beside gameInfo rather than inside it, since GameInfo has no counter
         * field.
         */
        private int questionCount;
        private GameInfo gameInfo;
        private QuestionInfo questionInfo;
        private ExtentionVipInfo vipInfo; // the asker's VIP info

        public int getQuestionCount() {
            return questionCount;
        }

        public GameInfo getGameInfo() {
            return gameInfo;
        }

        public QuestionInfo getQuestionInfo() {
            return questionInfo;
        }

        public ExtentionVipInfo getVipInfo() {
            return vipInfo;
        }

        /**
         * Unlike Question in ConsultQuestionResultBean, this type carries allow_answer but has no
         * id or answer count.
         */
        public static class QuestionInfo {
            private String avatar;
            private String nickname;
            private String content;
            private long create_time; // seconds
            private int allow_answer; // whether and why the user may answer (see the answer screen)

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getAllow_answer() {
                return allow_answer;
            }
        }
    }
}
