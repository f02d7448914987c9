package com.quasanex.app.huov7.model;

import java.util.List;

/** The cover topics shown at one home page position (blowPosition). */
public class SpecialListDataBean {
    private int blowPosition;
    private List<SpecialGameBean> list;

    /**
     * 0 when the key is missing, which can not be told apart from a real position 0.
     */
    public int getBlowPosition() {
        return blowPosition;
    }

    public List<SpecialGameBean> getList() {
        return list;
    }
}
