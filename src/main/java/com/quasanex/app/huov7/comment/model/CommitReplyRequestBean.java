/*
 * Collects a reply's target and text through setters before it is posted. Unset fields keep Java
 * defaults: 0 for the numbers and null for the Strings.
 */
package com.quasanex.app.huov7.comment.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of reply/add: a reply to a comment (reply_type 1) or to a reply (reply_type 2).
 */
public class CommitReplyRequestBean extends BaseRequestBean {
    /**
     * comment_id and topic_id are Strings here, while ReplyBean holds them as int, so values taken
     * from a ReplyBean must be turned into text.
     */
    private String comment_id;
    private String topic_id;
    private String topic_type;
    private int reply_type;
    /**
     * reply_id is a long, so an int ReplyBean id widens into it without loss.
     */
    private long reply_id;
    private String content;
    /**
     * to_mem_id and to_nickname name the user being answered; if they are not set, they stay 0 and
     * null.
     */
    private long to_mem_id;
    private String to_nickname;

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public void setReply_type(int reply_type) {
        this.reply_type = reply_type;
    }

    public void setReply_id(long reply_id) {
        this.reply_id = reply_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTo_mem_id(long to_mem_id) {
        this.to_mem_id = to_mem_id;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }
}
