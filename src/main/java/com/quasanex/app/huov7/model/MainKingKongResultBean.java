package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of homepage/customList: the icon entries of the home page. */
public class MainKingKongResultBean {
    private List<DataBean> data;

    /**
     * Builds the answer locally; the given list is stored as passed, not copied.
     */
    public MainKingKongResultBean(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An icon entry: its icon and name and what it opens; target_url_type "1" a web address, "2"
     * an API path, "3" a screen's class name.
     */
    public static class DataBean {
        private String icon;
        private String name;
        /**
         * Compared as text, e.g. "3" not 3; other values match no known target.
         */
        private String target_url_type;
        private String target_url;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getTarget_url_type() {
            return target_url_type;
        }

        public String getTarget_url() {
            return target_url;
        }
    }
}
