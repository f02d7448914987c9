package com.quasanex.app.huov7.honor_vip.model;

/**
 * Posted with the honour VIP level the centre has just loaded.
 */
public class HonorVipLevelUpdateEvent {
    private int level;

    /**
     * Holds the level at posting time. A later change needs a new event.
     */
    public HonorVipLevelUpdateEvent(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
