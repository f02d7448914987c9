/*
 * A plain holder filled from the goods JSON by field name, so the private field names must match
 * the JSON keys. Setters exist only for the fields the app writes itself, such as the copied sell
 * settings.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * One goods (a small account for sale) in my buy list, the favourites and a game's goods list.
 * Times are in seconds. costRate, costLeast and amountLeast are not in the goods JSON: the lists
 * copy them in from the sell settings of their answer.
 */
public class GoodsBean {
    /**
     * This is the goods id. It is zero when the key is absent from the JSON.
     */
    private int account_deal_id;
    private String game_id;
    private String gamename;
    private String icon;
    private String servername;
    private String title;
    /**
     * The price is kept as the server's text, so the client does no rounding.
     */
    private String total_price;
    /**
     * Holds the image urls. It is null when the answer has no image key, so readers check before
     * use.
     */
    private List<String> image;
    private int status;
    private int flag;
    private String h5_url;
    private String order_id;
    /**
     * Seconds, like pay_time. Multiply by 1000 for milliseconds, e.g. 60 gives 60000.
     */
    private long update_time;
    private long pay_time;
    /**
     * These three stay null after decoding until a list sets them, so a goods read before the copy
     * has no fee settings.
     */
    private String costRate;
    private String costLeast;
    private String amountLeast;

    public int getAccount_deal_id() {
        return account_deal_id;
    }

    public void setAccount_deal_id(int account_deal_id) {
        this.account_deal_id = account_deal_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getIcon() {
        return icon;
    }

    public String getServername() {
        return servername;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public int getStatus() {
        return status;
    }

    /** 1: the order has expired. */
    public int getFlag() {
        return flag;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getOrder_id() {
        return order_id;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getPay_time() {
        return pay_time;
    }

    public String getCostRate() {
        return costRate;
    }

    public void setCostRate(String costRate) {
        this.costRate = costRate;
    }

    public String getCostLeast() {
        return costLeast;
    }

    public void setCostLeast(String costLeast) {
        this.costLeast = costLeast;
    }

    public String getAmountLeast() {
        return amountLeast;
    }

    public void setAmountLeast(String amountLeast) {
        this.amountLeast = amountLeast;
    }
}
