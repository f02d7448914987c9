/*
 * Shows the recharge-card gift bags in a pull-to-refresh list. onCreate wires the RecyclerView, a
 * MultiTypeAdapter over the shared items and the refresh helper, then starts a refresh. The helper
 * calls getPageData. Its answer either fills items through the helper or, through CommonUtil,
 * shows an empty or load-failed row. GiftBagProvider draws each gift bag and EmptyProvider the
 * placeholder row.
 */
package com.quasanex.app.huov7.activitesGiftBag.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.welfarecenter.model.GiftBagWelfareBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The gift bags of the welfare centre's recharge-card activity: every game with its card, opened
 * from a card of the welfare centre's gift-bag row (WelfareCenter/gameRechargeCardList).
 */
public class ActivitesGiftBagActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Holds the adapter set in onCreate and is what getPageData reports each result to.
     */
    BaseRefreshLayout refreshHelper;
    /**
     * The one list the adapter shows. The helper and CommonUtil change it in place, and the field
     * is final, so the adapter never loses it.
     */
    final Items items = new Items();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivitesGiftBagActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and gift-bag row come from this package's R, while the title bar, refresh
        // layout, list and some row ids come from com.jisheng.yxq.R; a moved id must be looked up
        // in the right one.
        setContentView(R.layout.activity_my_played_game);
        ((TextView) findViewById(com.jisheng.yxq.R.id.tv_titleName)).setText("活动礼包");
        findViewById(com.jisheng.yxq.R.id.iv_titleLeft).setOnClickListener(v -> finish());
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(com.jisheng.yxq.R.id.swrefresh));
        RecyclerView recyclerView = findViewById(com.jisheng.yxq.R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Each row type is registered by its bean class. The EmptyBean provider also gets the
        // refresh helper, for the placeholder row.
        adapter.register(GiftBagWelfareBean.WelfareCenterGiftBagItembean.class, new GiftBagProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Called only after the adapter and listener are set, so this first load reaches
        // getPageData and its rows can be drawn.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(int page) {
        NetRequest request = NetRequest.of(this);
        request.setParams(AppApi.createParams("WelfareCenter/gameRechargeCardList"));
        request.request(AppApi.buildUrl("WelfareCenter/gameRechargeCardList"), new HttpJsonCallBackDialog<GiftBagWelfareBean>() {
            @Override
            public void onDataSuccess(GiftBagWelfareBean data) {
                // A null answer is treated like an answer with no list.
                List<GiftBagWelfareBean.WelfareCenterGiftBagItembean> bags = data == null ? null : data.getData();
                // Null and empty both lead to the empty row; only a list with at least one gift
                // bag goes through resultLoadData.
                if (bags != null && bags.size() > 0) {
                    refreshHelper.resultLoadData(items, bags, 1);
                } else {
                    CommonUtil.showEmpty(items, "暂无活动礼包", refreshHelper);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String json) {
                // A failed request shows the load-failed row through CommonUtil, whatever the list
                // held before.
                CommonUtil.showLoadFailed(items, refreshHelper);
            }
        });
    }

    /** One game's gift bag: the game, its card and what the card gives. */
    static class GiftBagProvider extends ItemViewProvider<GiftBagWelfareBean.WelfareCenterGiftBagItembean, GiftBagProvider.ViewHolder> {
        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_welfare_center_giftbag_layout, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GiftBagWelfareBean.WelfareCenterGiftBagItembean item) {
            GlideUtils.loadImage(holder.iconView, item.getIcon(), R.mipmap.ic_launcher);
            holder.nameText.setText(item.getGameName());
            // The category line depends on how many categories there are: none hides the line, one
            // is shown alone, and two or more show only the first two.
            List<String> types = item.getGameClassifyList();
            if (types == null || types.isEmpty()) {
                holder.typeText.setVisibility(View.GONE);
            } else {
                // Set back to visible because a recycled row may have been hidden for a game with
                // no categories.
                holder.typeText.setVisibility(View.VISIBLE);
                // For a list such as [a, b, c], the text is a, then a fixed separator character,
                // then b; c is dropped.
                holder.typeText.setText(types.size() == 1 ? types.get(0) : types.get(0) + "\u00b7" + types.get(1));
            }
            // The count is formatted by CommonUtil and followed by a fixed suffix.
            holder.playerCountText.setText(CommonUtil.formatCount(item.getPlayerCount()) + "\u4eba\u5728\u73a9");
            holder.cardText.setText(item.getCardName());
            holder.contentText.setText(item.getContent());
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView iconView;
            final TextView nameText;
            final TextView typeText;
            final TextView playerCountText;
            final TextView cardText;
            final TextView contentText;

            /**
             * Ids are taken from both R classes, matching the mixed layout named in
             * onCreateViewHolder.
             */
            ViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_head_img);
                nameText = itemView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
                typeText = itemView.findViewById(R.id.tv_game_type);
                playerCountText = itemView.findViewById(com.jisheng.yxq.R.id.tv_played_count);
                cardText = itemView.findViewById(R.id.tv_card);
                contentText = itemView.findViewById(R.id.tv_content);
                // this screen is where the welfare centre's "check" leads
                itemView.findViewById(R.id.tv_check).setVisibility(View.GONE);
            }
        }
    }
}
