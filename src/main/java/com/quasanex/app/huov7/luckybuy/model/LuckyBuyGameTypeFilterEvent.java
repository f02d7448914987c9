package com.quasanex.app.huov7.luckybuy.model;

/** Posted when a game type is chosen as the lucky-buy list filter ("-100" for all types). */
public class LuckyBuyGameTypeFilterEvent {
    private String typeId;
    private String typeName;

    /**
     * Both fields are set only here, so every subscriber reads the same values.
     */
    public LuckyBuyGameTypeFilterEvent(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
