/*
 * Each constant pairs with a lowercase name, and getEnumByName scans values() in declaration order
 * for an exact, case-sensitive match, returning null when none matches, including for a null
 * argument. setMediaName changes the name stored on the shared constant, so it also changes what
 * later lookups match.
 */
package com.quasanex.app.huov7.model;

public enum MediaChannelEnum {
    ZAOYOUXI("zaoyouxi"), BAIDU("baidu"), TOUTIAO("toutiao"),
    KUAISHOU("kuaishou"), GDT("gdt"), UC("uc"), LOCAL("local");

    private String mediaName;


    MediaChannelEnum(String mediaName) {
        this.mediaName = mediaName;
    }

    public static MediaChannelEnum getEnumByName(String name){
        for (MediaChannelEnum mediaChannelEnum : values()) {
            if (mediaChannelEnum.mediaName.equals(name)){
                return mediaChannelEnum;
            }
        }
        return null;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }
}
