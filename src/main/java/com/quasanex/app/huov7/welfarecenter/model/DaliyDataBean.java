package com.quasanex.app.huov7.welfarecenter.model;

import java.util.Objects;

/**
 * A daily welfare of the welfare centre. type picks the welfare (1 sign-in, 2 new-user gift...),
 * status 1 or 2 its state; gloryVipLevel is the user's honour level, set by the screen.
 * Compared by value, so that the welfare centre can tell whether its data changed.
 */
public class DaliyDataBean {
    private String title;
    private String content;
    private int type;
    private int status;
    /**
     * Set by the screen, not by the server answer. It still takes part in equals, so a change of
     * honour level alone counts as changed data.
     */
    private int gloryVipLevel;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getGloryVipLevel() {
        return gloryVipLevel;
    }

    public void setGloryVipLevel(int gloryVipLevel) {
        this.gloryVipLevel = gloryVipLevel;
    }

    /**
     * All five fields count; Objects.equals lets title and content be null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DaliyDataBean)) return false;
        DaliyDataBean that = (DaliyDataBean) o;
        return type == that.type && status == that.status && gloryVipLevel == that.gloryVipLevel
                && Objects.equals(title, that.title) && Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal beans always hash alike.
        return Objects.hash(title, content, type, status, gloryVipLevel);
    }
}
