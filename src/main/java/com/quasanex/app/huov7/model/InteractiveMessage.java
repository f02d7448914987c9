/*
 * Holds one message of the user's interactive list: its kind, read state, texts, send time and the
 * two users involved. isRead is the only field with a setter, so a message can be marked read in
 * place while everything else stays as received.
 */
package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

/**
 * A reply, answer or like addressed to the user. type 20 and 21 are replies, 22 an answer, 23 a
 * like; isRead 2 means read; sendTime is in seconds.
 */
public class InteractiveMessage {
    private int type;
    /**
     * Calling setIsRead(2) marks the message read in place, which lets the list redraw without
     * reloading the page.
     */
    private int isRead;
    private String targetId;
    private String objectId;
    private String parentContent;
    private String childContent;
    /**
     * Multiply by 1000 before passing it to an API that takes milliseconds; for example, 60
     * seconds becomes 60000 ms.
     */
    private long sendTime;
    /**
     * Either user bean is null when absent, so check it before reading its id, nickname or
     * portrait.
     */
    private MessageUserInfo fromUserInfo;
    private MessageUserInfo toUserInfo;

    public int getType() {
        return type;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getParentContent() {
        return parentContent;
    }

    public String getChildContent() {
        return childContent;
    }

    public long getSendTime() {
        return sendTime;
    }

    public MessageUserInfo getFromUserInfo() {
        return fromUserInfo;
    }

    public MessageUserInfo getToUserInfo() {
        return toUserInfo;
    }

    /** The sender or the receiver of a message. */
    public static class MessageUserInfo {
        private String id;
        private String nickname;
        private String portrait;
        /**
         * Null when absent, so check it before reading any VIP details.
         */
        private ExtentionVipInfo vipInfo;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public ExtentionVipInfo getVipInfo() {
            return vipInfo;
        }
    }
}
