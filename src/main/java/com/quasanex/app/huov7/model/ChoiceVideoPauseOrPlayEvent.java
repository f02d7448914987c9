package com.quasanex.app.huov7.model;

/**
 * Pauses or resumes the video of the choice lists; pagePosition is the main tab,
 * categoryPosition the category page inside it.
 */
public class ChoiceVideoPauseOrPlayEvent {
    private boolean pause;
    private int pagePosition;
    private int categoryPosition;

    /**
     * categoryPosition keeps the int default 0 here, the same value as category page 0.
     */
    public ChoiceVideoPauseOrPlayEvent(boolean pause, int pagePosition) {
        this.pause = pause;
        this.pagePosition = pagePosition;
    }

    public ChoiceVideoPauseOrPlayEvent(boolean pause, int pagePosition, int categoryPosition) {
        this.pause = pause;
        this.pagePosition = pagePosition;
        this.categoryPosition = categoryPosition;
    }

    public boolean isPause() {
        return pause;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }
}
