/*
 * Wraps the share payload in the nested DateBean; every field in it is text and read-only.
 */
package com.quasanex.app.huov7.model;

/** Answer of share/detail and share/video: what to share and the share statistics. */
public class ShareResultBean {
    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public static class DateBean {
        /**
         * Shares its field name with NotifyShareOkRequestBean's shareid.
         */
        private String shareid;
        private String title;
        private String sharetext;
        /**
         * The link to be shared.
         */
        private String url;
        private String shareRegulation;
        /**
         * sharetotal and memcnt are strings, so any arithmetic on them needs parsing first.
         */
        private String sharetotal;
        private String memcnt;

        public String getShareid() {
            return shareid;
        }

        public String getTitle() {
            return title;
        }

        public String getSharetext() {
            return sharetext;
        }

        public String getUrl() {
            return url;
        }

        public String getShareRegulation() {
            return shareRegulation;
        }

        public String getSharetotal() {
            return sharetotal;
        }

        public String getMemcnt() {
            return memcnt;
        }
    }
}
