package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * Posted when the small account for sale is picked: its member id, nickname, total recharge and
 * the names of the servers it has roles on.
 */
public class SelectLittleAccountEvent {
    /**
     * A String, while MyAccountBean holds mg_mem_id as an int.
     */
    private final String mgMemId;
    private final String accont;
    private final String charge;
    /**
     * Stored as passed, not copied, so changing that list later changes what subscribers read.
     */
    private final List<String> serverNameList;

    public SelectLittleAccountEvent(String mgMemId, String accont, String charge, List<String> serverNameList) {
        this.mgMemId = mgMemId;
        this.accont = accont;
        this.charge = charge;
        this.serverNameList = serverNameList;
    }

    public String getMgMemId() {
        return mgMemId;
    }

    public String getAccont() {
        return accont;
    }

    public String getCharge() {
        return charge;
    }

    public List<String> getServerNameList() {
        return serverNameList;
    }
}
