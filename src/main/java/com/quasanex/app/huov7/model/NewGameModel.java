/*
 * Holds one game exactly as it is received, with a getter for every field. Only showSimpleView has
 * a setter, so every other value stays as first filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * A game as the game lists (hall, rank, search, favourites, home blocks) receive it. showSimpleView
 * is set by the search screens, not by the server.
 */
public class NewGameModel {
    /**
     * id and gameId are two separate text fields; neither one is derived from the other here.
     */
    private String id;
    private String gameId;
    private String name;
    private String icon;
    /**
     * score and size are text, not numbers, so they show as sent and need parsing before any
     * arithmetic.
     */
    private String score;
    private String size;
    private int playerCount;
    private List<String> gameClassifyList;
    /**
     * The labels use GameBean.TypeBean, a type nested in another model.
     */
    private List<GameBean.TypeBean> gameLabelList;
    /** Open time or score shown beside the game, as text. */
    private String badge;
    /**
     * The ranking is an int and stays 0 when it is not sent.
     */
    private int ranking;
    /**
     * showTime and online are false unless they are filled.
     */
    private boolean showTime;
    private boolean showSimpleView;
    private boolean online;
    private String fineTag;
    private String vipLabel;
    private String backgroundImage;
    private String description;
    /**
     * The three video fields sit directly on the game, rather than in a nested VideoBean as in
     * NewGameFirstReleaseDataBean.
     */
    private String videoUrl;
    private String videoCoverImage;
    private String videoDesc;

    public String getId() {
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getScore() {
        return score;
    }

    public String getSize() {
        return size;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public List<GameBean.TypeBean> getGameLabelList() {
        return gameLabelList;
    }

    public String getBadge() {
        return badge;
    }

    public int getRanking() {
        return ranking;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isShowSimpleView() {
        return showSimpleView;
    }

    public void setShowSimpleView(boolean showSimpleView) {
        this.showSimpleView = showSimpleView;
    }

    public boolean isOnline() {
        return online;
    }

    public String getFineTag() {
        return fineTag;
    }

    public String getVipLabel() {
        return vipLabel;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverImage() {
        return videoCoverImage;
    }

    public String getVideoDesc() {
        return videoDesc;
    }
}
