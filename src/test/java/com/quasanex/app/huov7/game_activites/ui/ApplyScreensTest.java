package com.quasanex.app.huov7.game_activites.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.game_activites.model.ApplyListUpdateEvent;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Applying for an activity's reward: the list, the application, its records and their detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApplyScreensTest extends ScreenTestSupport {

    /** Taps the row showing name in the select popup open last. */
    private void pick(String name) {
        // The popup's content is measured and laid out by hand at 720x1280 exactly, so its
        // RecyclerView creates child rows that can be searched.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        View content = pop.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        RecyclerView rows = findList(content);
        // Only rows created by the layout are checked, so the wanted row must fit within the 1280
        // px height.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), name) != null) {
                click(rows.getChildAt(i));
                return;
            }
        }
        // Failing loudly here keeps a missing option from turning into a later, less clear
        // assertion failure.
        throw new AssertionError("no row " + name);
    }

    /** Lets the clock run a frame at a time until done. */
    private static void framesUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, five seconds from the call.
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // Each pass moves the main looper's clock by 20 ms, so posted work and frames due in
            // that span run. The short real sleep lets work on other threads, such as replies,
            // come back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void listOpensTheApplicationAndTheRecords() throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/game/memActivityListCouldApply", "{\"list\":[{\"activityId\":7,"
                + "\"activityName\":\"五一累充\",\"gameName\":\"星海\",\"icon\":\"\"}]}");
        // as the user centre and the welfare centre open it
        Apply_list_Activity list = open(Apply_list_Activity.class, Apply_list_Activity::start);
        View root = list.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(root, "五一累充"), 5000);
        // The list request carries the saved token as user_token.
        assertEquals("tok-1", sent("api/v7/game/memActivityListCouldApply").param("user_token"));
        RecyclerView rows = list.findViewById(R.id.rl_list);
        click(rows.getChildAt(0).findViewById(R.id.tv_apply));
        // The apply button starts the form with the row's game name and its activityId as a long
        // extra, 7L.
        Intent apply = started(list);
        assertEquals(Apply_game_Activity.class.getName(), apply.getComponent().getClassName());
        assertEquals("星海", apply.getStringExtra("gameName"));
        assertEquals(7L, apply.getLongExtra("activityId", 0));
        // the row's game and activity open the activity's page
        View entry = rows.getChildAt(0).findViewById(R.id.ll_game_detail);
        assertTrue(seen(entry));
        click(entry);
        Intent detail = started(list);
        assertEquals(Game_apply_detial_Activity.class.getName(), detail.getComponent().getClassName());
        // The game detail entry passes the same activity id as a String extra "id", not a long.
        assertEquals("7", detail.getStringExtra("id"));

        // The title bar's right button opens the applied records.
        click(list.findViewById(com.jisheng.yxq.R.id.tv_titleRight));
        assertEquals(Apply_record_Activity.class.getName(), started(list).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void applyingSendsTheChosenAccountRoleAndStage() throws Exception {
        // In this reply, type 2 is shown as "多日累充", and the single small account is the one the
        // test picks.
        api.put("api/v7/game/activitySmallAccountList", "{\"type\":2,\"name\":\"五一累充\","
                + "\"startDate\":\"2024/05/01\",\"endDate\":\"永久\",\"givenTimeType\":2,"
                + "\"smallAccountList\":[{\"mgMemId\":42,\"nickname\":\"小号一\"}]}");
        api.put("api/v7/game/activityServerRoleInfo", "{\"list\":[{\"serverName\":\"一区\","
                + "\"roleInfoList\":[{\"roleId\":\"r9\",\"roleName\":\"剑客\"}]}]}");
        // The one reachable stage, 5, is what the committed stageList must hold.
        api.put("api/v7/game/activityApplyStage", "{\"type\":2,\"applyRule\":2,\"ableApplyStage\":["
                + "{\"activityStageId\":5,\"amount\":\"100\",\"prizeType\":1,\"givenType\":1,"
                + "\"prizeContent\":[\"钻石x100\"]}],\"unableApplyStage\":[]}");
        api.put("api/v7/game/activityApplyCommit", "{}");
        Apply_game_Activity apply = open(Apply_game_Activity.class, c -> Apply_game_Activity.start(c, "星海", 7L));
        View root = apply.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(root, "多日累充"), 5000);
        assertTrue(shows(root, "五一累充"));

        tap(apply.findViewById(R.id.tv_select_account));
        pick("小号一");
        tap(apply.findViewById(R.id.tv_select_server));
        // Choosing the account triggers the server and role request, sent with that account's
        // mgMemId 42. The server popup appears only after its reply, hence the second wait.
        waitOnMainLooper(() -> sent("api/v7/game/activityServerRoleInfo") != null, 5000);
        assertEquals("42", sent("api/v7/game/activityServerRoleInfo").param("mgMemId"));
        waitOnMainLooper(() -> shadowOf(app).getLatestPopupWindow().isShowing(), 5000);
        pick("一区");
        tap(apply.findViewById(R.id.tv_select_role));
        pick("剑客");
        // The confirm dialog asks for a new layout after each layout: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        tap(apply.findViewById(com.jisheng.yxq.R.id.tv_commit));
        // The wait covers both that a dialog exists and that it is the confirm dialog with the
        // reached-stage list, since another dialog could be the latest first.
        framesUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_reach_target) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // the stages reached, in the sheet, once a frame has laid it out
        framesUntil(() -> seen(confirm.findViewById(R.id.recyclerView_reach_target)));
        tap(confirm.findViewById(com.jisheng.yxq.R.id.tv_confirm));

        // The form closes itself once the commit reply is handled.
        framesUntil(apply::isFinishing);
        ApiStandIn.Received sent = sent("api/v7/game/activityApplyCommit");
        assertEquals("7", sent.param("activityId"));
        assertEquals("42", sent.param("mgMemId"));
        assertEquals("一区", sent.param("serverName"));
        assertEquals("r9", sent.param("roleId"));
        // Each stage is sent as JSON with only activityStageId, givenType and prizeContent; the
        // amount and prizeType from the stage reply are left out.
        assertEquals("[{\"activityStageId\":5,\"givenType\":1,\"prizeContent\":[\"钻石x100\"]}]",
                sent.param("stageList"));
        // Success shows this toast and posts an ApplyListUpdateEvent.
        assertEquals("提交申请成功,申请后24小时内发放", ShadowToast.getTextOfLatestToast());
        assertTrue(events.stream().anyMatch(e -> e instanceof ApplyListUpdateEvent));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void recordsShowTheFailReasonAndOpenTheDetail() throws Exception {
        api.put("api/v7/game/myActivityListApplied", "{\"lastId\":31,\"list\":[{\"id\":31,\"icon\":\"\","
                + "\"gameName\":\"星海\",\"activityName\":\"五一累充\",\"applyTime\":1714550400,"
                + "\"status\":3,\"failReason\":\"角色不符\"}]}");
        Apply_record_Activity records = open(Apply_record_Activity.class, Apply_record_Activity::start);
        View root = records.getWindow().getDecorView();
        // Records are paged with lastId "0" and limit "20", a different parameter name from the
        // coupon lists.
        waitOnMainLooper(() -> shows(root, "申请活动：五一累充"), 5000);
        assertEquals("0", sent("api/v7/game/myActivityListApplied").param("lastId"));
        assertEquals("20", sent("api/v7/game/myActivityListApplied").param("limit"));
        assertTrue(shows(root, "失败"));
        // A status of 3 shows "失败". The fail reason is hidden until the check-reason view is
        // tapped, which this step proves by finding no text for it before the tap.
        assertTrue(texts(root, "角色不符").isEmpty());
        click(root.findViewById(R.id.tv_check_reason));
        assertTrue(shows(root, "角色不符"));

        assertTrue(seen(root.findViewById(R.id.ll_apply_detail)));
        click(root.findViewById(R.id.ll_apply_detail));
        Intent detail = started(records);
        assertEquals(Apply_Order_detial_Activity.class.getName(), detail.getComponent().getClassName());
        // The record row opens the order detail with the row's id as the String extra "active_id".
        assertEquals("31", detail.getStringExtra("active_id"));
    }

    @Test
    public void detailShowsTheApplication() throws Exception {
        api.put("api/v7/game/activityApplyDetail", "{\"activityName\":\"五一累充\",\"activityType\":1,"
                + "\"startDate\":\"2024/05/01\",\"endData\":\"2024/05/07\",\"nickname\":\"小号一\","
                + "\"serverName\":\"一区\",\"roleName\":\"剑客\",\"remark\":\"\",\"payDate\":\"2024-05-02\","
                + "\"payAmount\":\"30\",\"applyStageList\":[{\"amount\":\"100\",\"prizeContent\":[\"钻石x100\"]}]}");
        Apply_Order_detial_Activity detail = open(Apply_Order_detial_Activity.class,
                c -> Apply_Order_detial_Activity.start(c, "31"));
        View root = detail.getWindow().getDecorView();
        // activityType 1 is shown as "单日累充". The detail request sends the given id "31" as
        // activityId.
        waitOnMainLooper(() -> shows(root, "单日累充"), 5000);
        assertEquals("31", sent("api/v7/game/activityApplyDetail").param("activityId"));
        assertTrue(shows(root, "游戏区服：一区"));
        assertTrue(shows(root, "充值日期：2024-05-02"));
        // The reply carries payAmount, yet the test expects no view showing the "充值金额" label.
        assertTrue(texts(root, "充值金额").isEmpty());
        // The prize list is filled after the header, so the wait is on the list itself.
        waitOnMainLooper(() -> shows(findList(root), "钻石x100"), 5000);
    }
}
