package com.quasanex.app.huov7.share.model;

import java.util.List;

/** One page of the users invited by sharing. */
public class ShareUserListBean {
    /**
     * data, count and list come only from the response. count is the total over all pages, while
     * list holds one page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** An invited user, the game and the time ("date time"). */
        public static class ListBean {
            private String username;
            private String gamename;
            private String time;

            public String getUsername() {
                return username;
            }

            public String getGamename() {
                return gamename;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
