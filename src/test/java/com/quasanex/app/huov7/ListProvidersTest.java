/*
 * Renders single list rows through the app's adapters and providers in a Robolectric activity,
 * then checks the text each row binds and what a tap on it does. Each test builds an adapter and
 * passes it to showRow. The adapter is either a MultiTypeAdapter with one registered provider or a
 * ready-made RecyclerView adapter. showRow lays out a fixed-size list so the first row exists, and
 * the test then reads views by id and clicks them. Taps are observed through intents recorded on
 * the activity's shadow, a counting BaseRefreshLayout, or listener lambdas that record into lists.
 */
package com.quasanex.app.huov7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.comment.adapter.ConsultQuestionListProvider;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.ConsultQuestionResultBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipDoubleCardAdater;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBean;
import com.quasanex.app.huov7.newusergift.model.BigGiftdayListBean;
import com.quasanex.app.huov7.newusergift.provider.NewUserBigGiftMissionAdapter;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** List rows as the list screens register them: what a row shows and what a tap on it does. */
@RunWith(RobolectricTestRunner.class)
public class ListProvidersTest {
    /**
     * The activity's shadow records the intents that row taps start, so the started-screen checks
     * read from here.
     */
    private Activity activity;
    /**
     * One RecyclerView is reused by every showRow call in a test, and setting a new adapter
     * replaces the earlier rows.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        // setup() moves the activity through create, start and resume, so a content view can be
        // attached and measured.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        // Without a layout manager, RecyclerView lays out no children and getChildAt(0) would
        // return null.
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * Attaches the adapter, then measures and lays the list out so RecyclerView binds its rows
     * synchronously, and returns the row for position 0. After notifyDataSetChanged, calling it
     * again with the same adapter gives the rebound row.
     */
    private View showRow(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        // EXACTLY specs fix the size regardless of the window, and 4000 px of height leaves room
        // for these one-item lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(0);
    }

    /**
     * Wraps one item in Items and registers the provider for the given class. The class must be
     * the item's runtime class, or the adapter finds no provider for it.
     */
    private View showItem(Class<?> type, ItemViewProvider<?, ?> provider, Object item) {
        Items items = new Items();
        items.add(item);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(type, provider);
        return showRow(adapter);
    }

