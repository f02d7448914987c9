package com.quasanex.app.huov7.rebate.ui;

import static org.junit.Assert.assertEquals;

import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.rebate.ui.fragment.RebateFragment;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rebate screen hosts the rebate page on the tab its caller asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RebateActivityTest extends ScreenTestSupport {

    /**
     * RebateActivity places its RebateFragment straight into android.R.id.content.
     */
    private RebateFragment hosted(RebateActivity screen) {
        return (RebateFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void hostsTheRebatePageOnTheTabAsked() {
        // start without a tab opens position 0, the games list.
        RebateFragment games = hosted(open(RebateActivity.class, RebateActivity::start));
        assertEquals(0, games.getArguments().getInt("position"));

        // The task "browse the rebate guide" opens the guide tab.
        RebateFragment guide = hosted(open(RebateActivity.class, c -> RebateActivity.start(c, 1)));
        // start(c, 1) arrives in the fragment's arguments as position 1.
        assertEquals(1, guide.getArguments().getInt("position"));
    }
}
