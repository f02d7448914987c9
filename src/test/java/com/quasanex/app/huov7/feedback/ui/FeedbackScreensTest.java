/*
 * Robolectric tests of the feedback list, the apply form for game and app problems, and the detail
 * thread with its reply box. Each test registers the JSON answers per API path, opens the screen
 * through its launch or start method, then drives it with taps, pickers and dialogs. It checks the
 * views and the parameters recorded for each request. pick and pickGame work the form's popups and
 * the game dialog, and picture writes image files for the screenshot picker to return.
 */
package com.quasanex.app.huov7.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The feedback screens, opened as the user centre and the game welfare page open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FeedbackScreensTest extends ScreenTestSupport {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void feedbackRecordsAndAddingOne() throws Exception {
        LoginControl.saveToken("tok-1");
        // userNewMessage 1 marks a reply not yet read, which is what the row's red dot must show.
        api.put("api/v7/feedback/list", "{\"lastId\":4,\"list\":[{\"id\":4,\"category\":1,\"content\":\"进不去游戏\","
                + "\"createTime\":1700000000,\"status\":1,\"userNewMessage\":1}]}");
        FeedBackListActivity list = open(FeedBackListActivity.class, FeedBackListActivity::launch);
        View root = list.getWindow().getDecorView();
        // The text's parent is taken as its row, so the dot is looked up in that row only.
        View row = (View) waitForText(root, "进不去游戏").getParent();
        // a reply not read yet: the row's dot
        assertTrue(seen(row.findViewById(R.id.red_point)));

        ApiStandIn.Received sent = sent("api/v7/feedback/list");
        // The first load starts from lastId 0 with a page size of 20.
        assertEquals("0", sent.param("lastId"));
        assertEquals("20", sent.param("pageSize"));
        tap(list.findViewById(R.id.tv_add_feedback));
        assertEquals(FeedBackApplyActivity.class.getName(), started(list).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void applyWithTheGameFilledIn() throws Exception {
        // Two accounts, each with its own server: after picking B, the place picker must list only
        // B's "二服".
        api.put("api/v7/feedback/smallAccountServerRoleInfo", "{\"list\":[{\"smallAccountId\":\"1\",\"nickname\":\"小号A\","
                + "\"serverList\":[\"一服\"],\"roleList\":[\"甲\"]},{\"smallAccountId\":\"2\",\"nickname\":\"小号B\","
                + "\"serverList\":[\"二服\"],\"roleList\":[\"乙\"]}]}");
        FeedBackApplyActivity apply = open(FeedBackApplyActivity.class,
                h -> FeedBackApplyActivity.launchWithGame(h, "星海", "5"));
        View root = apply.getWindow().getDecorView();
        waitForText(root, "星海");
        // the game's form scrolls down to its rows and its button
        View form = apply.gameFragment.getView();
        assertTrue(seen(form.findViewById(R.id.ll_select_game)));
        assertTrue(seen(form.findViewById(R.id.ll_select_peple)));
        assertTrue(seen(form.findViewById(com.jisheng.yxq.R.id.tv_commit)));

        // the game filled in comes with its accounts; a new account lets go of the old one's
        // servers, a new game of its accounts
        assertEquals("5", sentTo("api/v7/feedback/smallAccountServerRoleInfo").param("gameId"));
        pick(form, R.id.ll_select_account, "小号A");
        pick(form, R.id.ll_select_account, "小号B");
        assertEquals(Arrays.asList("二服"), pick(form, R.id.ll_select_place, "二服"));
        // The next game's lookup answers a single account with no servers or roles.
        api.put("api/v7/feedback/smallAccountServerRoleInfo", "{\"list\":[{\"smallAccountId\":\"3\",\"nickname\":\"小号C\","
                + "\"serverList\":[],\"roleList\":[]}]}");
        api.put("api/v7/feedback/gameList", "{\"list\":[{\"gameId\":\"5\",\"name\":\"星海\"},{\"gameId\":\"6\",\"name\":\"月影\"}]}");
        // Index 1 picks the second game of the list; the account already picked must then be
        // cleared to "", and only the new game's account listed.
        pickGame(form, 1);
        assertEquals("", ((TextView) form.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals(Arrays.asList("小号C"), pick(form, R.id.ll_select_account, "小号C"));

        // The app-problem tab moves the pager to its second page, index 1.
        tap(apply.findViewById(R.id.tv_app_problem));
        assertEquals(1, apply.viewPager.getCurrentItem());

        // Rebuilt (turned, or back after its process ended): the form comes back with the game
        // its caller filled in.
        View rebuilt = controller.recreate().get().getWindow().getDecorView();
        waitForText(rebuilt, "星海");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void appFeedbackSendsBothScreenshots() throws Exception {
        // A big screenshot first: it takes longer to compress than the small one after it.
        String big = picture("big.png", 3000, 3000), small = picture("small.png", 40, 30);
        // Camera and storage permissions are granted so that the image picking flow is not stopped
        // by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        api.put("api/v7/feedback/add", "{\"status\":1,\"feedbackId\":\"21\"}");
        FeedBackApplyActivity apply = open(FeedBackApplyActivity.class, FeedBackApplyActivity::launch);
        tap(apply.findViewById(R.id.tv_app_problem));
        layOut();
        View page = apply.appFragment.getView();
        // Choosing this category is what makes the request's type come out as "14" below.
        tap(find(page, "平台建议"));
        ((EditText) page.findViewById(R.id.et_feedback_content)).setText("截图里的按钮点不动");
        ((EditText) page.findViewById(R.id.et_mobile)).setText("13800000000");
        // the add tile, the box's only cell yet
        tap(((ViewGroup) apply.appFragment.imageBox.getChildAt(0)).getChildAt(0));
        // The picker's request is answered with select_result listing both file paths, big first.
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(big, small))));

        tap(page.findViewById(com.jisheng.yxq.R.id.tv_commit));
        // Sending first asks for confirmation in a dialog; only its confirm button sends.
        View hint = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(seen(find(hint, "确定提交本次反馈吗？")));
        tap(hint.findViewById(com.jisheng.yxq.R.id.tv_confirm));
        ApiStandIn.Received sent = sentTo("api/v7/feedback/add");
        // Both screenshots must be sent, even though the big one finishes compressing after the
        // small one.
        assertEquals(2, sent.params.get("image[]").size());
        assertEquals("14", sent.param("type"));
        assertEquals("截图里的按钮点不动", sent.param("content"));
        waitFor(() -> apply.isFinishing());
    }

    /**
     * Opens the game dialog, waits until it is showing, then clicks the item at index, counted
     * from 0.
     */
    private void pickGame(View form, int index) throws Exception {
        tap(form.findViewById(R.id.ll_select_game));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Taps the row until its picker lists name (accounts come in later), picks it, and gives the names listed. */
    private List<String> pick(View form, int row, String name) throws Exception {
        // The row is tapped again on each poll, because the accounts come in later and an early
        // picker may not list the name yet.
        waitFor(() -> {
            click(form.findViewById(row));
            PopupWindow pop = shadowOf(app).getLatestPopupWindow();
            return pop != null && pop.isShowing() && find(pop.getContentView(), name) != null;
        });
        View list = shadowOf(app).getLatestPopupWindow().getContentView();
        // The listed names are read before the pick, so the caller can check what the picker
        // offered.
        List<String> names = texts(list);
        click(row(find(list, name)));
        return names;
    }

    private String picture(String name, int width, int height) throws Exception {
        // Writes a PNG of the given size into the test's temporary folder and returns its path, so
        // the picker result points at real files.
        File file = folder.newFile(name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void detailShowsTheThreadAndSendsAReply() throws Exception {
        LoginControl.saveToken("tok-1");
        // The title is type 1 from member 7 and the reply is type 0 from member 0. The title must
        // show with its type's prefix, as "游戏充值反馈：充值未到账".
        api.put("api/v7/feedback/detail", "{\"feedbackTitle\":{\"type\":1,\"content\":\"充值未到账\",\"memId\":7,\"status\":1},"
                + "\"feedbackReplyList\":[{\"type\":0,\"content\":\"已为您补发\",\"memId\":0,\"status\":1}]}");
        FeedbackDetailActivity detail = open(FeedbackDetailActivity.class, h -> FeedbackDetailActivity.start(h, "12"));
        View root = detail.getWindow().getDecorView();
        waitForText(root, "游戏充值反馈：充值未到账");
        assertTrue(seen(find(root, "已为您补发")));
        // each entry shows only its own side's text
        assertEquals(2, texts(root, "").stream().filter(t -> t.getId() == R.id.tv_content
                || t.getId() == R.id.tv_content_kefu).count());
        assertEquals("12", sent("api/v7/feedback/detail").param("feedbackId"));

        api.put("api/v7/feedback/reply", "{\"status\":1}");
        // After the reply, the detail answers "{}": no title and no replies.
        api.put("api/v7/feedback/detail", "{}");
        ((EditText) detail.findViewById(R.id.et_content)).setText("收到了，谢谢");
        tap(detail.findViewById(R.id.tv_send));
        ApiStandIn.Received reply = sentTo("api/v7/feedback/reply");
        assertEquals("12", reply.param("feedbackId"));
        assertEquals("收到了，谢谢", reply.param("content"));
        waitOnMainLooper(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // the thread is loaded again, and answers with no title: the old rows go
        waitOnMainLooper(() -> count("api/v7/feedback/detail") == 2, 5000);
        waitFor(() -> !shows(root, "已为您补发"));
    }
}
