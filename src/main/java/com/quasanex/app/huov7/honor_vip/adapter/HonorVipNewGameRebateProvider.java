/*
 * Renders one NewGameRebateBean as a row of a multitype list and lets the user take its rebate.
 * onBindViewHolder fills the icon, name, platform badge, recharge and rebate texts and the
 * deadline, and marks the action once the rebate is taken. A tap on the action calls takeRebate,
 * which posts the game id as JSON to gloryVip/takeNewGameRebate. On a status of 1 it toasts the
 * credited amount and posts UpdateNewGameRebateEvent on the default EventBus.
 */
package com.quasanex.app.huov7.honor_vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.databinding.ItemHonorVipNewgameRebateBinding;
import com.quasanex.app.huov7.honor_vip.model.NewGameRebateBean;
import com.quasanex.app.huov7.honor_vip.model.TakeNewGameRebateRequestBean;
import com.quasanex.app.huov7.honor_vip.model.UpdateNewGameRebateEvent;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One new game of the honour VIP rebate: the game, its recharge so far, the rebate and until when
 * it can be taken. The action takes the rebate; on success UpdateNewGameRebateEvent reloads the
 * list.
 */
public class HonorVipNewGameRebateProvider extends ItemViewProvider<NewGameRebateBean, HonorVipNewGameRebateProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(ItemHonorVipNewgameRebateBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameRebateBean bean) {
        ItemHonorVipNewgameRebateBinding binding = holder.binding;
        GlideUtils.loadImage(binding.gameIcon, bean.getIcon(), R.mipmap.default_icon_2);
        binding.gameName.setText(bean.getGameName());
        // Only Android (3) and iOS (4) have an icon.
        if (bean.getPlatformType() == 3) {
            binding.platformType.setVisibility(View.VISIBLE);
            binding.platformType.setImageResource(R.mipmap.android_type_icon);
        } else if (bean.getPlatformType() == 4) {
            binding.platformType.setVisibility(View.VISIBLE);
            binding.platformType.setImageResource(R.mipmap.ios_type_icon);
        } else {
            binding.platformType.setVisibility(View.GONE);
        }
        // The amounts are strings, so they are shown exactly as received; for example, "300" gives
        // "累计充值300元".
        binding.totalRechargeAmount.setText("累计充值" + bean.getTotalRechargeAmount() + "元");
        binding.rebateCount.setText("返利" + bean.getRebateAmount() + "平台币");
        // endTime is in seconds.
        binding.rebateEndTime.setText("领取截止" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(bean.getEndTime() * 1000L)));
        // A taken rebate shows "已领取" with the action disabled, so it cannot be requested again
        // from this row.
        binding.rebateAction.setText(bean.isTook() ? "已领取" : "领取");
        binding.rebateAction.setEnabled(!bean.isTook());
        // The listener is set again on each bind so that a reused holder acts on its current bean.
        binding.rebateAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    takeRebate(v.getContext(), bean);
                }
            }
        });
    }

    /**
     * Sends one take request for the bean's game; the answer arrives later in the callback, which
     * uses the given context for its toasts.
     */
    private void takeRebate(final Context context, NewGameRebateBean bean) {
        // The same HttpParamsBuild supplies both the posted params and the authkey the callback
        // decodes with.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new TakeNewGameRebateRequestBean(bean.getGameId())));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Only a non-null answer with status 1 counts as success; a null answer or any
                // other status shows "领取失败".
                if (data != null && data.getStatus() == 1) {
                    T.show(context, bean.getRebateAmount() + "平台币已入账");
                    // The bean's took flag is not changed here, so the row keeps its enabled
                    // action until it is bound to new data.
                    EventBus.getDefault().post(new UpdateNewGameRebateEvent());
                } else {
                    T.show(context, "领取失败");
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("gloryVip/takeNewGameRebate"), httpParamsBuild.getHttpParams(), callback);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemHonorVipNewgameRebateBinding binding;

        ViewHolder(ItemHonorVipNewgameRebateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
