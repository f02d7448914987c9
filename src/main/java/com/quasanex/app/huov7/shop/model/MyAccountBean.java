package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * The small accounts of the user in one game (deal/account/get_accounts), to pick one for sale.
 */
public class MyAccountBean {

    /** The data of deal/account/get_accounts. */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One small account; selected is the pick state of its row, not sent by the server. */
        public static class ListBean {
            /**
             * An int, while SelectLittleAccountEvent carries the member id as a String.
             */
            private int mg_mem_id;
            private String nickname;
            private String charge;
            private List<RoleInfoBean> role_info;
            /**
             * Not in the JSON, so every load starts false and a pick is lost on reload.
             */
            private boolean selected;

            public int getMg_mem_id() {
                return mg_mem_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCharge() {
                return charge;
            }

            public List<RoleInfoBean> getRole_info() {
                return role_info;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }

    /** A role of the small account, on one server. */
    public static class RoleInfoBean {
        /**
         * A public field, read directly by ChooseSmallAccountListProvider. It is null if the JSON
         * lacks it.
         */
        public String servername;
    }
}
