/*
 * Product constants, each holding a numeric id from 1 to 9 in declaration order, a type label and
 * a display name, read through getters.
 */
package com.quasanex.app.huov7.model;

public enum ProductEnum {
    ACCOUNT_DEAL(1, "小号交易", "游戏账号"),
    VIP_BUY(2, "游戏圈会员", "VIP"),
    MONTH_CARD(3, "游戏圈月卡", "畅玩卡"),
    PTB_BUY(4, "平台币", "平台币"),
    SDK_PAY(5, "游戏充值", "购买游戏币"),
    THREE_RMB_GIFT(6, "三元礼包", "购买三元礼包"),
    HALF_PRICE_COUPON(7, "半价购券", "购买半价券"),
    LUCKY_BUY(8, "超值拣漏", "购买拣漏账号"),
    DOUBLE_CARD_BUY(9,"省钱加倍卡","购买省钱加倍卡");

    /**
     * The fields are package-private and not final, so code in this package can change a
     * constant's values after construction, for every user of that constant.
     */
    ProductEnum(long productId, String productType, String productName) {
        this.productId = productId;
        this.productType = productType;
        this.productName = productName;
    }

    /**
     * 商品id
     */
    long productId;

    /**
     * 商品类型
     */
    String productType;

    /**
     * 商品名称
     */
    String productName;

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }
}
