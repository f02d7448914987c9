/*
 * Collects the header of a game's comment list: the average score and its count, the per-score
 * breakdown, the answer count, the official news and the game's name and id. All seven fields have
 * setters, so the bean is filled field by field. answerCount and gameId have no getter of the
 * usual name.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** The header row of a game's comment list, built by CommentListFragment. */
public class GameDetailCommentTopBean {
    /**
     * A float, unlike GameBean's text score, so no parsing is needed here.
     */
    private float score;
    private int scoreCount;
    private List<CommentScoreDetailBean> scoreDetails;
    /**
     * Has a setter but no getter, so nothing outside can read it through this class.
     */
    private int answerCount;
    private List<OfficialNewsBean> officialNewsList;
    private String gameName;
    private String gameId;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public List<CommentScoreDetailBean> getScoreDetails() {
        return scoreDetails;
    }

    public void setScoreDetails(List<CommentScoreDetailBean> scoreDetails) {
        this.scoreDetails = scoreDetails;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public List<OfficialNewsBean> getOfficialNewsList() {
        return officialNewsList;
    }

    public void setOfficialNewsList(List<OfficialNewsBean> officialNewsList) {
        this.officialNewsList = officialNewsList;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /** The game id as the news and community screens take it. */
    public String getGid() {
        // Returns the value stored by setGameId, which has no getGameId counterpart.
        return gameId;
    }
}
