/*
 * getData and getBarrageList return their fields as they were filled, and return null when the
 * data or the list was never set.
 */
package com.quasanex.app.huov7.video.model;

import java.util.List;

/** The barrage texts of a game's videos. */
public class DanmakuResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> barrageList;

        public List<String> getBarrageList() {
            return barrageList;
        }
    }
}
