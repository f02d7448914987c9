package com.quasanex.app.huov7.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.jisheng.yxq.R;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.comment.model.FootprintBean;
import com.quasanex.app.huov7.comment.ui.fragment.MyAnswerListFragment;
import com.quasanex.app.huov7.comment.ui.fragment.MyQuestionListFragment;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The footprint list and the questions-and-answers tabs, opened as the user centre opens them.
 * Their rows and pages need GameDetailActivity, which is not in the build yet: these screens are
 * checked here without drawing them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommentScreensTest extends ScreenTestSupport {

    @Test
    public void footprintsByPage() throws Exception {
        api.put("api/v7/footprint/myList", "{\"count\":23,\"list\":[{\"gameId\":5,\"gameName\":\"星海\",\"online\":true},"
                + "{\"gameId\":6,\"gameName\":\"风云\",\"online\":false}]}");
        FootprintListActivity screen = Robolectric.buildActivity(FootprintListActivity.class,
                started(h -> FootprintListActivity.launch(h, true))).create().start().resume().get();
        waitOnMainLooper(() -> screen.items.size() == 2, 5000);

        assertEquals("星海", ((FootprintBean) screen.items.get(0)).getGameName());
        assertEquals(View.VISIBLE, screen.findViewById(com.quasanex.app.huov7.R.id.tv_vip).getVisibility());
        ApiStandIn.Received sent = lastSent();
        assertEquals("api/v7/footprint/myList", sent.path);
        assertEquals("1", sent.param("page"));
        assertEquals("20", sent.param("offset"));
    }

    @Test
    public void noFootprintsShowsTheEmptyRow() throws Exception {
        api.put("api/v7/footprint/myList", "{\"count\":0,\"list\":[]}");
        FootprintListActivity screen = open(FootprintListActivity.class, h -> FootprintListActivity.launch(h, false));
        waitOnMainLooper(() -> shows(screen.getWindow().getDecorView(), "暂无足迹哦"), 5000);
        assertEquals(View.GONE, screen.findViewById(com.quasanex.app.huov7.R.id.tv_vip).getVisibility());
    }

    @Test
    public void answersAndQuestionsTabs() {
        MyAnswerAndQuestionActivity screen = Robolectric.buildActivity(MyAnswerAndQuestionActivity.class,
                started(MyAnswerAndQuestionActivity::launch)).create().get();

        assertEquals("我的问答", ((TextView) screen.findViewById(R.id.tv_titleName)).getText().toString());
        assertEquals("我的回答", screen.tablayout.getTitleView(0).getText().toString());
        assertEquals("我的提问", screen.tablayout.getTitleView(1).getText().toString());
        assertEquals(2, screen.viewpager.getAdapter().getCount());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) screen.viewpager.getAdapter();
        assertTrue(pages.getItem(0) instanceof MyAnswerListFragment);
        assertTrue(pages.getItem(1) instanceof MyQuestionListFragment);
    }
}
