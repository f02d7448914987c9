package com.quasanex.app.huov7.model;

import java.util.List;

/** The user's small accounts of a game (gameGift/smallAccountList). */
public class GetAccountList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A small account; isTook 1 when it already took the gift. */
    public static class ListBean {
        private String nickname;
        /**
         * Numeric here, while the request body sends its ids as text.
         */
        private int smallAccountId;
        private int isTook;

        public String getNickname() {
            return nickname;
        }

        public int getSmallAccountId() {
            return smallAccountId;
        }

        /**
         * Returns int, not boolean, despite the is prefix; compare with 1.
         */
        public int isTook() {
            return isTook;
        }
    }
}
