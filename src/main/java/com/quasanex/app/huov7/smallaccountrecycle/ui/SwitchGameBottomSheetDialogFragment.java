/*
 * Shows a bottom sheet where the user picks accounts from one game's list, sees their amounts
 * summed, and, after a phone SMS check, submits the picked ids for exchange. onViewCreated fills
 * the header and loads the list; add and remove clicks keep accountList, selectedIds and
 * totalAmount in step. The OK button runs checkBindMobile, then showVerifyDialog, then the code
 * check, then commitExchange, which reports success through the listener. The sheet must be built
 * with the argument constructor, because the values and listener it needs are not kept across
 * recreation.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.accountCancellation.model.VerifySmsCodeRequestBean;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.WhiteEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CheckMobileBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.shop.model.ResultBean;
import com.quasanex.app.huov7.shop.model.VerifyCodeRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SwitchSmallAccountListProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameCommitRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchSelectSmallAccountBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchSelectSmallAccountRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchSelectSmallAccountResultBean;
import com.quasanex.app.huov7.ui.BindPhoneActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kymjs.rxvolley.RxVolley;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The sheet is fixed at 650 dp tall and opens fully expanded. Any drag down to the collapsed state
 * closes it rather than leaving it half shown.
 */
public class SwitchGameBottomSheetDialogFragment extends BottomSheetDialogFragment {

    ImageView gameIcon;
    ImageView platformTypeIcon;
    TextView gameName;
    TextView numText;
    TextView firstText;
    TextView secondText;
    TextView pointText;
    TextView okButton;
    ImageView closeIcon;
    /**
     * Set in onStart from the dialog's design_bottom_sheet frame. It is only assigned if that
     * frame exists.
     */
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    String iconUrl;
    String gameNameText;
    String gameTitle;
    int platformType;
    /**
     * Formatted text shown as-is in numText; it is not parsed.
     */
    String numValue;
    //游戏id
    private String gameId;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    Items items = new Items();
    /**
     * Holds the current verification dialog so both the code check and commitExchange can close
     * it. A new one is created on each call to showVerifyDialog.
     */
    Dialog confirmDialog;
    //兑换成功后刷新界面的回调
    SwitchAccountRefrshLisener refreshListener;
    //已经选中的小号id
    ArrayList<String>selectedIds = new ArrayList<>();
    /**
     * Runs the once-per-second countdown ticks for the send-code button. onDestroy clears it so no
     * tick fires after the sheet is gone.
     */
    protected Handler handler = new Handler();

    //可兑换的小号列表数据
    private List<SwitchSelectSmallAccountBean> accountList = new ArrayList<>();
    //选中小号总额
    private float totalAmount = 0f;
    //精确两位小数
    NumberFormat amountFormat = new DecimalFormat("#.##");


    /**
     * The system makes the sheet again this way when it rebuilds the screen; the sheet then closes,
     * as the data and the listener it was given are gone.
     */
    public SwitchGameBottomSheetDialogFragment() {
    }

