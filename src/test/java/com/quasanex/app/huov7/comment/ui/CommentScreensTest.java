/*
 * Opens the comment, question-and-answer and footprint screens in Robolectric and checks what they
 * show and what they sent. Each test follows the same order: it registers a JSON answer per API
 * path with api.put, opens the screen through its own start or launch method, waits on the main
 * looper for the data to arrive, then checks views and the recorded request (sent, sentTo,
 * lastSent). The helpers and shared state (api, host, events, open, tap, shows, seen, waitForText)
 * come from ScreenTestSupport.
 */
package com.quasanex.app.huov7.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.comment.model.CommitCommentEvent;
import com.quasanex.app.huov7.comment.model.FootprintBean;
import com.quasanex.app.huov7.comment.ui.fragment.CommentListFragment;
import com.quasanex.app.huov7.comment.ui.fragment.MyAnswerListFragment;
import com.quasanex.app.huov7.comment.ui.fragment.MyQuestionListFragment;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The footprint list and the questions-and-answers tabs, opened as the user centre opens them.
 * Their rows and pages need GameDetailActivity, which is not in the build yet: these screens are
 * checked here without drawing them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommentScreensTest extends ScreenTestSupport {

    /**
     * The answer lists two items while count says 23, so only the first page is in. The request
     * must ask for page 1 with offset 20.
     */
    @Test
    public void footprintsByPage() throws Exception {
        api.put("api/v7/footprint/myList", "{\"count\":23,\"list\":[{\"gameId\":5,\"gameName\":\"星海\",\"online\":true},"
                + "{\"gameId\":6,\"gameName\":\"风云\",\"online\":false}]}");
        // The activity is built from the intent that launch produced, so it gets exactly the
        // extras launch puts in. It is then driven through create, start and resume.
        FootprintListActivity screen = Robolectric.buildActivity(FootprintListActivity.class,
                started(h -> FootprintListActivity.launch(h, true))).create().start().resume().get();
        // Items arrive asynchronously; the wait gives up after 5000 ms.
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
        // An empty list with count 0 must produce the empty row's text instead of item rows.
        api.put("api/v7/footprint/myList", "{\"count\":0,\"list\":[]}");
        FootprintListActivity screen = open(FootprintListActivity.class, h -> FootprintListActivity.launch(h, false));
        waitOnMainLooper(() -> shows(screen.getWindow().getDecorView(), "暂无足迹哦"), 5000);
        // launch with false hides tv_vip, while launch with true in footprintsByPage shows it.
        assertEquals(View.GONE, screen.findViewById(com.quasanex.app.huov7.R.id.tv_vip).getVisibility());
    }

    @Test
    public void answersAndQuestionsTabs() {
        // Only create is run: the title, tabs and pager adapter must already be set up by then.
        MyAnswerAndQuestionActivity screen = Robolectric.buildActivity(MyAnswerAndQuestionActivity.class,
                started(MyAnswerAndQuestionActivity::launch)).create().get();

        assertEquals("我的问答", ((TextView) screen.findViewById(R.id.tv_titleName)).getText().toString());
        assertEquals("我的回答", screen.tablayout.getTitleView(0).getText().toString());
        assertEquals("我的提问", screen.tablayout.getTitleView(1).getText().toString());
        assertEquals(2, screen.viewpager.getAdapter().getCount());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) screen.viewpager.getAdapter();
        // getItem builds the pages without attaching them; only their types are checked.
        assertTrue(pages.getItem(0) instanceof MyAnswerListFragment);
        assertTrue(pages.getItem(1) instanceof MyQuestionListFragment);
    }

    @Test
    public void writeACommentAndReadTheRules() throws Exception {
        LoginControl.saveToken("tok-1");
        // "7" and "星海" are the game's id and name. The name appears on the form, and the id comes
        // back below as topic_id.
        CommentOnActivity screen = open(CommentOnActivity.class, h -> CommentOnActivity.start(h, "7", "星海"));
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "星海"));

        // the audit rules open from the form
        tap(screen.tv_audit_standard);
        // openStarted builds the activity that screen asked to start, here the audit rules page.
        CommentAuditStandardActivity rules = openStarted(screen, CommentAuditStandardActivity.class);
        assertTrue(shows(rules.getWindow().getDecorView(), "点评(回复)审核规范"));

        // The answer is registered just before sending; status 1 is what the screen treats as
        // success below.
        api.put("api/v8/comment/add", "{\"status\":1}");
        screen.et_comment_content.setText("画面很好，打击感也不错，值得一玩的好游戏");
        tap(screen.tv_titleRight);
        ApiStandIn.Received sent = sentTo("api/v8/comment/add");
        assertEquals("7", sent.param("topic_id"));
        // No rating was chosen on the form, so score goes out as 0.
        assertEquals("1", sent.param("topic_type"));
        assertEquals("0", sent.param("score"));
        assertEquals("画面很好，打击感也不错，值得一玩的好游戏", sent.param("content"));
        // On success the screen finishes, shows the waiting-for-review toast and posts
        // CommitCommentEvent; all three are checked.
        waitOnMainLooper(screen::isFinishing, 5000);
        assertEquals("已提交，请等待审核！", ShadowToast.getTextOfLatestToast());
        assertTrue(events.stream().anyMatch(e -> e instanceof CommitCommentEvent));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCommentWithItsReplies() throws Exception {
        // The head answer gives the comment and the game, and the list answer gives one reply, so
        // the list ends up with two items: the head plus the reply.
        api.put("api/v7/reply/detailHead", "{\"commentInfo\":{\"id\":31,\"from_mem_id\":8,\"nickname\":\"阿飞\","
                + "\"content\":\"这游戏挺好玩\",\"create_time\":1700000000},\"gameInfo\":{\"id\":5,\"name\":\"星海\"}}");
        api.put("api/v7/reply/list", "{\"count\":1,\"list\":[{\"id\":40,\"comment_id\":31,\"reply_type\":1,\"from_nickname\":\"小李\","
                + "\"content\":\"同意楼上\",\"create_time\":1700000100}]}");
        // "31" is the comment id, and it comes back as comment_id in the list request.
        CommentOfReplyListActivity screen = open(CommentOfReplyListActivity.class,
                h -> CommentOfReplyListActivity.start(h, "31", 2));
        View root = screen.getWindow().getDecorView();
        waitOnMainLooper(() -> screen.items.size() == 2, 5000);
        // The comment's reply and like counts stand beside their names.
        View head = waitForText(root, "这游戏挺好玩");
        // Climbs from the text view to the row that is a direct child of the list, so the lookups
        // below search only that row.
        while (head.getParent() != screen.recyclerView) {
            head = (View) head.getParent();
        }
        assertTrue(seen(head.findViewById(R.id.ll_reply_ccount_container)) && shows(head.findViewById(R.id.ll_reply_ccount_container), "回复"));
        assertTrue(seen(head.findViewById(R.id.ll_like_count_container)) && shows(head.findViewById(R.id.ll_like_count_container), "点赞"));
        // Scrolled so the reply row is laid out before its views are searched.
        screen.recyclerView.scrollToPosition(1);
        View reply = waitForText(root, "同意楼上");
        while (reply.getParent() != screen.recyclerView) {
            reply = (View) reply.getParent();
        }
        assertTrue(seen(reply.findViewById(R.id.ll_thumbs_count_container)));

        // The title comes from gameInfo's name in the head answer.
        assertEquals("星海", screen.tv_titleName.getText().toString());
        assertTrue(shows(root, "这游戏挺好玩"));
        ApiStandIn.Received sent = sent("api/v7/reply/list");
        assertEquals("31", sent.param("comment_id"));
        assertEquals("1", sent.param("page"));
    }

    @Test
    public void gameQuestions() throws Exception {
        // playerCount 125, questionCount 3 and answerCount 9 fill the two header texts checked
        // below; answer_num 4 becomes the row's "4个回答".
        api.put("api/v7/consult/question/detailHead", "{\"playerCount\":125,\"questionCount\":3,\"answerCount\":9,"
                + "\"gameInfo\":{\"gamename\":\"星海\",\"icon\":\"\"}}");
        api.put("api/v7/consult/question/list", "{\"count\":1,\"questionList\":[{\"id\":2,\"content\":\"怎么转职？\","
                + "\"nickname\":\"阿飞\",\"answer_num\":4,\"create_time\":1700000000}]}");
        ConsultQuestionListActivity screen = open(ConsultQuestionListActivity.class,
                h -> ConsultQuestionListActivity.start(h, "5"));
        View root = screen.getWindow().getDecorView();
        waitForText(root, "怎么转职？");
        waitForText(root, "星海");

        assertTrue(shows(root, "4个回答"));
        assertEquals("有125人玩过", screen.tv_played_count.getText().toString());
        assertEquals("共3个问题，收到9个回答", screen.tv_qus_and_answer_count.getText().toString());
        assertEquals("5", sent("api/v7/consult/question/list").param("game_id"));
        assertEquals("5", sent("api/v7/consult/question/detailHead").param("game_id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aQuestionWithItsAnswers() throws Exception {
        // questionCount 3 becomes "查看全部3个问题". The asker has no VIP level in the answer, so no VIP
        // label is expected.
        String head = "{\"questionCount\":3,\"gameInfo\":{\"game_id\":5,\"gamename\":\"星海\"},"
                + "\"questionInfo\":{\"nickname\":\"阿飞\",\"content\":\"怎么转职？\",\"create_time\":1700000000,\"allow_answer\":3}}";
        api.put("api/v7/consult/answer/detailHead", head);
        api.put("api/v7/consult/answer/list", "{\"count\":0}");
        ConsultAnswerListActivity screen = open(ConsultAnswerListActivity.class, h -> ConsultAnswerListActivity.launch(h, "2"));
        View root = screen.getWindow().getDecorView();
        waitForText(root, "怎么转职？");

        assertTrue(shows(root, "阿飞"));
        // the asker is no VIP: no VIP label
        assertFalse(shows(root, "年费会员"));
        assertEquals("2", sent("api/v7/consult/answer/list").param("question_id"));
        assertTrue(shows(root, "查看全部3个问题"));
        // a refresh (tapping the empty row) with a new count shows it on the same row
        api.put("api/v7/consult/answer/detailHead", head.replace(":3,", ":7,"));
        // With count 0 the list shows its empty row; tapping it reloads, and the head must be
        // fetched again to show 7.
        tap(row(find(root, "暂时无人回答哦")));
        waitForText(root, "查看全部7个问题");
    }

    @Test
    public void myComments() throws Exception {
        LoginControl.saveToken("tok-1");
        // commentLikeCount 12 must appear as the thumbs-up count.
        api.put("api/v7/user/userCenterInfo", "{\"userCenterInfo\":{\"nickname\":\"阿飞\",\"commentLikeCount\":12,"
                + "\"qualityCommentCount\":2}}");
        api.put("api/v7/comment/myList", "{\"count\":1,\"list\":[{\"id\":31,\"status\":2,\"score\":4,"
                + "\"content\":\"值得一玩\",\"create_time\":1700000000,\"gameInfo\":{\"game_id\":5,\"gamename\":\"星海\"}}]}");
        MyCommentListActivity screen = open(MyCommentListActivity.class, MyCommentListActivity::start);
        View root = screen.getWindow().getDecorView();
        waitForText(root, "值得一玩");
        waitForText(root, "阿飞");

        assertEquals("12", screen.tv_thumbs_up_count.getText().toString());
        // no VIP: no VIP label
        assertFalse(shows(root, "年费会员"));
        ApiStandIn.Received sent = sent("api/v7/comment/myList");
        assertEquals("1", sent.param("page"));
        // This list asks for 10 per request, while the footprints list asks for 20.
        assertEquals("10", sent.param("offset"));
    }

    @Test
    public void myPlayedGamesOpenTheirQuestions() throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/consult/answer/allowAnswerGameList", "{\"count\":1,\"list\":[{\"gameId\":5,\"gameName\":\"星海\","
                + "\"questionCount\":3}]}");
        MyPlayedGameActivity screen = open(MyPlayedGameActivity.class, MyPlayedGameActivity::start);
        View root = screen.getWindow().getDecorView();
        waitForText(root, "星海");
        // The played-games list asks with offset 15.
        assertEquals("15", sent("api/v7/consult/answer/allowAnswerGameList").param("offset"));

        // Tapping the first row must open the question list, with that row's gameId 5 passed on as
        // the game_id extra.
        tap((View) screen.recyclerView.getChildAt(0));
        android.content.Intent opened = started(screen);
        assertEquals(ConsultQuestionListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("game_id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theGameDetailCommentPage() throws Exception {
        // An empty score detail and no official news leave only the comments to load.
        api.put("api/v7/game/scoreDetail", "[]");
        api.put("api/v7/game/officialNews", "{\"count\":0,\"list\":[]}");
        api.put("api/v7/comment/list", "{\"count\":1,\"list\":[{\"id\":31,\"from_mem_id\":8,\"nickname\":\"阿飞\","
                + "\"content\":\"这游戏挺好玩\",\"userScoring\":4,\"create_time\":1700000000,\"like_num\":12}]}");
        // show hosts the fragment in the host activity; "5" is the game id that later comes back
        // as topic_id and gameId.
        show(CommentListFragment.newInstance("5", true));
        View root = host.getWindow().getDecorView();
        waitForText(root, "问答社区");
        assertTrue(seen(root.findViewById(R.id.cv_community_container)));
        // the header row (its five score bars), then the comments, in the window
        waitFor(() -> {
            // Laid out on each poll, because the header's score bars and the comment rows only
            // enter the window after layout.
            layOut();
            return shows(root, "这游戏挺好玩");
        });
        assertTrue(seen(texts(root, "这游戏挺好玩").get(0)));
        assertTrue(seen(root.findViewById(R.id.ll_reply_count_container)));
        assertTrue(seen(root.findViewById(R.id.ll_thumbs_up_container)));

        ApiStandIn.Received sent = sent("api/v7/comment/list");
        assertEquals("5", sent.param("topic_id"));
        assertEquals("1", sent.param("page"));
        assertEquals("5", sent("api/v7/game/scoreDetail").param("gameId"));

        // A like stays when the row is bound again.
        api.put("api/v7/favorite/add", "{\"status\":1}");
        View like = root.findViewById(R.id.ll_thumbs_up_container);
        TextView count = root.findViewById(R.id.tv_thumbs_up_count);
        tap(like);
        waitOnMainLooper(() -> "13".contentEquals(count.getText()), 5000);
        assertEquals("31", sent("api/v7/favorite/add").param("object_id"));
        ((RecyclerView) row(like).getParent()).getAdapter().notifyDataSetChanged();
        layOut();
        assertEquals("13", ((TextView) root.findViewById(R.id.tv_thumbs_up_count)).getText().toString());
        assertFalse(root.findViewById(R.id.ll_thumbs_up_container).isEnabled());
    }
}
