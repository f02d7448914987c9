/*
 * Exercises assorted views, dialogs, a broadcast receiver, the honor VIP level table and two view
 * bindings inside a Robolectric activity, with BaseApplication as the app. Before each test the
 * instance subscribes to the default EventBus, and it unsubscribes after, so whatever is posted in
 * between lands in events in post order. Views are driven directly: listener methods are called by
 * hand, lists are measured and laid out at fixed sizes so rows exist, and the main looper is idled
 * so posted work runs. The award record test starts a local ApiStandIn server and points SdkNative
 * at it through a system property. It then polls the main looper until the dialog's list fills.
 */
package com.quasanex.app.huov7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.so.SdkNative;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.databinding.FragmentWelfareWeekBinding;
import com.quasanex.app.huov7.databinding.LayoutExpUpdateTipDialogBinding;
import com.quasanex.app.huov7.everyDayCheckGift.utils.FabScrollListener;
import com.quasanex.app.huov7.everyDayCheckGift.utils.HideScrollListener;
import com.quasanex.app.huov7.honor_vip.model.HonorVipLevelBean;
import com.quasanex.app.huov7.honor_vip.view.HonorVipAwardRecordDialogUtil;
import com.quasanex.app.huov7.model.GameClassifyListModel.GameClassify;
import com.quasanex.app.huov7.model.NetworkStateChangeEvent;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.receiver.NetWorkStateReceiver;
import com.quasanex.app.huov7.shop.model.GoodsFilterEvent;
import com.quasanex.app.huov7.shop.ui.GameClassifyItemDecoration;
import com.quasanex.app.huov7.shop.ui.GoodsFilterDialogUtil;
import com.quasanex.app.huov7.shop.ui.ZzImageBox;
import com.quasanex.app.huov7.view.ExpandTextView;
import com.quasanex.app.huov7.view.NumberAnimTextView;
import com.welvivex.application.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The area views and dialogs, the receiver, the level table and two of the written
 * view bindings, as their callers use them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MiscViewsTest {

    /**
     * Gives each test a fresh directory, used as the API server's data folder and deleted after
     * the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Activity activity;
    /**
     * Filled by onEvent. JUnit makes a new instance for each test method, so each test starts with
     * an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * With EventBus's default event inheritance, a subscriber for Object receives every event
     * posted while registered, whatever its type.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registration comes before the code under test, or posts made during the test would be
        // missed. tearDown unregisters so this instance does not keep receiving in later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void fabScrollListenerHidesOnScrollDownAndShowsOnScrollUp() {
        final List<String> calls = new ArrayList<>();
        FabScrollListener listener = new FabScrollListener(new HideScrollListener() {
            @Override
            public void onHide() {
                calls.add("hide");
            }

            @Override
            public void onShow() {
                calls.add("show");
            }
        });
        RecyclerView list = new RecyclerView(activity);
        // Five downward scrolls of 10 px, 50 px in all, are expected to give a single "hide", so
        // repeated scrolls in one direction do not repeat the callback.
        for (int i = 0; i < 5; i++) {
            listener.onScrolled(list, 0, 10);
        }
        // Then six upward scrolls of 10 px, 60 px in all, are expected to give a single "show".
        listener.onScrolled(list, 0, -10);
        for (int i = 0; i < 5; i++) {
            listener.onScrolled(list, 0, -10);
        }
        assertEquals(Arrays.asList("hide", "show"), calls);
    }

    @Test
    public void gridDecorationSpacesColumnsEvenly() {
        // Two columns at 200 px wide holding four 10x10 cells, so cells 0 and 3 sit in opposite
        // columns on different rows.
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(activity, 2));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        // Measuring and laying out creates the child views at positions 0 and 3 that
        // getItemOffsets needs.
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 200, 200);
        // With 10 and 2, the expected offsets are as follows. Cell 0 (row 0, column 0) gets right
        // 5. Cell 3 (row 1, column 1) gets left 5 and top 10. That is half the spacing on each
        // inner side, and a full spacing above rows after the first.
        GameClassifyItemDecoration decoration = new GameClassifyItemDecoration(10, 2);
        Rect first = new Rect();
        Rect fourth = new Rect();
        decoration.getItemOffsets(first, grid.getChildAt(0), grid, new RecyclerView.State());
        decoration.getItemOffsets(fourth, grid.getChildAt(3), grid, new RecyclerView.State());
        assertEquals(new Rect(0, 0, 5, 0), first);
        assertEquals(new Rect(5, 10, 0, 0), fourth);
    }

    @Test
    public void levelTableHasFifteenLevelsFromBronzeOne() {
        // The expected table has 15 entries, the first with exp 1, and exp strictly rising from
        // each entry to the next.
        List<HonorVipLevelBean> levels = HonorVipLevelBean.getList();
        assertEquals(15, levels.size());
        assertEquals("青铜I", levels.get(0).getLevelDes());
        assertEquals(1, levels.get(0).getExp());
        // The expected names match zero-based positions in getList: 2 is the third entry and 3 the
        // fourth. -1 is expected to give an empty string.
        assertEquals("青铜III", HonorVipLevelBean.getHonorVipLevelDes(2));
        assertEquals("白银I", HonorVipLevelBean.getHonorVipLevelDes(3));
        assertEquals("", HonorVipLevelBean.getHonorVipLevelDes(-1));
        for (int i = 1; i < levels.size(); i++) {
            assertTrue(levels.get(i).getExp() > levels.get(i - 1).getExp());
        }
    }

    @Test
    public void imageBoxHoldsImagesAndReportsTaps() {
        ZzImageBox box = new ZzImageBox(activity);
        final List<String> taps = new ArrayList<>();
        box.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String path, android.widget.ImageView imageView) {
                taps.add("image " + position + " " + path);
            }

            @Override
            public void onDeleteClick(int position, String path) {
                taps.add("delete " + position);
            }

            @Override
            public void onAddClick() {
                taps.add("add");
            }
        });
        box.addImage("/a.png");
        box.addImage("/b.png");
        // Removing index 0 drops "/a.png", leaving "/b.png" at position 0.
        box.removeImage(0);
        assertEquals(Arrays.asList("/b.png"), box.getAllImages());
        // Attaching the box at 600x300 and idling lets it lay out. It is then expected to have two
        // children: the single image cell and the add cell.
        activity.setContentView(box, new ViewGroup.LayoutParams(600, 300));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, box.getChildCount());
        ((ViewGroup) box.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) box.getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) box.getChildAt(1)).getChildAt(0).performClick();
        // The image cell's first child is expected to report an image tap with its position and
        // path, and its second child a delete. The last cell's first child is expected to report
        // an add.
        assertEquals(Arrays.asList("image 0 /b.png", "delete 0", "add"), taps);
    }

    @Test
    public void tagViewShowsTheAddedTags() {
        RebateGameTagView tags = new RebateGameTagView(activity);
        tags.addTag("热门", "#ff0000", "#00ff00");
        tags.addTag("返利", "#bad", "#0000ff");
        // addTag alone adds no child views; the tags show up only after showTags.
        assertEquals(0, tags.getChildCount());
        tags.showTags();
        assertEquals(2, tags.getChildCount());
        TextView first = (TextView) tags.getChildAt(0);
        assertEquals("热门", first.getText().toString());
        // "#ff0000" is expected to give opaque red as the text color, 0xffff0000.
        assertEquals(0xffff0000, first.getCurrentTextColor());
        tags.clearTags();
        tags.showTags();
        // After clearTags, showTags is expected to leave no children.
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void receiverPostsTheNetworkState() {
        // The receiver is called directly with a CONNECTIVITY_ACTION intent. It is expected to
        // post a NetworkStateChangeEvent holding a non-null NetworkInfo from Robolectric's
        // connectivity service.
        new NetWorkStateReceiver().onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        NetworkStateChangeEvent event = (NetworkStateChangeEvent) events.get(0);
        assertNotNull(event.getNetworkInfo());
    }

    @Test
    public void goodsFilterPostsTheChosenFilter() {
        List<GameClassify> classifies = new ArrayList<>();
        classifies.add(new GameClassify("-100", "全部游戏"));
        classifies.add(new GameClassify("7", "角色扮演"));
        final boolean[] dismissed = {false};
        GoodsFilterDialogUtil util = new GoodsFilterDialogUtil(activity, classifies);
        util.setFilterData("", "10", "");
        util.setOnDismissListener(() -> dismissed[0] = true);
        // Right after the util is built and the filter data set, the first classify is expected to
        // be the selected one.
        assertTrue(classifies.get(0).isSelected());

        // The dialog is found through Robolectric's record of the latest dialog shown, not through
        // the util.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.findViewById(android.R.id.content);
        RecyclerView types = findFirst(content, RecyclerView.class);
        // The type list is measured 800 px wide and at most 400 px tall, then laid out so its rows
        // exist. Row 1 holds the classify with id "7".
        types.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 800, 400);
        types.getChildAt(1).performClick();
        // The second EditText is used as the maximum price, and the minimum keeps the "10" given
        // to setFilterData.
        EditText max = findAll(content, EditText.class).get(1);
        max.setText("50");
        findText(content, "确定").performClick();
        // Idling runs what the confirm tap posted before the event and the dismissal are checked.
        shadowOf(Looper.getMainLooper()).idle();

        GoodsFilterEvent event = (GoodsFilterEvent) events.get(0);
        assertEquals("7", event.getTypeId());
        assertEquals("10", event.getMinPrice());
        assertEquals("50", event.getMaxPrice());
        assertTrue(dismissed[0]);
    }

    @Test
    public void awardRecordDialogShowsTheServedRecords() throws Exception {
        ApiStandIn api = ApiStandIn.start(folder.newFolder("api-data"));
        // Set before SdkNative.initParams so requests go to the local server. It is cleared in
        // finally so later tests do not inherit the URL.
        System.setProperty(SdkNative.BASE_URL_PROPERTY, api.baseUrl());
        SdkNative.initParams(activity);
        try {
            // Two records, only the first with tags. The more icon is expected on the first row
            // only.
            api.put("api/v7/gloryVip/awardRecord", "{\"count\":2,\"list\":["
                    + "{\"content\":\"升级奖励\",\"remark\":\"V2\",\"createTime\":1700000000,\"tags\":[\"10元券\"]},"
                    + "{\"content\":\"生日礼包\",\"remark\":\"\",\"createTime\":1700000000}]}");
            new HonorVipAwardRecordDialogUtil().showDialog(activity);
            // While a page loads, the loading view stands in for the list.
            waitOnMainLooper(() -> shownRecordList() != null, 5000);
            // The wait has just seen this lookup return non-null, so the list is there with both
            // records.
            RecyclerView list = shownRecordList();
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, 1000);
            TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
            assertEquals("升级奖励", content.getText().toString());
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_more).getVisibility());
            assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_more).getVisibility());
            ApiStandIn.Received sent = api.received().get(0);
            // The first request received is expected to ask for page "1".
            assertEquals("1", sent.param("page"));
        } finally {
            api.stop();
            System.clearProperty(SdkNative.BASE_URL_PROPERTY);
        }
    }

    @Test
    public void writtenBindingsMatchTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing a parent with attach false gives the root FrameLayout layout params without
        // adding it to that parent.
        FragmentWelfareWeekBinding week = FragmentWelfareWeekBinding.inflate(inflater, new FrameLayout(activity), false);
        assertNotNull(week.layoutGloryVipDay.btnReceiveCoupon);
        assertNotNull(week.layoutWeekendDay.getRoot());
        LayoutExpUpdateTipDialogBinding exp = LayoutExpUpdateTipDialogBinding.inflate(inflater);
        NumberAnimTextView number = exp.tvExpNum;
        // With a 100 ms duration, advancing the clock 500 ms lets the animation finish, so the
        // text holds the final value "12.50".
        number.setDuration(100);
        number.setNumberWithAnim("12.50");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("12.50", number.getText().toString());
    }

    @Test
    public void expandTextViewFoldsAndUnfolds() {
        ExpandTextView text = new ExpandTextView(activity);
        text.setFullString("详述：很长的描述");
        text.setExpanded(false);
        // Folded, the view is expected to show 3 lines. After a click it is expected to have no
        // line limit (Integer.MAX_VALUE).
        assertEquals(3, text.getMaxLines());
        text.performClick();
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        assertFalse(text.getText().toString().isEmpty());
    }

    /**
     * Searches every dialog shown so far for the record list. It returns the list only once the
     * adapter holds at least two items, both served records, and returns null before that, so the
     * caller keeps polling.
     */
    private static RecyclerView shownRecordList() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            RecyclerView list = dialog.findViewById(R.id.rlv_honor_vip_detail_record);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2) {
                return list;
            }
        }
        return null;
    }

    private static <T extends View> T findFirst(View root, Class<T> type) {
        return findAll(root, type).get(0);
    }

    /**
     * Walks the tree depth-first, adding a parent before its children and children by index.
     * findFirst takes the first match and throws IndexOutOfBoundsException when there is none.
     */
    private static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * contentEquals compares the CharSequence as plain characters. The test fails with an
     * AssertionError when no TextView matches.
     */
    private static View findText(View root, String text) {
        for (TextView view : findAll(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view says " + text);
    }

    /**
     * Polls in real time. Each pass runs what is queued on the main looper, then sleeps 10 ms so
     * other threads can make progress. It throws an AssertionError once timeoutMs of wall-clock
     * time has passed.
     */
    private static void waitOnMainLooper(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Robolectric runs work posted to the main looper, such as result callbacks, only when
            // the test idles it, so without this the condition could never become true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
