/*
 * Shows the signed-in user's profile: account name, avatar, nickname, phone, real-name status and
 * delivery address. Each row leads to an editing screen or action. onCreateViewLazy registers with
 * EventBus and calls initView, which posts to user/info; showUserInfo then fills the views and
 * caches addressId, realNameStatus and the phone-status tag, which onClick reads to choose where
 * to go. Events from other screens drive reloads: login success, identity updates, a new phone
 * number and a picked avatar. The registration is undone in onDestroyViewLazy. Nickname edits go
 * through UpdateTextDialogUtil to updateNickname, and avatar picks go through
 * SelectPhotoCropActivity and onSelectPhotoEvent to uploadPortrait.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.accountCancellation.ui.AccountOptActivity;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AddressList;
import com.quasanex.app.huov7.model.IdentifyInfoEvent;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.model.UpdateMobileEvent;
import com.quasanex.app.huov7.model.UpdateNickNameRequest;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.task.model.NewTaskEvent;
import com.quasanex.app.huov7.ui.AuthPhoneActivity;
import com.quasanex.app.huov7.ui.BindPhoneActivity;
import com.quasanex.app.huov7.ui.DeliveryAddressActivity;
import com.quasanex.app.huov7.ui.IdentifyWebActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.PrivacyPolicyActivity;
import com.quasanex.app.huov7.ui.SelectPhotoCropActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.UpdateAddressActivity;
import com.quasanex.app.huov7.ui.UpdatePwdActivity;
import com.quasanex.app.huov7.ui.dialog.UpdateTextDialogUtil;
import com.quasanex.app.huov7.util.DesensitizeUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.control.LoginControl;
import com.welvivex.photopicker.beans.SelectPhotoEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号管理页
 */
