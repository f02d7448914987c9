/*
 * Data holder for the user center answer: the outer bean only wraps one CenterUserInfo, whose
 * getters return the profile picture, nickname, activity counts and flags as parsed. Fields
 * missing from the answer keep Java defaults: null strings, 0 counts and false for
 * taskIsCompleted.
 */
package com.quasanex.app.huov7.model;

/** The answer of user/userCenterInfo. */
public class CenterUserInfoResultBean {
    private CenterUserInfo userCenterInfo;

    public CenterUserInfo getUserCenterInfo() {
        return userCenterInfo;
    }

    /** The counts and flags shown in the user center. */
    public static class CenterUserInfo {
        private String portrait;
        private String nickname;
        private int gameNum;
        private int commentCount;
        private int answerCount;
        private int commentLikeCount;
        private int qualityCommentCount;
        private boolean taskIsCompleted;
        /**
         * Kept as ints, not booleans, so callers compare the value instead of testing it as a
         * flag.
         */
        private int hasGameRebate;
        private int hasGameActivity;

        public String getPortrait() {
            return portrait;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGameNum() {
            return gameNum;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getCommentLikeCount() {
            return commentLikeCount;
        }

        public int getQualityCommentCount() {
            return qualityCommentCount;
        }

        public boolean isTaskIsCompleted() {
            return taskIsCompleted;
        }

        public int getHasGameRebate() {
            return hasGameRebate;
        }

        public int getHasGameActivity() {
            return hasGameActivity;
        }
    }
}
