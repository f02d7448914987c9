/*
 * Shows a full-screen share sheet for an invite-to-earn share and carries out the chosen option.
 * showDialog must run first: it stores the context and share data, inflates the layout, binds the
 * views through ButterKnife and shows the dialog. onClick then routes each option to copyLink or
 * shareToPlatform and closes the dialog. Both actions first call requestShareNotify, whose success
 * posts a DailyTaskEvent on the default EventBus; a platform share that completes also sends the
 * share id through notifyShareOk. The context, shareData and dialog fields are shared by every
 * method, so one instance works with one dialog at a time.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NotifyShareOkRequestBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.task.model.DailyTaskEvent;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.log.T;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShareToMakeMoneyDialogUtil {

    /**
     * Filled by ButterKnife.bind in showDialog and null before that call, so the click handlers
     * and the space_top listener only work once showDialog has run with non-null data.
     */
    @BindView(R.id.space_top)
    View space_top;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_wx_circle)
    LinearLayout llWxCircle;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    LinearLayout llQzone;
    /**
     * Set by showDialog, even when the data is null, and read later by the click handlers and by
     * the network and share callbacks.
     */
    Context context;

    ShareResultBean.DateBean shareData;

    /**
     * The last dialog built, kept so that a later showDialog or dismissDialog can close it.
     */
    private Dialog dialog;

    public ShareToMakeMoneyDialogUtil() {
    }

    /**
     * One handler serves all five options; dismissDialog runs after the switch, so the dialog
     * closes even when shareData is null and nothing is shared.
     */
    @OnClick({R.id.ll_copy, R.id.ll_wx, R.id.ll_wx_circle, R.id.ll_qq, R.id.ll_qzone})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_copy:
                copyLink();
                break;
            case R.id.ll_wx:
                shareToPlatform(Wechat.NAME);
                break;
            case R.id.ll_wx_circle:
                shareToPlatform(WechatMoments.NAME);
                break;
            case R.id.ll_qq:
                shareToPlatform(QQ.NAME);
                break;
            case R.id.ll_qzone:
                shareToPlatform(QZone.NAME);
                break;
        }
        dismissDialog();

    }

    /**
     * With data present, the share notification is requested first and then the url goes to the
     * clipboard; with null data only the try-again text is passed to T.show.
     */
    private void copyLink() {
        if (shareData != null) {
            requestShareNotify();
            BaseAppUtil.copyToClipboard(context, shareData.getUrl());
            T.show(context, "链接已复制到剪贴板");
        } else {
            T.show(context, "暂未获取到分享信息，请稍后再试");
        }
    }
    /**
     * Builds a ShareDataEvent for the named platform and hands it to ShareUtil. An empty share
     * text becomes "" and an empty title falls back to a fixed app title, while the url serves as
     * both link and title link. requestShareNotify runs as sharing starts, but notifyShareOk runs
     * only from onComplete.
     */
    private void shareToPlatform(String platform) {
        if (shareData == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试");
            return;
        }
        requestShareNotify();
        ShareDataEvent data = new ShareDataEvent();
        data.text = TextUtils.isEmpty(shareData.getSharetext()) ? "" : shareData.getSharetext();
        data.title = TextUtils.isEmpty(shareData.getTitle()) ? "示例应用" : shareData.getTitle();
        data.url = shareData.getUrl();
        data.titleUrl = shareData.getUrl();
        data.platform = platform;
        data.imageResId = R.mipmap.ic_launcher;
        // The share type is set through a static call before the ShareUtil instance performs the
        // share.
        ShareUtil.setShareType("邀请好友");
        ShareUtil shareUtil = new ShareUtil();
        // The application context is passed to the share call instead of the context stored from
        // showDialog.
        shareUtil.share(context.getApplicationContext(), data, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Reads the shareData field when the callback fires, so a later showDialog on the
                // same instance would change which share id is sent.
                notifyShareOk(shareData.getShareid());
            }

            // Errors and cancellations are ignored, so no share/notify request is sent for them.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

    }

    /**
     * Sends share/notifyNew with only the params from AppApi.createParams, built with this object
     * passed to NetRequest.of. Both failure callbacks are empty, so a failed request posts no
     * event and is not retried.
     */
    private void requestShareNotify() {
        HttpParams params = AppApi.createParams("share/notifyNew");
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.doRequest(AppApi.buildUrl("share/notifyNew"), new HttpJsonCallBackDialog<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                String success = "data ==> " + data;
                //通知每日任务刷新状态
                EventBus.getDefault().post(new DailyTaskEvent());
            }

            @Override
            public void onDataFailure(int stateCode, String responseMsg, String resultJson) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errString) {
            }
        });
    }

    public void showDialog(Context context, ShareResultBean.DateBean shareData) {
        //去掉旧的dialog
        dismissDialog();
        // Context and data are stored before the null check, so a null argument also clears
        // earlier data and later clicks reach the try-again branches.
        this.context = context;
        this.shareData = shareData;
        if (shareData == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试");
            return;
        }
        // Inflated with a null parent, so the root's XML layout params are not applied; the window
        // attributes set below decide the dialog's size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option_make_money, null);
        // Must run before space_top is used below, because that field is filled by this call.
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // Tapping the top spacer closes the dialog as well as touches outside it, which
        // setCanceledOnTouchOutside enables.
        space_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // Width is the screen width from BaseAppUtil and height is MATCH_PARENT, so the dialog
        // window fills the screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = BaseAppUtil.getScreenWidth(context);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Does nothing before the first showDialog; otherwise it dismisses the last dialog built.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 分享成功后通知服务器
     * 根据shareid
     */
    private void notifyShareOk(String shareid) {
        //请求参数
        NotifyShareOkRequestBean dataBean = new NotifyShareOkRequestBean();
        // The share id is wrapped in NotifyShareOkRequestBean and serialised with the shared Gson;
        // HttpParamsBuild builds the HTTP params and an auth key from that JSON, and the callback
        // is given the same auth key.
        dataBean.setShareid(shareid);
        Gson mGson = GsonUtil.getGson();
        String content = mGson.toJson(dataBean);
        //设置头参数、请求参数
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(content);
        HttpCallbackDecode<ShareResultBean> callback = new HttpCallbackDecode<ShareResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShareResultBean data) {
            }
        };
        // All three flags are set to false and onDataSuccess is empty, so the response is not
        // used.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // Posts to share/notify through RxVolley directly, unlike requestShareNotify, which goes
        // through NetRequest.
        String url = AppApi.buildUrl("share/notify");
        RxVolley.post(url, httpParamsBuild.getHttpParams(), callback);
    }
}
