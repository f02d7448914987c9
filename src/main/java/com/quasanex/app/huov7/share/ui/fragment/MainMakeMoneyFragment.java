/*
 * Fragment that shows the user's invite earnings and opens the share dialog. When the lazy
 * fragment starts, it loads share/detail for the SDK app id and binds the description, income and
 * friend count. Tapping invite checks login, sets showShareAfterLoad and reloads; the next
 * response consumes that flag and, if data arrived, opens ShareToMakeMoneyDialogUtil with the
 * fresh shareData. Every failure path clears the flag, and state code 1002 starts MainActivity and
 * login.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.share.ui.dialog.ShareToMakeMoneyDialogUtil;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;

public class MainMakeMoneyFragment extends AutoLazyFragment {

    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.tv_income)
    TextView tvIncome;

    @BindView(R.id.tv_invite)
    TextView tvInvite;

    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * The last successful share/detail data; null until a load succeeds.
     */
    ShareResultBean.DateBean shareData;
    /**
     * Set only by the invite click, then read and cleared by whichever share/detail response
     * arrives next, which may be one from a start-up load still in flight.
     */
    private boolean showShareAfterLoad;

    public static MainMakeMoneyFragment newInstance() {
        return new MainMakeMoneyFragment();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Each call of onFragmentStartLazy reloads the share detail.
        loadShareDetail();
    }

    private void loadShareDetail() {
        HttpParams params = AppApi.createParams("share/detail");
        params.put("gameid", SdkConstant.HS_APPID);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.doRequest(AppApi.buildUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean data) {
                // The flag is copied and cleared before the null checks, so an empty response
                // drops the pending dialog instead of keeping it for a later load.
                boolean showShare = showShareAfterLoad;
                showShareAfterLoad = false;
                if(data != null && data.getData() != null){

                    shareData = data.getData();
                    bindShareData();
                    if (showShare) {
                        // A new dialog helper is created per response and given the same shareData
                        // that was just bound.
                        ShareToMakeMoneyDialogUtil shareUtil = new ShareToMakeMoneyDialogUtil();
                        shareUtil.showDialog(context, shareData);
                    }
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errString) {
                showShareAfterLoad = false;
                super.onFailure(errorNo, strMsg, errString);
            }

            @Override
            public void onDataFailure(int stateCode, String responseMsg, String resultJson) {
                showShareAfterLoad = false;
                // For state code 1002 the default handling is skipped; MainActivity.start gets 0
                // and login is started with false.
                if (stateCode == 1002) {
                    MainActivity.start(getContext(), 0);
                    AuthLoginUtil.getInstance().login(context, false);
                } else {
                    super.onDataFailure(stateCode, responseMsg, resultJson);
                }
            }
        });
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_make_money);
        setupViews();
    }

    private void setupViews() {
    }

    /**
     * Public, so it can also run with null shareData, which sets both counts to 0. The text views
     * must already be bound by onCreateViewLazy. For example, sharetotal "" and memcnt "3" show 0
     * and 3, and an empty description leaves the earlier text in place.
     */
    public void bindShareData() {

        if (shareData != null) {
            String description = shareData.getShareRegulation();
            String shareTotal = shareData.getSharetotal();
            String memcnt = shareData.getMemcnt();
            if(!TextUtils.isEmpty(description)){
                // replaceAll swaps each occurrence of the fixed platform name for the app's own
                // name before display.
                description = description.replaceAll("示例平台",BaseAppUtil.getAppName(context));
                tv_des.setText(description);
            }
            if (!TextUtils.isEmpty(shareTotal)) {
                tvIncome.setText(shareTotal);
            } else {
                tvIncome.setText("0");
            }
            if (!TextUtils.isEmpty(memcnt)) {
                tvFriends.setText(memcnt);
            } else {
                tvFriends.setText("0");
            }
        } else {
            tvIncome.setText("0");
            tvFriends.setText("0");
        }
    }

    @OnClick({R.id.tv_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:
                // Only a logged-in user reaches the reload that sets the dialog flag.
                AuthLoginUtil.getInstance().checkIsLogin(context, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onSuccess() {
                        //重新请求分享信息
                        showShareAfterLoad = true;
                        loadShareDetail();
                    }

                    @Override
                    public void onFailure(String code) {
                        // Only code "1002" starts login again; other failure codes are ignored.
                        if (code.equals("1002")) {
                            AuthLoginUtil.getInstance().login(context, false);
                        }

                    }
                });
                break;
        }
    }
}
