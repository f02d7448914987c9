package com.quasanex.app.huov7.shop.model;

/**
 * The data of deal/account/modifyPrice; status 1 means the price was changed.
 */
public class ModifyPriceResultBean {
    /**
     * Any value but 1, including 0 when the field is missing, means the price stayed.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
