/*
 * Carries one video and its game between screens. Lists of it travel as ArrayLists in Intent
 * extras, which is why it and its nested GameLabelBean implement Serializable: a serialized video
 * carries its label list. Setters exist for the id, the game data, the url, the description, the
 * cover and isLike. The counts, thumbnail, online text, download url, labels, operateTime and
 * status can only be read.
 */
package com.quasanex.app.huov7.video.model;

import java.io.Serializable;
import java.util.List;

/**
 * A game video: the video (id, urls, cover and thumbnail images, counts, isLike 1 liked, 2 not)
 * and its game. status 0 when the game is offline; operateTime (seconds) when the user watched
 * it. Serializable because lists of it are handed to the history player.
 */
public class GameVideoBean implements Serializable {
    private String id;
    private String gameId;
    private String icon;
    private String gameName;
    private int playerNum;
    /**
     * Null until it is set; iterate only after checking.
     */
    private List<String> gameClassifyList;
    private String gameSize;
    /**
     * gameSize and score are kept as strings, not numbers, so they are shown as given.
     */
    private String score;
    private String videoUrl;
    private String desc;
    private String videoCoverImage;
    private String videoThumbnailImage;
    private String onlineDesc;
    private int likeNum;
    private int commentNum;
    private int shareNum;
    /**
     * An unset int is 0, which is neither 1 (liked) nor 2 (not liked).
     */
    private int isLike;
    private String downUrl;
    private List<GameLabelBean> gameLabel;
    /**
     * Seconds, so multiply by 1000 before comparing it with System.currentTimeMillis or passing it
     * to Date.
     */
    private long operateTime;
    /**
     * An unset status is 0, the same value that marks an offline game.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public void setGameClassifyList(List<String> gameClassifyList) {
        this.gameClassifyList = gameClassifyList;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVideoCoverImage() {
        return videoCoverImage;
    }

    public void setVideoCoverImage(String videoCoverImage) {
        this.videoCoverImage = videoCoverImage;
    }

    public String getVideoThumbnailImage() {
        return videoThumbnailImage;
    }

    public String getOnlineDesc() {
        return onlineDesc;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * isLike has a setter but likeNum does not, so changing the like state here leaves the stored
     * count as it was.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public List<GameLabelBean> getGameLabel() {
        return gameLabel;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public int getStatus() {
        return status;
    }

    /** A label of the game; gtype 1 is a coloured tag, colours are hex without '#'. */
    public static class GameLabelBean implements Serializable {
        /**
         * Only gtype 1 is described, as a coloured tag; other values have no meaning given here.
         */
        private int gtype;
        private String name;
        /**
         * The colours lack '#', so prefix it before Color.parseColor: "FF7A21" becomes "#FF7A21".
         */
        private String font_color;
        private String bg_color;

        public int getGtype() {
            return gtype;
        }

        public String getName() {
            return name;
        }

        public String getFont_color() {
            return font_color;
        }

        public String getBg_color() {
            return bg_color;
        }
    }
}
