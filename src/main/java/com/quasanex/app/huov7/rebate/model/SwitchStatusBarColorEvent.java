package com.quasanex.app.huov7.rebate.model;

/** Asks the main screen to recolour the status bar. */
public class SwitchStatusBarColorEvent {
    /**
     * Fixed at construction. The event carries no colour of its own.
     */
    private boolean run;

    public SwitchStatusBarColorEvent(boolean run) {
        this.run = run;
    }

    public boolean isRun() {
        return run;
    }
}
