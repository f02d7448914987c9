/*
 * Write-only body: the message id is set here and never read back.
 */
package com.quasanex.app.huov7.model;

/** Body of user/msg/delete. */
public class MessageDeleteRequestBean {
    private String msgid;

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
