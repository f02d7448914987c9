package com.quasanex.app.huov7.welfarecenter.model;

import java.util.ArrayList;

/** What the welfare centre shows without the user's data (not logged in, or a failed load). */
public class UnLoginData {

    /** A new instance each call: no welfares, no points rows, 0 points, not a VIP. */
    public static WelfareCenterAllData getAllData() {
        // The lists are empty rather than null so that the screen can iterate them; freshmanGift
        // stays null and the numbers stay 0.
        WelfareCenterAllData data = new WelfareCenterAllData();
        data.setTodayWelfare(new ArrayList<>());
        data.setScore(new ArrayList<>());
        return data;
    }
}
