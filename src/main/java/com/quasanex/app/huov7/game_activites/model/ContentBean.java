package com.quasanex.app.huov7.game_activites.model;

/**
 * One prize of a reward stage, ticked or not.
 */
public class ContentBean {
    private String content;
    /**
     * Client state only; it starts false, so no prize is ticked until the user picks one.
     */
    private boolean checked;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
