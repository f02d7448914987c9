package com.quasanex.app.huov7.weekWelfare.model;

/** The weekly welfare as known before (or without) the server: every section, nothing taken. */
public class LocalWeekBean {

    /** A new instance each call, so that callers may overlay server sections on it. */
    public static WeekDataBean getLocalData() {
        // Every section is set, so callers can read getVip(), getMonthlyCard() and getGloryVip()
        // without null checks; all statuses and today stay 0.
        WeekDataBean.InfoBean info = new WeekDataBean.InfoBean();
        info.setVip(new WeekDataBean.VipBean());
        info.setMonthlyCard(new WeekDataBean.MonthlyCardBean());
        info.setGloryVip(new WeekDataBean.GloryVipBean());
        WeekDataBean data = new WeekDataBean();
        data.setInfo(info);
        return data;
    }
}
