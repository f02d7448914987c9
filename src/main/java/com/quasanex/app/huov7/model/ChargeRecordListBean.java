/*
 * count is read apart from list, which holds only the payments of the returned page, so
 * list.size() is the page and not the total; amount stays the string sent, not a number.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** A page of user/consume/cslist: the user's payments. */
public class ChargeRecordListBean {
    private int count;
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public List<DataBean> getList() {
        return list;
    }

    /** One payment; pay_time is "date time". */
    public static class DataBean {
        private String pay_time;
        private String amount;
        private String paytype;
        private String description;

        public String getPay_time() {
            return pay_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getDescription() {
            return description;
        }
    }
}
