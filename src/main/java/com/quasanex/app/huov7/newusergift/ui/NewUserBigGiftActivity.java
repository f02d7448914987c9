/*
 * Runs a screen that tracks progress toward a new-user big gift. loadGiftDetail posts to
 * "freshman/giftTaskDetail" and, on success, refills the two task lists that the adapters share
 * and sets the claim button, score, task counter and either the progress view or the button.
 * Tapping a task's score action calls getTaskScore, which posts the task key, reloads the detail
 * and then shows one of two score dialogs. The claim button posts to "freshman/getGiftTaskAward"
 * and greys itself on success. The detail reloads in onRestart, so work done on screens launched
 * from here shows on return.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.model.BigGiftResultBean;
import com.quasanex.app.huov7.newusergift.model.BigGift_bounsResultBean;
import com.quasanex.app.huov7.newusergift.model.BigGiftdayListBean;
import com.quasanex.app.huov7.newusergift.model.BigGifttotalListBean;
import com.quasanex.app.huov7.newusergift.model.GetScoreBean;
import com.quasanex.app.huov7.newusergift.provider.NewUserBigGiftMissionAdapter;
import com.quasanex.app.huov7.newusergift.provider.NewUserBigGiftMoreMissionAdapter;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity;
import com.quasanex.app.huov7.ui.SigninNewActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.log.SP;

import java.util.ArrayList;
import java.util.Timer;

public class NewUserBigGiftActivity extends ImmerseActivity {

    RecyclerView missionRecyclerView;
    RecyclerView moreMissionRecyclerView;
    NewUserBigGiftMissionAdapter missionAdapter;
    NewUserBigGiftMoreMissionAdapter moreMissionAdapter;

    LinearLayout recordLayout;
    LinearLayout contentLayout;
    LinearLayout backLayout;
    LinearLayout giftLayout;
    LinearLayout progressLayout;
    ProgressBar progressBar;
    TextView progressValueText;
    TextView progressText;
    TextView missionNumText;
    TextView scoreText;
    TextView timeText;

    TextView getGiftButton;

    /**
     * Only one countdown runs at a time: updateProgress cancels the previous one before it creates
     * a new one, and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;

    /**
     * The adapters receive these same list instances in initViews, so loadGiftDetail clears and
     * refills them in place; assigning new lists would leave the adapters showing the old data.
     */
    ArrayList<BigGiftdayListBean> dayTasks = new ArrayList<>();
    ArrayList<BigGifttotalListBean> totalTasks = new ArrayList<>();

    private final Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_new_user_big_gift );
        // initViews has to run first because the detail callback writes into the views and calls
        // the adapters that it assigns.
        initViews();
        loadGiftDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Cancelling here stops ticks from writing into timeText after the screen is gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This reload picks up tasks finished elsewhere, such as on the sign-in screen opened from
        // a day task.
        loadGiftDetail();
    }

    /**
     * Posts an empty BaseRequestBean as JSON. On success it records the event and switches the
     * button to its grey claimed look; on failure it shows the server's error text as a toast.
     */
    private void claimTaskAward(){
        BaseRequestBean  baseRequestBean = new BaseRequestBean();
        // HttpParamsBuild produces both the POST parameters and the auth key that the decoding
        // callback is built with, so both must come from the same instance.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild( GsonUtil.getGson().toJson( baseRequestBean ) );
        HttpCallbackDecode<Object> http = new HttpCallbackDecode<Object>(
                context, httpParamsBuild.getAuthkey(),true ) {
            @Override
            public void onDataSuccess(Object obj, String ts, String desc) {
                super.onDataSuccess( obj, ts, desc );
                AddMobClickUtill.onBigGiftTaken();

                getGiftButton.setText("已领取");
                getGiftButton.setTextColor(Color.parseColor("#FF999999"));
                getGiftButton.setBackground(context.getResources().getDrawable(R.drawable.new_user_big_gift_take_gray));
                com.game.sdk.log.T.show( context, "领取成功" );

            }

            // The three-argument onDataSuccess does the work for this request; this overload is
            // left empty.
            @Override
            public void onDataSuccess(Object obj) {
            }

            @Override
            public void onFailure(String errno, String error) {
                com.game.sdk.log.T.show( context, error );
            }
        };
        // The callback flags are set before RxVolley.post so they are in effect when the request
        // starts.
        http.setShowTs( false );
        http.setLoadingCancel( false );
        http.setShowLoading( true );
        RxVolley.post( AppApi.buildUrl(  "freshman/getGiftTaskAward" ),
                httpParamsBuild.getHttpParams(), http );
    }

    private void loadGiftDetail(){
        BaseRequestBean  baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild( GsonUtil.getGson().toJson( baseRequestBean ) );
        HttpCallbackDecode<BigGiftResultBean> http = new HttpCallbackDecode<BigGiftResultBean>(
                context, httpParamsBuild.getAuthkey(),true ) {
            @Override
            public void onDataSuccess(BigGiftResultBean data, String ts, String desc) {
                super.onDataSuccess( data, ts, desc );
                String s = "128大礼包详情："+data;
                // The lists are cleared on every successful reply, so a reload replaces the rows
                // rather than appending to them.
                dayTasks.clear();
                totalTasks.clear();

                if (data != null){
                    // isTook sets only the button's text, colours and enabled state. Visibility is
                    // set afterwards by the percent check and overrides the visibility set here:
                    // with took true and percent 50, the button is hidden again and the progress
                    // view is shown.
                    if (data.isTook()){
                        getGiftButton.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        getGiftButton.setText("已领取");
                        getGiftButton.setTextColor(Color.parseColor("#FF999999"));
                        getGiftButton.setBackground(context.getResources().getDrawable(R.drawable.new_user_big_gift_take_gray));
                        getGiftButton.setEnabled(false);
                    } else {
                        getGiftButton.setText("点击领取");
                        getGiftButton.setTextColor(Color.parseColor("#FFA04220"));
                        getGiftButton.setBackground(context.getResources().getDrawable(R.drawable.new_user_big_gift_take));
                        getGiftButton.setEnabled(true);
                    }
                    // Only exactly 100 shows the button. Any other value, for example 99, shows
                    // the progress view and starts the countdown through updateProgress.
                    if (data.getPercent() == 100){
                        getGiftButton.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    } else {
                        getGiftButton.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        updateProgress(data);
                    }

                    scoreText.setText(""+data.getScore());
                    // Renders as completed over total, for example "3/8".
                    missionNumText.setText(data.getTaskCountCompleted() + "/" + data.getTaskCount());

                    dayTasks.addAll(data.getDayTaskList());
                    totalTasks.addAll(data.getTotalTaskList());

                    // The adapters are notified only after both lists have been refilled, so each
                    // list redraws once with complete data.
                    missionAdapter.notifyDataSetChanged();
                    moreMissionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDataSuccess(BigGiftResultBean data) {
            }

            @Override
            public void onFailure(String errno, String error) {
                com.game.sdk.log.T.show( context, error );
            }
        };
        http.setShowTs( false );
        http.setLoadingCancel( false );
        http.setShowLoading( true );
        RxVolley.post( AppApi.buildUrl(  "freshman/giftTaskDetail" ),
                httpParamsBuild.getHttpParams(), http );
    }

    @SuppressLint("HandlerLeak")
    private void initViews() {

        getGiftButton = findViewById(R.id.tv_get_big_gift);
        // Every tap posts a claim request; whether taps arrive depends on the enabled state that
        // loadGiftDetail sets.
        getGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                claimTaskAward();
            }
        });

        missionNumText = findViewById(R.id.tv_mission_num);
        scoreText = findViewById(R.id.tv_score);

        timeText = findViewById( com.jisheng.yxq.R.id.tv_time );
        progressLayout = findViewById( R.id.ll_progress_view );
        progressValueText = findViewById( R.id.progesss_value1 );
        progressText = findViewById( com.jisheng.yxq.R.id.tv_progress );
        progressBar = findViewById( R.id.progressbar );


        giftLayout = findViewById( R.id.ll_gift );
        giftLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewUserGiftActivity.start( context ,true);
            }
        } );
        backLayout = findViewById( R.id.ll_back );
        backLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );
        recordLayout = findViewById( R.id.ll_record );
        recordLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewUserGiftRecordMainActivity.start( context );
            }
        } );
        contentLayout = findViewById( R.id.ll_content );
        contentLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SnatchTreasureRuleActivity.start(context,"新人权益说明", "https://static.gamebox.example/public/freshman_agreementv2.html");
            }
        } );

        missionRecyclerView = findViewById(R.id.rl_list);
        missionAdapter = new NewUserBigGiftMissionAdapter(dayTasks);
        // Vertical scrolling is turned off in this layout manager, so the list itself never
        // scrolls.
        LinearLayoutManager missionLayoutManager = new LinearLayoutManager(context)
        {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        missionRecyclerView.setLayoutManager(missionLayoutManager);
        missionRecyclerView.setAdapter(missionAdapter);
        // Score actions go straight to getTaskScore. The sign-in action only opens the sign-in
        // screen, and its result is picked up by the reload in onRestart.
        missionAdapter.setOnClickListener(new NewUserBigGiftMissionAdapter.OnClickLisener() {
            @Override
            public void onGetScore(String taskKey) {
                getTaskScore(taskKey);
            }

            @Override
            public void onSignIn(String taskKey) {
                SigninNewActivity.launch(context);

            }
        });

        moreMissionRecyclerView = findViewById(R.id.rl_list_more);
        moreMissionAdapter = new NewUserBigGiftMoreMissionAdapter(totalTasks);
        LinearLayoutManager moreMissionLayoutManager = new LinearLayoutManager(context)
        {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        moreMissionRecyclerView.setLayoutManager(moreMissionLayoutManager);
        moreMissionRecyclerView.setAdapter(moreMissionAdapter);
        // The longer-term task list offers only the score action, which follows the same
        // getTaskScore path as the day tasks.
        moreMissionAdapter.setOnClickListener(new NewUserBigGiftMoreMissionAdapter.OnClickLisener() {
            @Override
            public void onGetScore(String taskKey) {
                getTaskScore(taskKey);
            }
        });

    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent( this );
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Positions the percent label along the bar as 30 dp plus progress times 1.85 dp, converted to
     * pixels; progress 40 gives 30 + 74 = 104 dp. It reads progressBar.getProgress(), so
     * setProgress has to be called first.
     */
    public void updateProgressMargin() {
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) progressValueText.getLayoutParams();
        int leftMargin = progressBar.getProgress();
        int dp_30 = BaseAppUtil.dpToPx( context, 30.0F );
        int margin_up = BaseAppUtil.dpToPx( context, (leftMargin * 1.85f) );
        //设置外边距,参数为像素值
        margin.leftMargin = dp_30 + margin_up;
        progressValueText.setLayoutParams( margin );
    }

    /**
     * Used when a score claim also raised the gift percentage. It shows the points earned and the
     * rise, for example "5%". Neither close nor OK does anything beyond dismissing.
     */
    private void showScoreProgressDialog(BigGift_bounsResultBean data) {
        View dialogView = LayoutInflater.from( context ).inflate( R.layout.newuser_score_progress_dialog, null );
        ImageView imageView = dialogView.findViewById( R.id.iv_close );
        TextView okBtn = dialogView.findViewById( R.id.tv_ok );
        TextView contentTv = dialogView.findViewById( R.id.tv_score );
        contentTv.setText("恭喜获得"+data.getScore()+"积分");
        final Dialog dialog = new Dialog( context, R.style.dialog_bg_style );
        TextView progressNum = dialogView.findViewById( R.id.tv_progress_num );
        progressNum.setText(data.getUpPercent()+"%");
        dialog.setContentView( dialogView );
        dialog.setCanceledOnTouchOutside( false );
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window is sized to 280 by 217 dp before show.
        attributes.height = BaseAppUtil.dpToPx( context, 217.0F );
        attributes.width = BaseAppUtil.dpToPx( context, 280.0F );
        dialog.show();
        imageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        } );
        okBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        } );
    }

    /**
     * Used when a score claim did not raise the percentage. It shows only the points earned, in a
     * shorter 280 by 185 dp window.
     */
    private void showScoreDialog(BigGift_bounsResultBean data) {
        View dialogView = LayoutInflater.from( context ).inflate( R.layout.newuser_score_dialog, null );
        ImageView imageView = dialogView.findViewById( R.id.iv_close );
        TextView okBtn = dialogView.findViewById( R.id.tv_ok );
        TextView contentTv = dialogView.findViewById( R.id.tv_content );
        contentTv.setText("恭喜获得"+data.getScore()+"积分");
        final Dialog dialog = new Dialog( context, R.style.dialog_bg_style );
        dialog.setContentView( dialogView );
        dialog.setCanceledOnTouchOutside( false );
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = BaseAppUtil.dpToPx( context, 185.0F );
        attributes.width = BaseAppUtil.dpToPx( context, 280.0F );
        dialog.show();
        imageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        } );
        okBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        } );
    }

    /**
     * Opens this screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent( context, NewUserBigGiftActivity.class );
        context.startActivity( intent );
    }

    /**
     * Wraps the task key in GetScoreBean and posts it to "freshman/getGiftTaskScore". On a
     * non-null reply it first reloads the detail, so the lists and progress refresh, and then
     * picks a dialog by upPercent.
     */
    private void getTaskScore(String key){
        GetScoreBean getScoreBean = new GetScoreBean(key);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild( GsonUtil.getGson().toJson( getScoreBean ) );
        HttpCallbackDecode<BigGift_bounsResultBean> http = new HttpCallbackDecode<BigGift_bounsResultBean>(
                context, httpParamsBuild.getAuthkey(),true ) {
            @Override
            public void onDataSuccess(BigGift_bounsResultBean data, String ts, String desc) {
                super.onDataSuccess( data, ts, desc );
                String s = "领取128奖励:"+data;
                AddMobClickUtill.onBigGiftTaskScore();
                if (data != null){
                    loadGiftDetail();
                    // An upPercent of 0 means the plain points dialog. Any other value, for
                    // example 5, shows the dialog that also displays "5%".
                    if (data.getUpPercent() == 0) {
                        showScoreDialog(data);
                    } else {
                        showScoreProgressDialog(data);
                    }

                }
            }

            @Override
            public void onDataSuccess(BigGift_bounsResultBean data) {
            }

            @Override
            public void onFailure(String errno, String error) {
                com.game.sdk.log.T.show( context, error );
            }
        };
        http.setShowTs( false );
        http.setLoadingCancel( false );
        http.setShowLoading( true );
        RxVolley.post( AppApi.buildUrl(  "freshman/getGiftTaskScore" ),
                httpParamsBuild.getHttpParams(), http );
    }

    /**
     * Called only while percent is below 100. It updates the bar, text and label position,
     * restarts the countdown from the server's remaining time, and may show the one-time opening
     * dialog.
     */
    private void updateProgress(final BigGiftResultBean data ){
        // The bar takes an int, so the percent is truncated toward zero by the cast.
        progressBar.setProgress((int) data.getPercent());
        progressText.setText(data.getPercent()+"%");

        updateProgressMargin();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // remainTime is in seconds and ticks come every 1000 ms; 3725 seconds starts the timer at
        // 3725000 ms.
        countDownTimer = new CountDownTimer(data.getRemainTime()*1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // For 3725000 ms: hours = 1, remainder 125000, minutes = 2, remainder 5000,
                // seconds = 5, shown as "1:2:5" because the parts are not zero-padded.
                long diffHours = millisUntilFinished / (60 * 60 * 1000);
                long diffMinutes = millisUntilFinished - diffHours*(60*60*1000);
                long minutes = diffMinutes / (60 * 1000);
                long diffSeconds =  diffMinutes - minutes * (60 * 1000);
                long seconds = diffSeconds / 1000;

                timeText.setText("结束倒计时："+diffHours+":"+minutes+":"+seconds);

            }

            @Override
            public void onFinish() {

                countDownTimer.cancel();
                // The final text is padded to two digits per part, unlike the tick text.
                timeText.setText("结束倒计时：00:00:00");
            }
        };
        countDownTimer.start();
        // The flag is read on every updateProgress call, so each detail load with percent below
        // 100 can show the dialog until showOpenGiftDialog stores 1.
        int newuserbiggift = SP.getInt("newuserbiggift");
        // the opening dialog is shown only until it has been marked as seen
        if (newuserbiggift == 0){
            showOpenGiftDialog(data.getPercent());
        }
    }

    /**
     * Shows the current progress in the dialog's own bar and label, sized to 280 by 327 dp.
     */
    @SuppressLint("SetTextI18n")
    private void showOpenGiftDialog(float progress) {
        View dialogView = LayoutInflater.from( context ).inflate( R.layout.newuser_openbiggift_dialog, null );
        ImageView imageView = dialogView.findViewById( R.id.iv_close );
        TextView okBtn = dialogView.findViewById( R.id.tv_ok );
        TextView progressNum = dialogView.findViewById( com.jisheng.yxq.R.id.tv_progress );
        final Dialog dialog = new Dialog( context, R.style.dialog_bg_style );
        ProgressBar giftProgressBar = dialogView.findViewById( R.id.progressbar );
        TextView tipTJ = dialogView.findViewById( com.jisheng.yxq.R.id.tv_tip );
        // Html.fromHtml turns the font tags into coloured spans within a single text view.
        tipTJ.setText(Html.fromHtml("<font color=\"#FF555555\">恭喜你即将获得</font><font color=\"#FFFF3535\">88</font><font color=\"#FF555555\">大红包啦！</font>"));
        giftProgressBar.setProgress( (int) progress );
        // progress is a float, so the label reads for example "40.0%", while the bar above gets
        // the truncated 40.
        progressNum.setText(progress+"%");
        dialog.setContentView( dialogView );
        dialog.setCanceledOnTouchOutside( false );
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = BaseAppUtil.dpToPx( context, 327.0F );
        attributes.width = BaseAppUtil.dpToPx( context, 280.0F );
        dialog.show();
        // The flag is written right after show, so even if the dialog is then closed, later
        // updateProgress calls read 1 and skip it.
        SP.putInt( "newuserbiggift",1 ).commit();
        imageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        } );
        okBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        } );

    }
}
