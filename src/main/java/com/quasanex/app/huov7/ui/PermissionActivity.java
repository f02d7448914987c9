/*
 * Gates start-up behind a consent dialog and a runtime permission request, then sets up services
 * and hands off to StartActivity. onCreate reads an optional numeric flag from the launch URI and
 * checks a stored preference. On first use it shows the rule dialog: agreeing, directly or through
 * the second-chance dialog, stores that the rules were seen and requests permissions, while the
 * final cancel only finishes. When the rules were already accepted, or once the permission
 * callbacks run, launchApp sets up the SDK, statistics, push and network in that order and starts
 * StartActivity with the flag.
 */
package com.quasanex.app.huov7.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobads.action.BaiduAction;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.PushHelper;
import com.quasanex.app.huov7.model.MediaChannelEnum;
import com.quasanex.app.huov7.updata.mediachannel.ZyxMetricContext;
import com.quasanex.app.huov7.util.ApplyPermissionDialotUtil;
import com.quasanex.app.huov7.util.NotApplyConfirmDialogUtil;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.permission.UsesPermission;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.db.impl.AgentDbDao;
import com.game.sdk.db.impl.MediaDataDao;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.log.L;
import com.game.sdk.so.SdkNative;
import com.kymjs.rxvolley.http.RequestQueue;
import com.kymjs.rxvolley.toolbox.NoCache;
import com.welvivex.application.BaseApplication;
import com.welvivex.log.SP;
import com.welvivex.log.T;
import com.welvivex.manager.AppManager;
import com.welvivex.rxvolley.OkHttpStack;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

/**
 流程：
 1）第一次打开应用 弹出权限规则对话框
 2）用户同意 则申请权限 之后启动StartActivity
 3）不同意 则弹出二次确认对话框

 {@link com.quasanex.app.huov7.R.layout#activity_permission}
 */
public class PermissionActivity extends Activity {

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    private String logTag = PermissionActivity.class.getName();
    private Context context;
    /**
     * Forwarded to StartActivity; stays 0 unless the launch URI carries a parseable flag query
     * parameter, so a URI ending in ?flag=2 gives 2.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Added to AppManager here and removed in onDestroy, so the manager lists this screen for
        // its whole lifetime.
        AppManager.getInstance().addActivity(PermissionActivity.this);
        ButterKnife.bind(this);
        context = PermissionActivity.this;
        //从后台被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // Returning here skips flag parsing, both dialogs and PhoneUtil.init.
            return;
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            L.debug(logTag, "url ---> " + uri.toString());
            String flagString = uri.getQueryParameter("flag");
            if (TextUtils.isEmpty(flagString)) {
                flag = 0;
            } else {
                // A non-numeric value falls back to flag 0.
                try {
                    flag = Integer.valueOf(flagString);
                } catch (NumberFormatException e) {
                    flag = 0;
                }
            }
            L.debug(logTag, "flag ---> " + flag);
        }
        iv_bg.setVisibility(View.GONE);//隐藏背景图
        // Defaults to true, so the rule dialog appears on the first launch; both agree paths below
        // write false, after which later launches go straight to launchApp.
        boolean isShow = SP.getBoolean("is_show_rule_dialog", true);
        if (isShow) {
            new ApplyPermissionDialotUtil().show(context, new ApplyPermissionDialotUtil.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    SdkConstant.clickAgreement = 1;//点击同意协议
                    // Written before the permission request, so later launches take the else
                    // branch however the request turns out.
                    SP.putBoolean("is_show_rule_dialog", false).apply();//记录不在弹出规则提示
                    requestPermissions();//申请权限
                }

                @Override
                public void cancel() {//点击取消 弹出二次确认
                    new NotApplyConfirmDialogUtil().show(context, new NotApplyConfirmDialogUtil.OnButtonClickListener() {
                        @Override
                        public void confirm() {//点击确定 则申请权限
                            SdkConstant.clickAgreement = 1;//点击同意协议
                            SP.putBoolean("is_show_rule_dialog", false).apply();//记录不在弹出规则提示
                            requestPermissions();//申请权限
                        }

                        @Override
                        public void cancel() {//点击取消 则退出
                            // Leaving without launchApp keeps the preference true, so the rule
                            // dialog shows again on the next launch.
                            finish();
                        }
                    });
                }
            });
        } else {
            launchApp();
            // launchApp has already started StartActivity, so this screen only closes itself.
            finish();
        }

        // Runs after either branch, including right after finish() in the else branch, because
        // finish() does not end onCreate early.
        PhoneUtil.init(PermissionActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(PermissionActivity.this);
    }

    /**
     * 是否已经初始化了友盟推送
     */
    private boolean isUmengStatusSet() {
        return SP.getBoolean("umeng_status", false);
    }

