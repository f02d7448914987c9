package com.quasanex.app.huov7.task.model;

/**
 * Answer of the easter egg request: status 1 when taken, with the coupon won.
 */
public class GetEasterEggResultBean {
    /**
     * Check status before reading couponInfo; only status 1 comes with a coupon won.
     */
    private int status;
    private CouponInfo couponInfo;

    public int getStatus() {
        return status;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public static class CouponInfo {
        private int amount;
        private int withAmount; // the spend the coupon needs

        public int getAmount() {
            return amount;
        }

        public int getWithAmount() {
            return withAmount;
        }
    }
}
