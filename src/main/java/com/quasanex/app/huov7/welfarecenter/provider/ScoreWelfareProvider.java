/*
 * Binds the score-welfare card. It shows the user's total score, sets which panels are visible,
 * wires each entry to open its screen, and fills a nested vertical list of ScoreDataBean rows. The
 * static ViewHolder looks up every view once, and onBindViewHolder does all the per-item work.
 * Every entry click checks CommonUtil.isFastClick and starts an activity only when that returns
 * false. The treasure and VIP entries also report a tracking event first. The nested list gets a
 * new MultiTypeAdapter on each bind.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;
import com.quasanex.app.huov7.welfarecenter.model.ScoreDataBean;
import com.quasanex.app.huov7.welfarecenter.model.ScoreWelfareBean;
import com.game.sdk.log.L;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreWelfareProvider extends ItemViewProvider<ScoreWelfareBean, ScoreWelfareProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_score_welfare, parent, false);
        return new ViewHolder(view);
    }


    /**
     * SetTextI18n is suppressed because the score text is built by concatenating a fixed prefix
     * with the raw score value.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScoreWelfareBean item) {
        // Debug log of a fixed prefix plus the bean's toString.
        L.debug("\u798f\u5229\u4e2d\u5fc3\u6570\u636e\u5206\u53d1-\u79ef\u5206\u798f\u5229\uff1a"+item.toString());
        // The total score is appended as-is, with no formatting.
        holder.scoreText.setText("\u6211\u7684\u79ef\u5206\uff1a"+item.getTotalScore());
        Context context = holder.itemView.getContext();
        // These visibilities are the same for every item. The treasure panel and the first
        // daily-task panel always hide, while the alternate daily-task panel and the fill
        // container always show.
        holder.treasureRoundLayout.setVisibility(View.GONE);
        holder.dailyTaskRoundLayout.setVisibility(View.GONE);
        holder.dailyTaskRoundLayout1.setVisibility(View.VISIBLE);
        holder.fillContainer.setVisibility(View.VISIBLE);
        // Each listener captures the item view's context, and setOnClickListener replaces whatever
        // listener a previous binding left on the recycled view.
        holder.mallContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    ScoreMallNewActivity.start(context);
                }
            }
        });
        // The treasure entry calls AddMobClickUtill.onSnatchTreasureClick before opening its
        // screen.
        holder.treasureContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    AddMobClickUtill.onSnatchTreasureClick();
                    SnatchTreasureMainActivity.start(context);
                }
            }
        });
        // The hall-task, daily-task and alternate daily-task entries all open the same
        // TaskHallMainActivity.
        holder.hallTaskContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    TaskHallMainActivity.start(context);
                }
            }
        });
        holder.dailyTaskContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    TaskHallMainActivity.start(context);
                }
            }
        });
        holder.dailyTaskRoundLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    TaskHallMainActivity.start(context);
                }
            }
        });
        // The VIP entry calls AddMobClickUtill.onVipCenterClick before opening the VIP center.
        holder.vipContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    AddMobClickUtill.onVipCenterClick();
                    VipCenterNewActivity.start(context);
                }
            }
        });

        // A new LinearLayoutManager is set on every bind; with no orientation given it lays rows
        // out vertically.
        holder.rechargeList.setLayoutManager(
                new LinearLayoutManager(context));
        ArrayList<ScoreDataBean> scoreDataBeans = item.getScoreDataBeans();
        MultiTypeAdapter adapter = new MultiTypeAdapter(scoreDataBeans);
        // ScoreDataBean must be registered before the adapter can bind those rows. The provider
        // gets item.isVip(), so every row in this card shares the same VIP flag.
        adapter.register(ScoreDataBean.class, new ScoreDataBeanProvider(item.isVip()));
        holder.rechargeList.setAdapter(adapter);
    }




    /**
     * Static, so it keeps no reference to the provider; every view lookup happens once per
     * inflated card.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView scoreText;
        LinearLayout mallContainer;
        LinearLayout treasureContainer;
        LinearLayout hallTaskContainer;
        LinearLayout dailyTaskContainer;
        LinearLayout vipContainer;
        RecyclerView rechargeList;
        RoundAngleRelativeLayout treasureRoundLayout;
        /**
         * dailyTaskRoundLayout1 and dailyTaskRoundLayout are separate panels: binding shows the
         * first, hides the second, and gives only the first a click listener.
         */
        RoundAngleRelativeLayout dailyTaskRoundLayout1;
        RoundAngleRelativeLayout dailyTaskRoundLayout;
        LinearLayout fillContainer;

        ViewHolder(View view){
            super(view);
            scoreText = view.findViewById(com.jisheng.yxq.R.id.tv_my_score);
            mallContainer = view.findViewById(R.id.ll_score_mall_container);
            treasureContainer = view.findViewById(R.id.ll_score_treasure_container);
            hallTaskContainer = view.findViewById(R.id.ll_goto_halltask_container);
            dailyTaskContainer = view.findViewById(R.id.ll_daily_task_container);
            vipContainer = view.findViewById(R.id.ll_vip_container);
            rechargeList = view.findViewById(R.id.rlv_recharge);
            treasureRoundLayout = view.findViewById(R.id.rl_score_treasure_container);
            dailyTaskRoundLayout1 = view.findViewById(R.id.rl_daily_task_container_1);
            dailyTaskRoundLayout = view.findViewById(R.id.rl_daily_task_container);
            fillContainer = view.findViewById(R.id.ll_fill_container);
        }
    }
}
