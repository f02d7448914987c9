package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The daily sign-in, as the mine tab's 每日签到 opens it, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SigninNewActivityTest extends ScreenTestSupport {

    @Test
    public void aVipSeesTheSignDaysAndTheScoreRangeOfTheirLevel() throws Exception {
        api.put("api/v7/amount/userAmountInfo", "{\"score_remain\":120}");
        // The server lists today first.
        api.put("api/v7/sign/access", "{\"signInfo\":{\"serialDay\":1,\"totalDay\":9,\"vipStatus\":2,\"vipLevel\":3,"
                + "\"remain_resign_num\":4,\"signScoreMin\":10,\"signScoreMax\":60,\"canGainScore\":10,"
                + "\"signList\":[{\"date\":\"2024-01-02\",\"score\":10,\"status\":0},"
                + "{\"date\":\"2024-01-01\",\"score\":5,\"status\":1}]}}");
        SigninNewActivity signin = open(SigninNewActivity.class, SigninNewActivity::launch);
        View root = signin.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "当前是VIP3，每日签到+10~60积分") != null, 5000);
        assertNotNull(find(root, "今天"));
        assertNotNull(find(root, "01.01"));
        assertNotNull(find(root, "今日+10"));
        assertEquals("120", signin.tv_score.getText().toString());
    }
}
