/*
 * Shows a bottom sheet for one game's icon, name, count, point value and platform badge, and on
 * confirm posts a redeem request for that game's id. The constructor stores the data and the
 * refresh listener; onCreate, onCreateDialog and onCreateView set the style, window and a fixed
 * 350dp height; onStart finds the sheet container, expands it and closes it when dragged down to
 * collapsed. onViewCreated binds the views and calls populateViews, which wires the confirm button
 * to redeemGame. The server callback shows a toast and dismisses the sheet, and only a success
 * calls the listener's onRefresh so the caller can reload.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameRecyclerCommitRequestBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kymjs.rxvolley.RxVolley;

import java.text.DecimalFormat;

public class RecyclerSwitchBottomSheetDialogFragment extends BottomSheetDialogFragment{

    ImageView gameIcon;
    TextView nameText;
    TextView countText;
    TextView firstText;
    TextView secondText;
    TextView pointView;
    TextView confirmButton;
    ImageView closeButton;
    ImageView platformIcon;

    String iconUrl;
    String gameName;
    String count;
    String point;
    int platformType;

    private String gameId;

    /**
     * Called only after a successful redemption; the null check in onCreate closes the sheet
     * before it could be used without one.
     */
    SwitchRecyclerAccountRefrshLisener refreshListener;

    /**
     * The system makes the sheet again this way when it rebuilds the screen; the sheet then closes,
     * as the data and the listener it was given are gone.
     */
    public RecyclerSwitchBottomSheetDialogFragment() {
    }

    /**
     * Stores the values shown in the sheet; point fills three text views, and platformType picks
     * the badge in populateViews.
     */
    public RecyclerSwitchBottomSheetDialogFragment(String gameId,String url, String gameName,String count, String point, int platformType,  SwitchRecyclerAccountRefrshLisener refreshListener) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        this.iconUrl = url;
        this.gameName = gameName;
        this.count = count;
        this.point = point;
        this.platformType = platformType;
        this.gameId = gameId;

        this.refreshListener = refreshListener;
    }

    private BottomSheetBehavior<FrameLayout> sheetBehavior;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.ActionSheetDialogStyle_dark);
        // When the no-argument constructor was used, no listener or data exists, so the sheet
        // closes instead of showing empty fields.
        if (refreshListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Keeps the window from resizing or moving when a soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_recycler_switch_game, container, false);

        // Sizes the content to the same 350dp that onStart gives the sheet container, so the two
        // heights agree.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getSheetHeight(getActivity()));
        rootView.setLayoutParams(layoutParams);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any callbacks still queued on the handler so none run after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取真正的view 高度也在这里
        FrameLayout bottomSheet = ((BottomSheetDialog)getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getSheetHeight(getContext());
            sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Opening fully expanded shows the whole 350dp at once; together with the callback
            // below, dragging the sheet down to collapsed closes it rather than leaving it half
            // shown.
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        //当 bottom sheet 折叠的时候关闭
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
        platformIcon = view.findViewById(R.id.iv_platform_type);
        nameText = view.findViewById(com.jisheng.yxq.R.id.tv_game_name);
        countText = view.findViewById(R.id.tv_num);
        firstText = view.findViewById(R.id.tv_first);
        secondText = view.findViewById(R.id.tv_second);
        pointView = view.findViewById(R.id.game_point);
        confirmButton = view.findViewById(R.id.tv_ok);


        closeButton = view.findViewById(R.id.iv_close);

        // The point text goes here and again into firstText and secondText in populateViews.
        pointView.setText(point);

        closeButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        } );

        populateViews();
    }



    /**
     * 获取sheet 的高度
     *
     * @param context
     * @return
     */
    public static int getSheetHeight(Context context) {
        // 350dp becomes pixels through dpToPx; at density 3.0 that is 1050 px.
        return dpToPx(context, 350);
    }

    private void populateViews() {
        firstText.setText(point);
        secondText.setText(point);
        nameText.setText(gameName);
        countText.setText(count);
        GlideUtils.loadRoundImage(gameIcon, iconUrl, R.mipmap.default_icon_2, 10);


        // Type 3 shows the Android badge and 4 the iOS badge; any other value leaves the badge
        // without a background.
        if(platformType == 3){
            platformIcon.setBackground(getContext().getResources().getDrawable(R.mipmap.android_type_icon));

        }else if(platformType == 4){
            platformIcon.setBackground((getContext().getResources().getDrawable(R.mipmap.ios_type_icon)));
        }


        confirmButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips clicks that come too fast after the last one, so one tap cannot send the
                // redeem request twice.
                if(!CommonUtil.isFastDoubleClick()){
                    redeemGame();
                }
            }
        } );
    }

    private void redeemGame(){
        // The request body is the bean holding gameId turned into JSON; HttpParamsBuild wraps it
        // and provides the auth key the callback needs to decode the reply.
        SwitchGameRecyclerCommitRequestBean switchAddAccountCommitRequestBean = new SwitchGameRecyclerCommitRequestBean(gameId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(switchAddAccountCommitRequestBean));

        HttpCallbackDecode<Object> stringHttpCallbackDecode = new HttpCallbackDecode<Object>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                Log.e( "SwitchGameBottomSheetDi", "兑换问题: 兑换成功" );
                Toast.makeText( RecyclerSwitchBottomSheetDialogFragment.this.getContext(), msg, Toast.LENGTH_SHORT ).show();
                refreshListener.onRefresh();
                RecyclerSwitchBottomSheetDialogFragment.this.dismiss();
            }

            @Override
            public void onDataSuccess(Object d) {

            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure also closes the sheet after showing the server's message, so a retry
                // means opening the sheet again.
                super.onFailure(code, msg);
                Toast.makeText(RecyclerSwitchBottomSheetDialogFragment.this.getContext(), msg, Toast.LENGTH_SHORT).show();
                Log.e( "SwitchGameBottomSheetDi", "兑换问题: 兑换失败" );
                RecyclerSwitchBottomSheetDialogFragment.this.dismiss();

            }
        };

        stringHttpCallbackDecode.setShowTs(true);
        // The loading indicator cannot be cancelled, so the user waits for the reply before doing
        // anything else.
        stringHttpCallbackDecode.setLoadingCancel(false);
        stringHttpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("TransferGame/transferGameRedeem"), httpParamsBuild.getHttpParams(), stringHttpCallbackDecode);
    }

    /**
     * 像素单位换算
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 toward the sign before the int cast truncates, rounding to the nearest pixel;
        // 350dp at density 2.625 gives 918.75 + 0.5 = 919.25, which becomes 919.
        return (int) (scaledDensity * dpValue + (dpValue >= 0 ? 1 : -1) * 0.5f);
    }


    /**
     * No messages are posted to it here; onDestroy clears whatever is queued.
     */
    protected Handler handler = new Handler();


    //用于回调通知更新主界面的
    public interface SwitchRecyclerAccountRefrshLisener {
        void onRefresh();
    }
}
