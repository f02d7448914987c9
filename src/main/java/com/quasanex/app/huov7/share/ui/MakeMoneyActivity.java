/*
 * Hosts MainMakeMoneyFragment under a transparent title bar whose right-side label opens
 * CommRecordActivity. setupViews styles the title bar and places a new fragment in the fl
 * container. It runs from onCreate and again when a result arrives with code 200, while result
 * code 1002 closes the screen. Leaving through the back key or the back image posts a NewTaskEvent
 * on the default EventBus.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.share.ui.fragment.MainMakeMoneyFragment;
import com.quasanex.app.huov7.task.model.NewTaskEvent;
import com.quasanex.app.huov7.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class MakeMoneyActivity extends ImmerseActivity {

    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.jisheng.yxq.R.id.tv_titleRight)
    TextView tv_titleRight;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;

    /**
     * Launches this screen with an explicit intent and no extras.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, MakeMoneyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);

        // Binding has to follow setContentView, and setupViews reads the bound fields, so it must
        // run after binding.
        ButterKnife.bind(this);


        setupViews();
    }

    private void setupViews() {

        tvTitleName.setText("分享好友");
        tv_titleRight.setVisibility(View.VISIBLE);
        tv_titleRight.setText("查看奖励");
        // The label is drawn as a small pill: 11sp text on a drawable background, with 10dp
        // horizontal and 2dp vertical padding, each dp value converted to pixels for this screen.
        tv_titleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv_titleRight.setBackgroundResource(R.drawable.shape_title_right_bg);
        tv_titleRight.setPadding(BaseAppUtil.dpToPx(this,10.0F), BaseAppUtil.dpToPx(this,2.0F), BaseAppUtil.dpToPx(this,10.0F), BaseAppUtil.dpToPx(this,2.0F));
        huoSdkRlTitle.setBackgroundColor(getResources().getColor(R.color.tranparent));


        Fragment mainFrament = MainMakeMoneyFragment.newInstance();

        // Because this uses replace rather than add, a repeat call from onActivityResult swaps in
        // a fresh fragment instead of stacking a second one in fl.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl, mainFrament).commit();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(MakeMoneyActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "resultCode=" + resultCode);

        // Integer.parseInt("1002") yields 1002. A result of 1002 closes this screen, 200 rebuilds
        // the title bar and fragment, and any other code is only logged.
        if (resultCode == Integer.parseInt("1002")) {
            finish();
        } else if (resultCode == 200) {
            setupViews();
        }
    }

    @Override
    public void onBackPressed() {
        // This posts after the default back handling, whereas the back image posts before finish;
        // both exit paths post the same event.
        super.onBackPressed();
        EventBus.getDefault().post(new NewTaskEvent());

    }

    @OnClick({com.jisheng.yxq.R.id.iv_titleLeft, com.jisheng.yxq.R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.jisheng.yxq.R.id.iv_titleLeft:
                EventBus.getDefault().post(new NewTaskEvent());
                finish();
                break;
            case com.jisheng.yxq.R.id.tv_titleRight://查看赚取记录

                CommRecordActivity.start(mContext, 1);
                break;
        }
    }
}
