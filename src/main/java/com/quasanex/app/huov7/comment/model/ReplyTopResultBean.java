package com.quasanex.app.huov7.comment.model;

/**
 * Answer of reply/detailHead: the comment heading a reply thread and its game.
 */
public class ReplyTopResultBean {
    private ReplyTopBean data;

    public ReplyTopBean getData() {
        return data;
    }

    /**
     * The data class is ReplyTopBean, not DataBean as in the other results.
     */
    public static class ReplyTopBean {
        private CommentBean commentInfo;
        private GameInfo gameInfo;

        public CommentBean getCommentInfo() {
            return commentInfo;
        }

        public GameInfo getGameInfo() {
            return gameInfo;
        }
    }
}
