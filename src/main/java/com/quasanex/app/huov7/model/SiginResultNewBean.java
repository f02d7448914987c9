package com.quasanex.app.huov7.model;

/** Answer of sign/add: status 1 means signed in, score is what it earned. */
public class SiginResultNewBean {
    private int status;
    /**
     * Read it after checking that status is 1; the two values are set independently.
     */
    private int score;

    public int getStatus() {
        return status;
    }

    public int getScore() {
        return score;
    }
}