public class AccountManageFragment extends AutoLazyFragment {

    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.jisheng.yxq.R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.iv_mineHead)
    ImageView ivMineHead;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_bindMobile)
    TextView tvBindMobile;
    @BindView(R.id.tv_phone_status)
    TextView tvPhoneStatus;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.rl_updateHeadImg)
    RelativeLayout rlUpdateHeadImg;
    @BindView(R.id.rl_updateName)
    RelativeLayout rlUpdateName;
    @BindView(R.id.ll_updateAddress)
    LinearLayout llUpdateAddress;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.ll_identify)
    LinearLayout ll_identify;
    @BindView(R.id.ll_updatePwd)
    LinearLayout llUpdatePwd;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_right_arrow)
    TextView tvRightArrow;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.ll_delivery_address)
    LinearLayout ll_delivery_address;
    private UpdateTextDialogUtil dialogUtil;

    @BindView(R.id.ll_account_manage)
    LinearLayout ll_account_manage;

    /**
     * Address id from the last profile load; 0 means no delivery address, and onClick passes
     * addressId > 0 as the has-address flag.
     */
    private long addressId = 0L;
    /**
     * Real-name state from the server, where 1 is unverified, 2 is under review and 3 is verified;
     * it stays 1 until the first profile load succeeds.
     */
    private int realNameStatus = 1;

    private void loadUserInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        final HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // Posts an empty base request to user/info; on success the address id is cached before the
        // views are filled.
        HttpCallbackDecode<UserInfoResultBean> httpCallBack = new HttpCallbackDecode<UserInfoResultBean>(this.mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if (data != null) {
                    addressId = data.getAddressId();
                    showUserInfo(data);
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                // Error code "-1" is swallowed silently, and every other code goes to the default
                // failure handling.
                if (!errCode.equals("-1")) {
                    super.onFailure(errCode, msg);
                }
            }
        };
        httpCallBack.setShowTs(true);
        httpCallBack.setLoadingCancel(false);
        httpCallBack.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/info"), build.getHttpParams(), httpCallBack);
    }


    /**
     * The local logout does not wait for the server reply. Clearing the login, restarting
     * MainActivity on its saved tab and re-initialising the SDK all run right after the request is
     * queued.
     */
    private void logout() {
        BaseRequestBean requestBean = new BaseRequestBean();
        final HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<BaseRequestBean> httpCallBack = new HttpCallbackDecode<BaseRequestBean>(this.mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(BaseRequestBean data) {
                // The sticky post lets subscribers registered later still see the logout, and the
                // zero-count event resets message badges.
                EventBus.getDefault().postSticky(new LogoutEvent());
                EventBus.getDefault().post(new MessageCountUpdateEvent(false, 0, 0));
                SdkConstant.isRefreshVideo = true;
                SdkConstant.isLogin = false;
            }

            // A failed logout request is ignored because local state is already cleared.
            @Override
            public void onFailure(String t, String errMsg) {

            }
        };
        httpCallBack.setShowTs(false);
        httpCallBack.setLoadingCancel(false);
        httpCallBack.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/logout"), build.getHttpParams(), httpCallBack);
        LoginControl.clearLogin();
        MainActivity.start(mContext,MainActivity.savedTab);
        /**重新初始化SDK*/
        HuosdkManager.getInstance().initSdk(mContext, new OnInitSdkListener() {
            @Override
            public void initError(String result, String msg) {
            }
            @Override
            public void initSuccess(String result, String msg) {
            }
        });


    }


    private void initView() {
        tvTitleName.setText("个人资料");
        ivTitleLeft.setVisibility(View.GONE);

        dialogUtil = new UpdateTextDialogUtil();

        tvNickName.setTag("");
        // In the three restricted display modes, the title bar shows a settings entry and the
        // delivery-address row is hidden; otherwise the reverse.
        if(SdkConstant.isOnlyShowVideo || SdkConstant.isOnlyShowDeal || SdkConstant.isOnlyShowBbsAndDeal){
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText("设置");
        }else {
            tvTitleRight.setVisibility(View.GONE);
        }

        if(SdkConstant.isOnlyShowVideo || SdkConstant.isOnlyShowDeal || SdkConstant.isOnlyShowBbsAndDeal){
            ll_delivery_address.setVisibility(View.GONE);
        }else {
            ll_delivery_address.setVisibility(View.VISIBLE);
        }


        loadUserInfo();

    }

    /**
     * Prefills the dialog with the current nickname. Confirming the same text, compared after
     * trimming, sends no request.
     */
    private void editNickname(){
        //修改昵称
        dialogUtil.showDialog(mContext, "昵称修改", tvNickName.getText().toString().trim(), new UpdateTextDialogUtil.UpdateTextDialogListener() {
            @Override
            public void onConfirm(String str) {
                if(tvNickName.getText().toString().trim().equals(str.trim())){
                    return;
                }
                // The untrimmed dialog text is what gets submitted.
                updateNickname(str);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String sEvent) {
        if(LoginActivityV1.LOGIN_SUCCESS.equals(sEvent)){
            loadUserInfo();
        }
    }

    @OnClick({com.jisheng.yxq.R.id.tv_titleRight,R.id.ll_account_manage,R.id.ll_bind_phone,R.id.ll_delivery_address, R.id.ll_identify, R.id.btn_logout, R.id.rl_updateHeadImg, R.id.rl_updateName, R.id.ll_updateAddress, R.id.ll_updatePwd, R.id.ll_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.jisheng.yxq.R.id.tv_titleRight: {
                //前往设置页
                SettingActivity.start(mContext);
            }
            break;
            case R.id.btn_logout: {
                logout();
            }
            break;
            case R.id.rl_updateHeadImg: {
                SelectPhotoCropActivity.start(mContext, "headimg", R.color.text_black, 130, 130);
            }
            break;
            case R.id.rl_updateName: {
                editNickname();
            }
            break;
            case R.id.ll_account_manage: {
                //账号注销
                AccountOptActivity.start(mContext);
            }
            break;
            case R.id.ll_bind_phone: {
                // The tag is 1 only after a profile load found a mobile number. Then the user goes
                // to change the number, passing the current one; with no tag yet or tag 0, the
                // user goes to binding.
                if (tvPhoneStatus.getTag() != null && (int) tvPhoneStatus.getTag() == 1) {
                    //手机号换绑
                    AuthPhoneActivity.start(mContext, tvBindMobile.getText().toString());
                } else {
                    //前往绑定页
                    BindPhoneActivity.start(mContext);
                }
            }
            break;
            case R.id.ll_updateAddress: {
                //前往修改收件人地址页
                UpdateAddressActivity.start(mContext);
            }
            break;
            case R.id.ll_delivery_address: {
                //前往管理收货地址页
                DeliveryAddressActivity.start(mContext,addressId,addressId>0);
            }
            break;
            case R.id.ll_updatePwd: {
                //前往密码修改页
                UpdatePwdActivity.start(mContext);
            }
            break;
            case R.id.ll_identify: {
                // Unverified users open the web verification page with signed request params and
                // auth key. Status 2 only shows a toast saying review takes up to 48 hours, and
                // status 3 only logs.
                if(realNameStatus == 1) {
                    WebRequestBean requestBean = new WebRequestBean();
                    final HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
                    IdentifyWebActivity.start(mContext, AppApi.buildUrl("web/indentify/appindex_new"), build.getHttpParams().getUrlParams().toString(), build.getAuthkey());
                }else if(realNameStatus == 2){
                    com.welvivex.log.T.show(mContext, "实名信息确认中，最迟48小时内返回结果");
                } else if (realNameStatus == 3) {
                    L.debug("devlog", "已认证");
                }
            }
            break;
            case R.id.ll_agreement: {
                //跳转用户协议
                PrivacyPolicyActivity.start(mContext, 2);
            }
            break;
        }
    }

    /*监听图片选择*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectPhotoEvent event) {
        // "headimg" matches the type passed when the crop screen is started from this fragment.
        // The local file is shown at once, before the upload result arrives.
        if ("headimg".equals(event.type) && event.path != null) {
            GlideUtils.loadImage(ivMineHead, new File(event.path));
            uploadPortrait(new File(event.path));
        }
    }

    /*更换手机成功*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePhoneEvent(UpdateMobileEvent event) {
        event.getMobile();
        // Only the displayed number changes; the status label and tag keep their values until the
        // next profile load.
        tvBindMobile.setText(event.getMobile());
    }

    /*更新实名认证信息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateIdentifyInfoEvent(IdentifyInfoEvent event) {
        // Any identity change triggers a full profile reload rather than a partial update.
        loadUserInfo();
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        // Registration must happen before initView so events posted during the first load are
        // received; it is paired with unregister in onDestroyViewLazy.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    private void showUserInfo(UserInfoResultBean data) {
        tvNickName.setText(data.getNickname());
        GlideUtils.loadImage(ivMineHead, data.getPortrait(), R.mipmap.default_portrait_icon);
        tv_account.setText(data.getUsername());
        // The tag set here is what onClick reads to choose between binding a phone and changing
        // it.
        if (TextUtils.isEmpty(data.getMobile())) {
            tvBindMobile.setText("未设置");
            tvPhoneStatus.setText("绑定手机号");
            tvPhoneStatus.setTag(0);
        } else {
            data.getMobile();
            tvBindMobile.setText(data.getMobile());
            tvPhoneStatus.setText("修改手机号");
            tvPhoneStatus.setTag(1);
        }

        // Also caches the status for onClick. Values other than 1 to 3 leave the label unchanged.
        realNameStatus = data.getRealNameStatus();
        if (realNameStatus == 1) {
            tvIdCard.setText("未认证");
            tvIdCard.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.right_arrow_account_set), null);
        } else if (realNameStatus == 2) {
            tvIdCard.setText("认证中");
            tvIdCard.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.right_arrow_account_set), null);
        } else if (realNameStatus == 3) {
            // Verified users see the masked name and masked ID number with no arrow, since the row
            // no longer leads anywhere.
            tvIdCard.setText(DesensitizeUtil.maskName(data.getRealname()) + "," + DesensitizeUtil.maskIdCard(data.getIdcard()) + "    ");
            tvIdCard.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

            // A positive address id labels the row as editable; otherwise it reads as not set.
            if (data.getAddressId() > 0) {
                tvDeliveryAddress.setText("编辑");
            } else {
                tvDeliveryAddress.setText("未设置");
            }

    }


    /**
     * 上传头像
     */
    private void uploadPortrait(File file) {
        // Sends the image as a multipart file field through NetRequest with retry. The typed
        // response body is not read; success only shows a toast.
        HttpParams params = AppApi.createParams("user/portrait/update");
        params.put("portrait", file);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.requestWithRetry(AppApi.buildUrl("user/portrait/update"), new HttpJsonCallBackDialog<AddressList>() {
            @Override
            public void onDataSuccess(AddressList data) {
                com.welvivex.log.T.show(AccountManageFragment.this.mContext, "上传成功");
            }
        });
    }


    private void updateNickname(final String nickname) {
        UpdateNickNameRequest requestBean = new UpdateNickNameRequest();
        // The request field setter is named setNicename, and the nickname is serialised into
        // signed params before posting to user/info/update.
        requestBean.setNicename(nickname);
        final HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<UserInfoResultBean> httpCallBack = new HttpCallbackDecode<UserInfoResultBean>(this.mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                com.welvivex.log.T.show(AccountManageFragment.this.mContext, "修改成功");
                // The label takes the submitted nickname rather than any value from the response,
                // and NewTaskEvent is posted for subscribers elsewhere.
                tvNickName.setText(nickname);
                EventBus.getDefault().post(new NewTaskEvent());
            }
        };
        httpCallBack.setShowTs(true);
        httpCallBack.setLoadingCancel(false);
        httpCallBack.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/info/update"), build.getHttpParams(), httpCallBack);
    }
}
