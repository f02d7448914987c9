package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * One small account of a game that can be exchanged for points (amount); status is whether it is
 * picked in the list, not sent by the server.
 */
public class SwitchSelectSmallAccountBean {
    private String accountId;
    private String amount;
    /**
     * false by default, so every account arrives unpicked.
     */
    private boolean status;

    public String getAccountId() {
        return accountId;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Only the list screen flips this. Rebind the row after changing it so the button label
     * follows.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }
}
