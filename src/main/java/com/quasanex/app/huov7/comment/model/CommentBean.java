package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * One comment on a game (comment/list), also the head of a reply thread.
 */
public class CommentBean {
    private int id;
    private long from_mem_id;
    private String avatar;
    private String nickname;
    private int gloryVipLevel; // honour VIP level, 0 for none
    private int userScoring; // the user's star rating
    private int score; // points the comment earned
    private String content;
    private List<String> image; // image urls
    private int reply_num;
    private List<ReplyBean> replyList; // the first replies
    private int like_num;
    private int is_like; // 0: not yet liked by me
    private long create_time; // seconds

    public int getId() {
        return id;
    }

    public long getFrom_mem_id() {
        return from_mem_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getGloryVipLevel() {
        return gloryVipLevel;
    }

    public void setGloryVipLevel(int gloryVipLevel) {
        this.gloryVipLevel = gloryVipLevel;
    }

    public int getUserScoring() {
        return userScoring;
    }

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImage() {
        return image;
    }

    public int getReply_num() {
        return reply_num;
    }

    public List<ReplyBean> getReplyList() {
        return replyList;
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
