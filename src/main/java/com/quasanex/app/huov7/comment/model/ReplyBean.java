/*
 * One reply, read-only after parsing except for the like fields. Those are the only ones with
 * setters, so a like can update the row in place. The reply links to its comment through
 * comment_id and to its topic through topic_id and topic_type.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * One reply in a comment's reply thread (reply/list), also a comment's inline replies.
 */
public class ReplyBean {
    /**
     * An int here, while CommitReplyRequestBean.reply_id is a long, so passing it on widens the
     * value without loss.
     */
    private int id;
    private int comment_id;
    private int topic_id;
    private int topic_type;
    private int reply_type; // 1 to the comment, 2 to another reply
    private long from_mem_id;
    private String from_avatar;
    private String from_nickname;
    private String to_nickname;
    private String content;
    private int gloryVipLevel;
    /**
     * like_num and is_like have setters so a like can show without a reload. Keep the two in step:
     * for example, when is_like leaves 0, like_num goes from 4 to 5.
     */
    private int like_num;
    private int is_like; // 0: not yet liked by me
    private long create_time; // seconds

    public int getId() {
        return id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public int getReply_type() {
        return reply_type;
    }

    public long getFrom_mem_id() {
        return from_mem_id;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getContent() {
        return content;
    }

    public int getGloryVipLevel() {
        return gloryVipLevel;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public long getCreate_time() {
        return create_time;
    }
}