    /**
     * Throws NullPointerException if the row has no view with this id, and ClassCastException if
     * that view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyRowShowsItsMessageAndReloadsOrOpensLogin() {
        // A one-element array, so the anonymous refresh layout can change a count that the test
        // reads back.
        final int[] refreshes = {0};
        // Every method is empty except refresh, which counts calls, so the tap on the error row
        // can be checked as exactly one refresh.
        BaseRefreshLayout refreshLayout = new BaseRefreshLayout() {
            public void setAdapter(RecyclerView.Adapter adapter) {
            }

            public void setAdvRefreshListener(AdvRefreshListener listener) {
            }

            public void refresh() {
                refreshes[0]++;
            }

            public void loadMore() {
            }

            public void resultLoadData(List items, List data, Integer maxPage) {
            }

            public void destroy() {
            }
        };
        View row = showItem(EmptyBean.class, new EmptyProvider(refreshLayout), new EmptyBean("加载数据失败，请点击重试"));
        assertEquals("加载数据失败，请点击重试", text(row, R.id.tv_empty_text));
        row.performClick();
        assertEquals(1, refreshes[0]);

        // With the boolean constructor, the test expects a tap to start the login screen rather
        // than reach a refresh layout.
        row = showItem(EmptyBean.class, new EmptyProvider(true), new EmptyBean("暂未登录，点击此处进行登录"));
        row.performClick();
        // getNextStartedActivity takes the oldest recorded intent, and the earlier refresh tap
        // recorded none.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quasanex.app.huov7.ui.LoginActivityV1", started.getComponent().getClassName());
    }

    @Test
    public void questionRowOpensItsAnswers() {
        // The question is parsed with the app's Gson from JSON, so the fields are filled from the
        // same keys a response carries, such as answer_num.
        ConsultQuestionResultBean.DataBean.Question question = GsonUtil.getGson().fromJson(
                "{\"id\":42,\"content\":\"怎么升级快？\",\"create_time\":1466085660,\"answer_num\":3,\"nickname\":\"玩家\"}",
                ConsultQuestionResultBean.DataBean.Question.class);
        View row = showItem(ConsultQuestionResultBean.DataBean.Question.class, new ConsultQuestionListProvider(activity), question);
        assertEquals("怎么升级快？", text(row, R.id.tv_question_content));
        // answer_num 3 is expected as the count text followed by its suffix.
        assertEquals("3个回答", text(row, R.id.tv_answer_count));
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quasanex.app.huov7.comment.ui.ConsultAnswerListActivity", started.getComponent().getClassName());
        // The numeric id 42 is expected to arrive as the string extra "42".
        assertEquals("42", started.getStringExtra("question_id"));
    }

    @Test
    public void doubleCardIsBoughtOnlyFromItsLevel() {
        // needLevel is 5 and curLevel 4, so the card starts below its level. Setting curLevel to 5
        // later meets it.
        DoubleCardBean card = GsonUtil.getGson().fromJson(
                "{\"cardType\":2,\"name\":\"加倍卡\",\"times\":3,\"needLevel\":5,\"price\":\"30\"}", DoubleCardBean.class);
        card.setCurLevel(4);
        List<Integer> bought = new ArrayList<>();
        HonorVipDoubleCardAdater adapter = new HonorVipDoubleCardAdater(new ArrayList<>(Arrays.asList(card)));
        // Records what the click listener receives. The expected value 2 equals the card's
        // cardType.
        adapter.onItemClickListener = bought::add;
        View row = showRow(adapter);
        assertEquals("V5可购", text(row, R.id.tv_need_level));
        assertEquals(View.GONE, row.findViewById(R.id.ll_price_container).getVisibility());
        row.findViewById(R.id.ll_container).performClick();
        // Below the needed level, the price block is hidden and the tap reaches no listener.
        assertTrue(bought.isEmpty());

        card.setCurLevel(5);
        // notifyDataSetChanged followed by a new layout makes the row rebind with curLevel 5.
        adapter.notifyDataSetChanged();
        row = showRow(adapter);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_price_container).getVisibility());
        row.findViewById(R.id.ll_container).performClick();
        assertEquals(Arrays.asList(2), bought);
    }

    @Test
    public void bigGiftTaskSignsInOrTakesItsPoints() {
        List<BigGiftdayListBean> tasks = new ArrayList<>();
        // With status 0, the task is expected to show the "to do" label, and its tap is expected
        // to go to onSignIn.
        tasks.add(GsonUtil.getGson().fromJson("{\"taskKey\":\"sign\",\"title\":\"签到\",\"score\":10,\"status\":0}", BigGiftdayListBean.class));
        NewUserBigGiftMissionAdapter adapter = new NewUserBigGiftMissionAdapter(tasks);
        final List<String> calls = new ArrayList<>();
        adapter.setOnClickListener(new NewUserBigGiftMissionAdapter.OnClickLisener() {
            @Override
            public void onGetScore(String taskKey) {
                calls.add("score " + taskKey);
            }

            @Override
            public void onSignIn(String taskKey) {
                calls.add("sign " + taskKey);
            }
        });
        View row = showRow(adapter);
        assertEquals("+10积分", text(row, R.id.tv_score));
        assertEquals("去完成", text(row, R.id.tv_get_gift));
        // The tap guard ignores taps within half a second of the last one on the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(R.id.tv_get_gift).performClick();
        // "sign sign" is the "sign " prefix plus taskKey "sign". onGetScore is not expected to be
        // called.
        assertEquals(Arrays.asList("sign sign"), calls);
    }
}
