package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of homepage/bannerList: the banners and the activities shown before them. */
public class MainBannerResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single AdImageKeyBean, not a list, despite its name; activityList is the actual list.
         */
        private AdImageKeyBean bannerList;
        private List<AdImage> activityList;

        public AdImageKeyBean getBannerList() {
            return bannerList;
        }

        public List<AdImage> getActivityList() {
            return activityList;
        }
    }
}
