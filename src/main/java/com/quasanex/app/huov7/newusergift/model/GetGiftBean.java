package com.quasanex.app.huov7.newusergift.model;

import com.game.sdk.domain.BaseRequestBean;

/** Takes the new-user welfare code (a task code such as G_100001) with the chosen card. */
public class GetGiftBean extends BaseRequestBean {
    private String code;
    private String card_code;

    /**
     * Serialized under the field names code and card_code, so renaming them changes the request.
     */
    public GetGiftBean(String code, String card_code) {
        this.code = code;
        this.card_code = card_code;
    }
}
