package com.quasanex.app.huov7.updata.mediachannel;

/** The kinds of media-channel event kept in MediaDataDao (its event_type column). */
public enum MediaDataEvent {
    /**
     * These numbers are stored in rows. Changing one would make existing rows be read as another
     * event.
     */
    LOGIN(1), REGISTER(2), PAYMENT(3);

    private final int type;

    MediaDataEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
