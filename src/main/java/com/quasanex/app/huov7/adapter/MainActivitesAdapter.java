/*
 * Shows a row of special-topic banners, each sized slightly narrower than the screen. Tapping a
 * banner first asks the server whether the topic is still online. If it is, the tap is recorded
 * under a channel-and-slot tag and the topic screen opens. Otherwise, or if the request fails, the
 * user sees a message and an event is posted to refresh the main page.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.SpecialActivitesGameBean;
import com.quasanex.app.huov7.model.SpecialIsOnlineStatusBean;
import com.quasanex.app.huov7.ui.SpecialActivitiesActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivitesAdapter extends RecyclerView.Adapter<MainActivitesAdapter.ViewHolder> {
    List<SpecialActivitesGameBean> activities;

    /**
     * Channel name used to build the click tag and passed on to the topic screen.
     */
    String channel;

    public MainActivitesAdapter(List<SpecialActivitesGameBean> activities, String channel) {
        this.activities = activities;
        this.channel = channel;
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The card width is the screen width minus 55 dp. For example, with a 1080 px screen where
        // 55 dp converts to 165 px, each card is 915 px wide.
        layoutParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 55.0F);
        holder.itemView.setLayoutParams(layoutParams);
        Glide.with(holder.itemView.getContext())
                .load(activities.get(position).getImage())
                .into(holder.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is concatenated onto "" so it becomes a string, and a null becomes
                // "null". The slot number is 1-based.
                openTopicIfOnline(holder.itemView.getContext(),
                        "" + activities.get(position).getMainTopicId(),
                        "" + activities.get(position).getBackgroundColor(),
                        "" + activities.get(position).getImage(),
                        position + 1);

            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_activites_layout_new, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

       ImageView cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_game_cover);
        }
    }

    private void openTopicIfOnline(Context context, String topicId, String backgroundColor, String image, int position){
        // The same endpoint name both creates the parameters and builds the URL, and the topic id
        // is sent as "id".
        HttpParams params = AppApi.createParams("specialTopic/checkMainTopic");
        params.put("id",topicId );
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("specialTopic/checkMainTopic"), new HttpJsonCallBackDialog<SpecialIsOnlineStatusBean>() {
            @Override
            public void onDataSuccess(SpecialIsOnlineStatusBean data) {
                L.log("新专题下线检测："+data.toString());
                // Only status 1 opens the topic. Any other status falls through to the message and
                // the main-page refresh event.
                if(data.getData().getStatus()==1){
                    // The tag joins the channel and slot; for example channel "home" at slot 2
                    // gives "home_2号位".
                    String channelTag=channel+"_"+position+"号位";
                    AddMobClickUtill.recordClick(channelTag);
                    SpecialActivitiesActivity.start(context, topicId, backgroundColor, image,channel,channelTag);
                }else{
                    T.show(context, "此专题已删除，系统将自动刷新首页");
                    // MainPageUpdateEvent(true) goes to the default EventBus, so any registered
                    // subscriber can reload the main page.
                    EventBus.getDefault().post(new MainPageUpdateEvent(true));
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String allJson) {
                // A failed request is handled exactly like an offline topic.
                T.show(context, "此专题已删除，系统将自动刷新首页");
                EventBus.getDefault().post(new MainPageUpdateEvent(true));
            }
        });
    }


}
