package com.quasanex.app.huov7.feedback.model;

/** A feedback type in the type grid: its name, whether it is selected, and its id (the type sent). */
public class Feedback_grid_bean {
    private String name;
    /**
     * The selected flag: FeedBackGirdViewAdapter highlights the entry while it is true.
     */
    private boolean status;
    /**
     * Holds the type value from 1 to 17 of FeedbackType, not a position in the grid.
     */
    private int id;

    public Feedback_grid_bean(String name, boolean status, int id) {
        this.name = name;
        this.status = status;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }
}
