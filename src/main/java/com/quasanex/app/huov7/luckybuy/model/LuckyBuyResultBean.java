/*
 * Holds one page parsed from the answer: data wraps list, and either stays null when the answer
 * leaves it out, so callers check both.
 */
package com.quasanex.app.huov7.luckybuy.model;

import java.util.List;

/** One page of the lucky-buy account list. */
public class LuckyBuyResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LuckyBuyBean> list;

        public List<LuckyBuyBean> getList() {
            return list;
        }
    }
}