    /**
     * gameId must be a decimal integer string, because loadAccounts passes it to Integer.parseInt.
     * platformType picks the header icon in bindGameInfo.
     */
    public SwitchGameBottomSheetDialogFragment(String gameId,String iconUrl,String gameName,String gamePoint,String gameType,
                                               int platformType,
                                               SwitchAccountRefrshLisener refreshListener
    ) {

        this.iconUrl = iconUrl;
        this.gameNameText = gameName;
        this.numValue = gamePoint;
        this.gameTitle = gameType;
        this.platformType = platformType;
        this.gameId = gameId;
        this.refreshListener = refreshListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.ActionSheetDialogStyle_dark);
        if (refreshListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the sheet do not close it, so a half-built selection is not lost by
        // accident.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // ADJUST_NOTHING keeps the keyboard from resizing or shifting the fixed-height sheet.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);      // 添加动画
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_switch_game, container, false);
        // Uses the same height as onStart gives the sheet frame, so the content fills the sheet
        // exactly.
        view.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight(getActivity())));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material BottomSheetDialog's container. Its height is forced
        // here because the default sheet sizes itself to content and peeks.
        FrameLayout bottomSheet = (FrameLayout) d.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getDialogHeight(getContext());
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED); //设置展开
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Collapsing counts as a close, so a partial drag cannot leave the sheet stuck
                    // at its peek height.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        gameIcon = view.findViewById(com.jisheng.yxq.R.id.riv_game_icon);
        platformTypeIcon = view.findViewById(R.id.iv_platform_type);
        gameName = view.findViewById(com.jisheng.yxq.R.id.tv_game_name);
        numText = view.findViewById(R.id.tv_num);
        firstText = view.findViewById(R.id.tv_first);
        secondText = view.findViewById(R.id.tv_second);
        pointText = view.findViewById(R.id.game_point);
        okButton = view.findViewById(R.id.tv_ok);
        closeIcon = view.findViewById(R.id.iv_close);
        // Starts at "0" because totalAmount is 0 and "#.##" drops trailing zeros.
        pointText.setText(amountFormat.format(totalAmount));
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        recyclerView = view.findViewById(com.jisheng.yxq.R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        swipeRefresh = view.findViewById(com.jisheng.yxq.R.id.swrefresh);
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh);
        adapter = new MultiTypeAdapter(items);
        //小号选择列表
         SwitchSmallAccountListProvider switchSmallAccountListProvider = new SwitchSmallAccountListProvider(getContext(), new SwitchSmallAccountListProvider.OnItemClicker() {
             @Override
             public void onAddClick(SwitchSelectSmallAccountBean bean) {
                 //点击加
                 Log.e("SwitchGameBottomSheetDi", "clickadd001: "+bean.toString() );
                 Log.e("SwitchGameBottomSheetDi", "clickadd002: "+accountList.toString() );
                 // accountList holds the same objects that loadAccounts handed to the refresh
                 // helper. Setting status here therefore changes what the rows draw after
                 // notifyDataSetChanged.
                 for (int i =0;i<accountList.size();i++){
                     if (accountList.get(i).getAccountId().equals(bean.getAccountId())){
                         Log.e("SwitchGameBottomSheetDi", "clickadd: 点击了增加" );
                         accountList.get(i).setStatus(true);
                         // The amount goes through string concatenation, so getAmount may be any
                         // type whose text parses as a float. For example, picking 2.5 and then
                         // 1.25 shows "3.75".
                         totalAmount += Float.parseFloat(""+accountList.get(i).getAmount());
                         pointText.setText(amountFormat.format(totalAmount));
                     }
                 }
                 // selectedIds is what gets submitted, so the guard keeps an id from being sent
                 // twice.
                 if (!selectedIds.contains(bean.getAccountId())){
                     selectedIds.add(bean.getAccountId());
                 }
                 adapter.notifyDataSetChanged();

             }

             @Override
             public void onRemoveClick(SwitchSelectSmallAccountBean bean) {
                //点击去
                 //先进行状态赋值
                 Log.e("SwitchGameBottomSheetDi", "clickadd: 点击了去掉" );
                 for (int i =0;i<accountList.size();i++){
                     if (accountList.get(i).getAccountId().equals(bean.getAccountId())){
                         accountList.get(i).setStatus(false);
                         // Subtracts the same parsed amount that the add click added. Adding 2.5
                         // and 1.25 and then removing 2.5 shows "1.25".
                         totalAmount -= Float.parseFloat(""+accountList.get(i).getAmount());
                         pointText.setText(amountFormat.format(totalAmount));
                     }
                 }
                 if (selectedIds.contains(bean.getAccountId())){
                     selectedIds.remove(bean.getAccountId());
                 }
                 adapter.notifyDataSetChanged();
             }
         });
        // The adapter renders three row types: account rows, the end-of-list footer, and the empty
        // or failed placeholder.
        adapter.register(SwitchSelectSmallAccountBean.class,switchSmallAccountListProvider);
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        adapter.register(EmptyBean.class, new WhiteEmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        // Pull-to-refresh is off; the list is fetched once, when the view is created.
        swipeRefresh.setEnabled(false);
        bindGameInfo();
        loadAccounts();
    }

    private void bindGameInfo() {
        firstText.setText(gameTitle);
        secondText.setText(gameTitle);
        gameName.setText(gameNameText);
        numText.setText(numValue);
        GlideUtils.loadRoundImage(gameIcon,iconUrl,R.mipmap.default_icon_2,10);
        // Only 3 and 4 have icons; any other value leaves platformTypeIcon without a background.
        switch (platformType) {
            case 3:
                platformTypeIcon.setBackground(getContext().getResources().getDrawable(R.mipmap.android_type_icon));
                break;
            case 4:
                platformTypeIcon.setBackground(getContext().getResources().getDrawable(R.mipmap.ios_type_icon));
                break;
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查是否有选中的账号
                if (selectedIds.size()==0){
                    Toast.makeText(getContext(),"未选择小号",Toast.LENGTH_SHORT).show();
                }else {
                    // The button is disabled to stop repeat taps while the bind check is in
                    // flight. It is turned back on when the user is sent to bind a phone, or once
                    // the verify dialog is shown.
                    okButton.setEnabled(false);
                    checkBindMobile();
                }
            }
        });
    }

    /**
     * 检查是否绑定手机号
     */
    private void checkBindMobile() {
        // An empty base request is enough here; the server identifies the user from what
        // HttpParamsBuild adds.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<CheckMobileBean> httpCallbackBindMobile = new HttpCallbackDecode<CheckMobileBean>(getContext(),httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CheckMobileBean data) {
                if(data!=null){
                    final int status = data.getStatus();
                    // Status 1 means a phone is bound, so the code dialog opens with that number.
                    // Status 2 means none is bound. Any other status does nothing.
                    switch (status){
                        case 1:
                            //显示验证码输入框
                            showVerifyDialog(data.getMobile());
                            break;
                        case 2:
                            okButton.setEnabled(true);
                            //未绑定手机号，跳转至绑定手机号界面
                            BindPhoneActivity.start(SwitchGameBottomSheetDialogFragment.this.getContext());
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errno, String msg) {
                L.debug("SwitchGameBottomSheetDi", errno + " " +msg);
            }
        };
        httpCallbackBindMobile.setShowTs(true);
        httpCallbackBindMobile.setLoadingCancel(false);
        httpCallbackBindMobile.setShowLoading(false);
        // No loading view is shown; a toast is allowed through setShowTs(true).
        RxVolley.post(AppApi.buildUrl("user/phone/isBindMobile"), httpParamsBuild.getHttpParams(), httpCallbackBindMobile);
    }

    /***
     * 显示验证码输入Dialog
     */
    private void showVerifyDialog(String phone){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.confirm_switch_small_account_dialog, null);
        TextView tvAccount = (TextView)view.findViewById(R.id.tv_account);
        TextView tvBindPhone = (TextView)view.findViewById(R.id.tv_bind_mobile);
        EditText editVerify = (EditText)view.findViewById(R.id.et_verify_code);
        TextView tvGetCode = (TextView)view.findViewById(R.id.tv_get_code);
        TextView tvCancel = (TextView)view.findViewById(R.id.tv_cancel_reply);
        TextView tvConfirm = (TextView)view.findViewById(R.id.tv_confirm_reply);
        // Shows the same formatted total as the sheet, so the user confirms the exact amount.
        tvAccount.setText(amountFormat.format(totalAmount));
        //显示绑定的手机号，中间四位隐藏
        tvBindPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        confirmDialog = new Dialog(getContext(), R.style.dialog_bg_style);
        confirmDialog.setContentView(view);
        Window dialogWindow = confirmDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog spans the screen width minus 60 dp, leaving 30 dp on each side, and wraps its
        // height.
        lp.width = BaseAppUtil.getScreenWidth(getContext()) - BaseAppUtil.dpToPx(getContext(),60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setCancelable(true);
        confirmDialog.show();
        // Turned back on here so the user can tap OK again after cancelling this dialog.
        okButton.setEnabled(true);
        //发送验证码
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifyCodeRequestBean verifyCodeRequestBean = new VerifyCodeRequestBean();
                verifyCodeRequestBean.setMobile(phone);
                //smstype 短信验证类型
                verifyCodeRequestBean.setSmstype("2");
                HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(verifyCodeRequestBean));
                HttpCallbackDecode<ResultBean> httpCallbackDecode = new HttpCallbackDecode<ResultBean>(v.getContext(),httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(ResultBean resultBean, String errno, String msg) {
                        // The three-argument callback receives the raw errno. Only "200" starts
                        // the countdown; any other code shows the server message.
                        if ("200".equals(errno)) {
                            startCountdown(60);
                        }else{
                            T.show(v.getContext(), "发送验证码失败 " + msg);
                        }
                    }
                    @Override
                    public void onFailure(String errno, String msg) {
                        T.show(v.getContext(), "发送验证码失败 " + msg);
                    }

                    // This overload is left empty because the errno-aware overload above does the
                    // work.
                    @Override
                    public void onDataSuccess(ResultBean data) {
                    }
                };
                httpCallbackDecode.setShowTs(true);
                httpCallbackDecode.setLoadingCancel(false);
                RxVolley.post(AppApi.buildUrl("sms/send"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
            }
            // The seconds left are stored in the button's tag, and each tick reads the tag and
            // recurses with one less. Starting at 60, the button shows "60秒" and so on down to
            // "1秒", then "获取验证码", and becomes clickable again at 0.
            private void startCountdown(int time) {
                // The tag is written before the branch, so the delayed runnable always reads the
                // value that this call displayed.
                tvGetCode.setTag(time);
                if (time <= 0) {
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setClickable(true);
                } else {
                    tvGetCode.setClickable(false);
                    tvGetCode.setText(time + "秒");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int time = (int) tvGetCode.getTag();
                            startCountdown(time - 1);
                        }
                    }, 1000);
                }
            }
        });
        /*****取消****/
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        /*****确认****/
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String verifyCode = editVerify.getText().toString().trim();
                // The code is trimmed first, so input that is only spaces counts as empty and no
                // request is sent.
                if (TextUtils.isEmpty(verifyCode)) {
                    T.show(getContext(), "请输入验证码");
                } else {
                    //提交验证码
                    submitVerifyCode(verifyCode);
                }
            }
            private void submitVerifyCode(String verifyCode) {
                // The check uses the same phone that received the code.
                VerifySmsCodeRequestBean verifyBean = new VerifySmsCodeRequestBean(phone,verifyCode);
                HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(verifyBean));
                HttpCallbackDecode<Object> callbackVerify = new
                        HttpCallbackDecode<Object>(getContext(),build.getAuthkey()) {

                    @Override
                    public void onDataSuccess(Object data) {
                        // Only a verified code leads to commitExchange. The dialog is closed
                        // first, so the exchange's loading view is not covered by it.
                        confirmDialog.dismiss();
                        commitExchange();
                    }
                    @Override
                    public void onFailure(String errno, String msg) {
                        super.onFailure(errno, msg);
                        T.show(SwitchGameBottomSheetDialogFragment.this.getContext(), msg);
                    }
                };
                callbackVerify.setShowTs(false);
                callbackVerify.setLoadingCancel(true);
                callbackVerify.setShowLoading(false);
                RxVolley.post(AppApi.buildUrl("sms/verify"), build.getHttpParams(), callbackVerify);
            }
        });
    }
    /**
     * 提交兑换信息
     */
    private void commitExchange() {
        //拼接所有选中id
        String paramId = "";
        // Joins the ids with commas and no trailing comma: ids "a", "b", "c" give "a,b,c", and one
        // id gives it alone. The OK button guarantees at least one id.
        for (int i = 0;i<selectedIds.size();i++){
            if (i == selectedIds.size()-1){
                paramId += selectedIds.get(i);
            }else {
                paramId += selectedIds.get(i)+",";
            }
        }
        Log.e("SwitchGameBottomSheetDi", "小号集合: "+paramId);
        // The request pairs the game id with the comma-joined id string.
        SwitchGameCommitRequestBean requestBean = new SwitchGameCommitRequestBean(gameId,paramId);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(getContext(),
                paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                confirmDialog.dismiss();
                //提交成功,刷新当前界面
                Log.e("SwitchGameBottomSheetDi", "兑换问题: 兑换成功");
                Toast.makeText(SwitchGameBottomSheetDialogFragment.this.getContext(),"兑换成功",Toast.LENGTH_SHORT).show();
                // The host refreshes its own screen through this callback; the sheet itself stays
                // open.
                refreshListener.onExchangeDone();
            }

            @Override
            public void onFailure(String errno, String msg) {
                super.onFailure(errno, msg);
                Log.e("SwitchGameBottomSheetDi", "兑换问题: 兑换失败");
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("TransferGame/exchangePoints"), paramsBuild.getHttpParams(), httpCallbackDecode);

    }

    /**
     * 获取当前游戏的可转小号列表
     */
    private void loadAccounts(){
        // Cleared before the request so a reload cannot add duplicate entries to accountList.
        accountList.clear();
        // Throws NumberFormatException if gameId is not a decimal integer.
        SwitchSelectSmallAccountRequestBean requestBean = new SwitchSelectSmallAccountRequestBean(Integer.parseInt(gameId));
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<SwitchSelectSmallAccountResultBean> httpCallbackDecode = new HttpCallbackDecode<SwitchSelectSmallAccountResultBean>(getContext(),
                paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SwitchSelectSmallAccountResultBean data) {
                Log.e("SwitchGameBottomSheetDi", "小号列表: "+(data == null ? "":data.toString()));
                if (data!=null && data.getList()!=null){
                     if (data.getList().size()>0){
                         //遍历复制默认选中状态为false
                         for (int i = 0;i<data.getList().size();i++){
                             // Every fetched account starts unselected, matching the empty
                             // selectedIds and zero total at creation.
                             data.getList().get(i).setStatus(false);
                         }
                         accountList.addAll(data.getList());
                         // Page 1 tells the helper this is the first load, so it fills items
                         // rather than appending to them.
                         refreshHelper.resultLoadData(items,data.getList(),1);
                     }else{
                         // An empty list and a missing list both show the same white empty
                         // placeholder.
                         CommonUtil.showEmpty(1,items,"没有任何小号哦",R.color.white,refreshHelper);
                     }
                }else{
                    CommonUtil.showEmpty(1,items,"没有任何小号哦",R.color.white,refreshHelper);
                }
            }

            @Override
            public void onFailure(String errno, String msg) {
                super.onFailure(errno, msg);
                Log.e("SwitchGameBottomSheetDi", "小号列表错误信息: "+msg);
                // A request failure shows a load-failed placeholder instead of the empty one.
                CommonUtil.showLoadFailed(1,items,R.color.color_f3f3ff,refreshHelper);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("TransferGame/gameAccountDetail"), paramsBuild.getHttpParams(), httpCallbackDecode);
    }
    /**
     * Implemented by the host; onExchangeDone is called once after the server accepts an exchange.
     */
    public interface SwitchAccountRefrshLisener{
        void onExchangeDone();
    }

    /**
     * 获取BottomSheetDialog的高度
     */
    public static int getDialogHeight(Context context) {
        // Both onCreateView and onStart use this value, so the content view and the sheet frame
        // share one pixel height.
        return dpToPx(context, 650.0F);
    }

    /**
     * 大小单位转换
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero. At density 3.0, 650 dp gives 1950 + 0.5, which becomes 1950;
        // at density 2.75 it gives 1787.5 + 0.5, which becomes 1788. A negative dp subtracts 0.5
        // instead.
        return (int) (scale * dp + (dp >= 0 ? 1 : -1) * 0.5f);
    }
}
