/*
 * Head of the question list: three counters and the game, read-only after parsing.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * Answer of consult/question/detailHead: the game and its question counters.
 */
public class ConsultQuestionTopResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * playerCount, questionCount and answerCount are separate ints; none is derived from another
     * here.
     */
    public static class DataBean {
        private int playerCount;
        private int questionCount;
        private int answerCount;
        private GameInfo gameInfo;

        public int getPlayerCount() {
            return playerCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public GameInfo getGameInfo() {
            return gameInfo;
        }
    }
}
