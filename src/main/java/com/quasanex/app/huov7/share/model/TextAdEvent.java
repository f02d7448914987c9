package com.quasanex.app.huov7.share.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted with the scrolling ad texts of one page of the rebate game list and the game id of each
 * text; page 1 replaces the shown texts, later pages add to them.
 */
public class TextAdEvent {
    public int page;
    /**
     * Parallel lists: gameIds.get(i) is the game of adEntityList.get(i), so add to both together.
     */
    public List<String> adEntityList = new ArrayList<>();
    public List<String> gameIds = new ArrayList<>();
}
