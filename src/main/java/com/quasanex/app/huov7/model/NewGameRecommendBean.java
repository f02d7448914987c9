/*
 * Read-only fields of one recommended game: the banner image, plus the icon, tag, name, types,
 * player count and score.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** A recommended new game, one page of the banner at the top of the new-game tab. */
public class NewGameRecommendBean {
    /**
     * The id is an int here, while NewGameModel keeps its ids as text.
     */
    private int id;
    private String newRecmdImage;
    private String icon;
    private String fineTag;
    private String name;
    /**
     * Null when never filled.
     */
    private List<String> gameClassifyList;
    private int playerCount;
    /**
     * The score is text and is shown as sent.
     */
    private String score;

    public int getId() {
        return id;
    }

    public String getNewRecmdImage() {
        return newRecmdImage;
    }

    public String getIcon() {
        return icon;
    }

    public String getFineTag() {
        return fineTag;
    }

    public String getName() {
        return name;
    }

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public String getScore() {
        return score;
    }
}