    /**
     * 启动真正的主页面
     */
    private void launchApp() {
        //初始化配置
        SdkNative.initParams(PermissionActivity.this);
        //初始化 SDK
        initSdk();
        //初始化统计分析
        initStatistics();

        //初始化 推送相关
        initPushIfNeeded();
        //初始化网络请求
        initNetwork();
        //开启应用主页
        StartActivity.start(context, flag);
        // Zero resource ids turn off the window transition animation for the switch to
        // StartActivity.
        overridePendingTransition(0, 0);
        // 1024 is just the request code handed on to the report below.
        onPermissionResult(1024);
    }

    /**
     * 初始化统计分析
     */
    private void initStatistics() {
        StatConfig.setDebugEnable(false);
        StatConfig.setInstallChannel(this, BaseAppUtil.getChannelCode(this));
        StatService.registerActivityLifecycleCallbacks(BaseApplication.getInstance());
    }

    /**
     * 初始化网络请求框架RxVolley
     */
    private void initNetwork() {
        // 使用OkHttp作为网络栈 不使用缓存
        RequestQueue requestQueue = RequestQueue.newRequestQueue(new NoCache(), new OkHttpStack(new OkHttpClient()));
        // Installed on NetRequest before launchApp starts StartActivity.
        NetRequest.setRequestQueue(requestQueue);

    }

    /**
     * The result array value 0 equals PackageManager.PERMISSION_GRANTED, and it is sent whatever
     * the real grant state is.
     */
    private void onPermissionResult(int requestCode) {
        // 向百度上报 READ_PHONE_STATE 已授予
        BaiduAction.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
    }

    private void initPushIfNeeded() {
        if (!isUmengStatusSet()) {
            // The marker is committed synchronously before PushHelper.init, so later launches skip
            // push setup even if this call fails.
            SP.putBoolean("umeng_status", true).commit();
            PushHelper.init(this);
        }
    }

    /**
     * 初始化 SDK
     */
    private void initSdk() {
        // launchApp goes on to its next steps after this call whatever the listener reports; an
        // error only shows a toast.
        HuosdkManager.getInstance().initSdk(PermissionActivity.this, new OnInitSdkListener() {
            @Override
            public void initError(String code, String msg) {
                T.show(context, "初始化失败，请稍后重新打开应用");
            }

            @Override
            public void initSuccess(String code, String msg) {
                // Channel reporting below is configured only on success, for the two listed
                // channels.
                L.debug(logTag, "初始化成功了");
                L.debug(logTag, "sdk初始化后获取的 OAID = " + SdkConstant.OAID);
                /*---------------- 媒体渠道上报配置 ----------------*/
                ZyxMetricContext.getInstance(context).initParams().initContext().initChannel(MediaChannelEnum.TOUTIAO, MediaChannelEnum.KUAISHOU);
            }
        });
    }

    private void requestPermissions() {
        // The list to request comes from BaseAppUtil for this context.
        String[] permissions = BaseAppUtil.getRequiredPermissions(context);
        new UsesPermission((Activity) context, permissions) {

            @Override
            protected void onTrue(@NonNull ArrayList<String> permissions0) {
                L.debug(logTag, "获取了全部权限");
                L.debug(logTag, "onTrue is excute");
                //初始化应用 预先存储信息
                AgentDbDao.getInstance(context).init(context);
                MediaDataDao.init(context);
                launchApp();
                PermissionActivity.this.finish();
            }

            @Override
            protected void onFalse(@NonNull ArrayList<String> permissions_false, @NonNull ArrayList<String> permissions_false_1, @NonNull ArrayList<String> permissions_false_2) {
                // The superclass handling runs before the local steps.
                super.onFalse(permissions_false, permissions_false_1, permissions_false_2);
                L.debug(logTag, "onFalse is excute");
                // A partial denial still launches the app, but the data seeding needs storage
                // access and is skipped without it.
                if (BaseAppUtil.hasStoragePermission(context)) {
                    //有存储权限时 预先存储信息
                    AgentDbDao.getInstance(context).init(context);
                    MediaDataDao.init(context);
                }
                launchApp();
                PermissionActivity.this.finish();
            }

            @Override
            protected void onComplete(@NonNull ArrayList<String> permissions_true, @NonNull ArrayList<String> notGranteds, @NonNull ArrayList<String> permissions_true_noRationale, @NonNull ArrayList<String> permissions_false, @NonNull ArrayList<String> permissions_false_noRationale) {
                // Only logs; launching is left to onTrue and onFalse.
                L.debug(logTag, "onComplete is excute");
            }
        };
    }
}
