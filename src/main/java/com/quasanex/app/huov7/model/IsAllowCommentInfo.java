package com.quasanex.app.huov7.model;

/** Whether the user may comment on a game. */
public class IsAllowCommentInfo {
    private CommentInfo commentInfo;

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    /** isAllowComment false comes with the reason in msg. */
    public static class CommentInfo {
        /**
         * Defaults to false when absent, so a missing answer reads as not allowed.
         */
        private boolean isAllowComment;
        private String msg;

        public boolean isAllowComment() {
            return isAllowComment;
        }

        public String getMsg() {
            return msg;
        }
    }
}
