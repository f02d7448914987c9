/*
 * Holds one collected goods item with its images, game name, title, price and update time, all
 * without setters.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** A collected goods item; accountDealId is numeric text. */
public class GoodsModel {
    /**
     * Parse it with Long.parseLong before numeric use; for example, "1024" gives 1024, while null
     * or non-digit text throws NumberFormatException.
     */
    private String accountDealId;
    private List<String> image;
    private String gameName;
    private String title;
    private long updateTime;
    private String price;

    public String getAccountDealId() {
        return accountDealId;
    }

    public List<String> getImage() {
        return image;
    }

    public String getGameName() {
        return gameName;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getPrice() {
        return price;
    }
}
