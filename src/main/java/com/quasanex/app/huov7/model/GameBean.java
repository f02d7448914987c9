/*
 * Holds one game as the list rows and the detail screen read it, with three nested beans for its
 * labels, its question and player counts and its rebate terms. Ten fields have setters, so code
 * can fill a game field by field; the others have only getters. No field has a default, so absent
 * strings, lists and nested beans are null and absent numbers are zero or false.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * A game: of the home lists (built from NewGameModel), of the rebate lists and of game/detail.
 * gameIssueTime is in seconds; score is out of 10.
 */
public class GameBean {
    private String gameid;
    private String gamename;
    private String icon;
    private String oneword;
    private List<String> image;
    private String size;
    /**
     * Kept as text, so a caller that needs a number must parse it and handle null or non-numeric
     * text itself.
     */
    private String score;
    private int scoredCount;
    /**
     * Separate from the playerCount inside consultInfo; the two are stored and read independently,
     * and nothing here keeps them equal.
     */
    private int playerCount;
    /**
     * Labels with their order and colours; gameTypeList below holds plain label names, and the two
     * lists are set separately.
     */
    private List<TypeBean> type;
    private List<String> gameTypeList;
    private String vipLabel;
    private String finetag;
    private int amount;
    private String condition;
    private String pay_date;
    /**
     * Multiply by 1000 before passing it to an API that takes milliseconds, such as
     * java.util.Date; for example, 86400 seconds becomes 86400000 ms.
     */
    private long gameIssueTime;
    private int isRelease;
    private int isDynamicServer;
    private String dynamicServerDescribe;
    private int is_collect;
    private boolean isLogin;
    private String videoUrl;
    private String videoCoverImage;
    /**
     * Null when no consult info was filled in, so check it before reading its counts.
     */
    private ConsultInfoBean consultInfo;
    /**
     * Null when no rebate terms were filled in, so check it before calling isRebate.
     */
    private RebateParamBean rebateParam;

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOneword() {
        return oneword;
    }

    public List<String> getImage() {
        return image;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getScoredCount() {
        return scoredCount;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    public List<String> getGameTypeList() {
        return gameTypeList;
    }

    public void setGameTypeList(List<String> gameTypeList) {
        this.gameTypeList = gameTypeList;
    }

    public String getVipLabel() {
        return vipLabel;
    }

    public void setVipLabel(String vipLabel) {
        this.vipLabel = vipLabel;
    }

    public String getFinetag() {
        return finetag;
    }

    public void setFinetag(String finetag) {
        this.finetag = finetag;
    }

    public int getAmount() {
        return amount;
    }

    public String getCondition() {
        return condition;
    }

    public String getPay_date() {
        return pay_date;
    }

    public long getGameIssueTime() {
        return gameIssueTime;
    }

    public int getIsRelease() {
        return isRelease;
    }

    public int getIsDynamicServer() {
        return isDynamicServer;
    }

    public String getDynamicServerDescribe() {
        return dynamicServerDescribe;
    }

    public int getIs_collect() {
        return is_collect;
    }

    /**
     * The getter drops the is prefix of the field name only in its JavaBean property form, where
     * the property is login; the field itself stays isLogin.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverImage() {
        return videoCoverImage;
    }

    public ConsultInfoBean getConsultInfo() {
        return consultInfo;
    }

    public RebateParamBean getRebateParam() {
        return rebateParam;
    }

    /** A label of a game; gtype 1 labels are drawn with their own colours (hex without #). */
    public static class TypeBean {
        private String name;
        /**
         * An order key only; this class never sorts by it, so callers must order the labels
         * themselves.
         */
        private int listorder;
        private int gtype;
        /**
         * Hex text without the leading #, so prefix # before parsing it as a colour string; for
         * example, ff0000 becomes #ff0000. The same holds for bg_color.
         */
        private String font_color;
        private String bg_color;

        public String getName() {
            return name;
        }

        public int getListorder() {
            return listorder;
        }

        public int getGtype() {
            return gtype;
        }

        public String getFont_color() {
            return font_color;
        }

        public String getBg_color() {
            return bg_color;
        }
    }

    /** The question and player counts of a game. */
    public static class ConsultInfoBean {
        private int answerCount;
        private int playerCount;

        public int getAnswerCount() {
            return answerCount;
        }

        public int getPlayerCount() {
            return playerCount;
        }
    }

    /** The rebate terms of a game: isRebate 1 when it has rebates. */
    public static class RebateParamBean {
        private int isRebate;
        private String rebateDescription;
        private int rebateGivenType;

        /**
         * Returns an int despite the is prefix, so callers compare it with 1 rather than treating
         * it as a boolean.
         */
        public int isRebate() {
            return isRebate;
        }

        public String getRebateDescription() {
            return rebateDescription;
        }

        public int getRebateGivenType() {
            return rebateGivenType;
        }
    }
}
