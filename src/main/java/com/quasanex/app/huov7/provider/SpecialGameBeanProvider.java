/*
 * Shows one special-topic entry with its title, cover image and subtitle. A click sends an
 * availability check to the server. Status 1 opens the entry's web detail page. Any other status,
 * or a failed request, shows a toast and posts a MainPageUpdateEvent so the home page refreshes.
 * The click also logs an analytics event with the title after starting the check, whatever its
 * outcome.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.SpecialGameBean;
import com.quasanex.app.huov7.model.SpecialIsOnlineStatusBean;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.client.HttpParams;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class SpecialGameBeanProvider extends ItemViewProvider<SpecialGameBean, SpecialGameBeanProvider.ViewHolder> {
    /**
     * A non-static inner class whose annotated fields ButterKnife fills through the matching
     * ViewHolder_ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.iv_game_cover)
        ImageView iv_game_cover;
        @BindView(com.jisheng.yxq.R.id.tv_game_des)
        TextView tv_game_des;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs in the constructor, so the fields are set before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected SpecialGameBeanProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_special_game, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull SpecialGameBeanProvider.ViewHolder holder, @NonNull SpecialGameBean bean) {
        holder.tv_title_name.setText(bean.getTitle());
        if (bean.getImage() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(bean.getImage())
                    .into(holder.iv_game_cover);
        }
        holder.tv_game_des.setText(bean.getSecondTitle());
        // The listener is replaced on every bind so it captures the bean now shown in this
        // recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测是否已经下线
                checkDetailAndOpen(v.getContext(), bean);
                AddMobClickUtill.onSpecialGameClick(bean.getTitle());
            }
        });
    }

    private void checkDetailAndOpen(Context context, SpecialGameBean specialGameBean) {
        HttpParams params = AppApi.createParams("specialTopic/gotoDetailCheck");
        // The server looks the entry up by its id.
        params.put("id", specialGameBean.getId());
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("specialTopic/gotoDetailCheck"), new HttpJsonCallBackDialog<SpecialIsOnlineStatusBean>() {
                    @Override
                    public void onDataSuccess(SpecialIsOnlineStatusBean data) {
                        // Status 1 means the entry is still online.
                        if (data.getData().getStatus() == 1) {
                            //没有下线可以打开
                            openWebDetail(context, specialGameBean);
                        } else {
                            //已经下线了给提示
                            T.show(context, "此专题已删除，系统将自动刷新首页");
                            EventBus.getDefault().post(new MainPageUpdateEvent(true));
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg, String oriInfo) {
                        // A failed request is handled exactly like an offline entry.
                        T.show(context, "此专题已删除，系统将自动刷新首页");
                        EventBus.getDefault().post(new MainPageUpdateEvent(true));
                    }
                });
    }

    /**
     * 打开detail页面
     */
    private void openWebDetail(Context context, SpecialGameBean bean) {
        // Builds the request body from a WebRequestBean carrying only the entry id, serialises it
        // to JSON, and passes its URL-param string to the web screen.
        WebRequestBean webRequestBean = new WebRequestBean();
        webRequestBean.setId(bean.getId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson()
                .toJson(webRequestBean));
        // The bean's relative url is expanded to a full v8 URL; an empty result returns without
        // opening anything.
        String url = AppApi.buildUrlV8(bean.getUrl());
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // 直接跳转到 huodongWeb 界面
            AppApi.sourceName = bean.getTitle();
            HuodongWebActivity.start(
                    context, false, false, url,
                    httpParamsBuild.getHttpParams().getUrlParams().toString(),
                    bean.getId());
        } catch (Exception e) {
        }
    }

}
