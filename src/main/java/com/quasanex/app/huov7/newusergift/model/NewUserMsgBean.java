package com.quasanex.app.huov7.newusergift.model;

/** What the app shows of the new-user welfare. */
public class NewUserMsgBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * taskPop: show the new-user dialog; showAccess: show the entry; stage: the big gift's stage;
     * startTask: the user started the new-user tasks.
     */
    public static class DataBean {
        private boolean taskPop;
        private boolean showAccess;
        private int stage;
        private boolean startTask;

        public boolean isTaskPop() {
            return taskPop;
        }

        public boolean isShowAccess() {
            return showAccess;
        }

        public int getStage() {
            return stage;
        }

        public boolean isStartTask() {
            return startTask;
        }
    }
}
