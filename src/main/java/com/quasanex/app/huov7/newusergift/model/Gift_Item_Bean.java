package com.quasanex.app.huov7.newusergift.model;

/**
 * A new-user task. view_type picks the row layout; took: 0 can be taken, 1 taken, 2 needs
 * verification, 3 and 4 other states; code is the task code (G_100001...).
 */
public class Gift_Item_Bean {
    /**
     * Picks the row layout, so the list adapter switches on it.
     */
    private int view_type;
    private String code;
    private String title;
    private String content;
    private String second_title;
    private String icon;
    private int took;

    public int getView_type() {
        return view_type;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSecond_title() {
        return second_title;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the int state, not a boolean: 0 can be taken, 1 taken, 2 needs verification, 3 and 4
     * other states.
     */
    public int isTook() {
        return took;
    }
}
