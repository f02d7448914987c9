package com.quasanex.app.huov7.welfarecenter.model;

import java.util.ArrayList;

/**
 * The daily-welfare card of the welfare centre: its welfares in groups of three (a group may end
 * with null cells).
 */
public class DaliyWelfareBean {
    /**
     * Each inner list holds up to three cells, and the last cells of a group may be null, so
     * readers must check every cell.
     */
    private ArrayList<ArrayList<DaliyDataBean>> list;

    public ArrayList<ArrayList<DaliyDataBean>> getList() {
        return list;
    }

    public void setList(ArrayList<ArrayList<DaliyDataBean>> list) {
        this.list = list;
    }
}
