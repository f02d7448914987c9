/*
 * Builds a new-user mission list with four row layouts, picked by each item's view_type. Separator
 * rows show a title. Game-gift and score rows swap a button image by the item's took status.
 * Normal rows restyle colors, background and button by mission code and took status. Every button
 * tap passes a fast-click check and then goes to the listener with the mission code. onReceive
 * fires for took 0 in every row type that has a button; onVerify fires for took 2 in normal rows
 * only. The listener is called without a null check, so it must be set before a claimable button
 * can be tapped.
 */
package com.quasanex.app.huov7.newusergift.provider;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.newusergift.model.Gift_Item_Bean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class NewUserGiftMissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed. getItemCount, getItemViewType and every bind read it directly,
     * so changes show only after the caller notifies the adapter.
     */
    List<Gift_Item_Bean> items;
    /**
     * Receives claim and verify taps. It is public and is also set by setOnItemClickListener, and
     * it stays null until one of them assigns it.
     */
    public OnItemClickLisener listener;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder. splitType,
     * gameGiftType and scoreGiftType equal the view_type values 1, 2 and 4 that select them.
     * normalType 0 covers every other value, so a view_type of 3 also gets the normal layout.
     */
    int normalType=0;
    int splitType=1;
    int gameGiftType=2;
    int scoreGiftType=4;
    public NewUserGiftMissionAdapter(List<Gift_Item_Bean> items){
        this.items=items;
    }
    /**
     * Writes the same public field, so a second call replaces the earlier listener for all rows,
     * including rows already bound.
     */
    public void setOnItemClickListener(OnItemClickLisener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the item's view_type to a layout code; for example 2 gives gameGiftType, while 0, 3
        // or any unlisted value gives normalType.
        if (items.get(position).getView_type()==1){
            return splitType;
        }else if (items.get(position).getView_type()==2){
            return gameGiftType;
        }else if (items.get(position).getView_type()==4) {
            return scoreGiftType;
        }else {
            return normalType;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each view type inflates its own layout into a matching holder class, and
        // onBindViewHolder picks its branch by holder class. A new row kind therefore needs a case
        // in getItemViewType, here and in the bind.
        if (viewType == splitType){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_user_mission_slipt,viewGroup, false);
            return new SliptViewHolder(view);
        }else if (viewType == gameGiftType){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_user_648_mission,viewGroup, false);
            return new GameGiftViewHolder(view);
        }else if (viewType == scoreGiftType){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_user_score_mission,viewGroup, false);
            return new ScoreGiftViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_user_mission,viewGroup, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // final lets the click listeners capture the item. They read isTook when tapped, not when
        // bound, so a status changed on this same object takes effect on the next tap even before
        // a rebind.
        final Gift_Item_Bean item=items.get(i);
        if (holder instanceof SliptViewHolder){
            ((SliptViewHolder)holder).contentView.setText(item.getTitle());
        }else if (holder instanceof GameGiftViewHolder){
            // Took 0 sets the layout's own button image again, as a reused holder may show the
            // used one; any value other than 0 or 1 hides it.
            if (item.isTook()==0){
                ((GameGiftViewHolder)holder).button.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(((GameGiftViewHolder)holder).button,R.drawable.newuser_get_vip_bt);
            }else if (item.isTook()==1){
                ((GameGiftViewHolder)holder).button.setVisibility(View.VISIBLE);
                // Took 1 shows the used image. The button stays visible, but tapping it does
                // nothing, because the listener acts only on 0.
                GlideUtils.loadImage(((GameGiftViewHolder)holder).button,R.mipmap.newuser_game_gift_used_bt);
            }else{
                ((GameGiftViewHolder)holder).button.setVisibility(View.GONE);
            }
            ((GameGiftViewHolder)holder).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(CommonUtil.isFastClick()){
                        return;
                    }
                    // A new listener is set on every bind, so a reused holder never calls back for
                    // its old item. Only took 0 calls onReceive, with the mission code.
                    if (item.isTook()==0){
                        listener.onReceive(item.getCode());
                    }
                }
            });
        }else if (holder instanceof ScoreGiftViewHolder){
            // Score rows add a took 3 state with its own not-open image. Any value other than 0, 1
            // and 3 hides the button.
            if (item.isTook()==0){
                ((ScoreGiftViewHolder)holder).button.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(((ScoreGiftViewHolder)holder).button,R.mipmap.newuser_getscore_bt);
            }else if (item.isTook()==1){
                ((ScoreGiftViewHolder)holder).button.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(((ScoreGiftViewHolder)holder).button,R.mipmap.newuser_notgetscore_bt);
            }else if (item.isTook()==3){
                ((ScoreGiftViewHolder)holder).button.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(((ScoreGiftViewHolder)holder).button,R.mipmap.newuser_notopen_score_bt);
            }else{
                ((ScoreGiftViewHolder)holder).button.setVisibility(View.GONE);
            }
            ((ScoreGiftViewHolder)holder).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(CommonUtil.isFastClick()){
                        return;
                    }
                    // As in game-gift rows, only took 0 makes a tap claim; the buttons shown for
                    // took 1 and 3 do nothing when tapped.
                    if (item.isTook()==0){
                        listener.onReceive(item.getCode());
                    }
                }
            });
        } else if (holder instanceof NormalViewHolder){
            // Holders are reused, so every bind sets the texts and icon and makes the button and
            // score view visible again before the switch. The switch then applies the colors,
            // background and button state for this code.
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            viewHolder.titleView.setText(item.getTitle());
            viewHolder.contentView.setText(item.getContent());
            viewHolder.scoreView.setText(item.getSecond_title());
            GlideUtils.loadImage(viewHolder.iconView,item.getIcon());
            viewHolder.button.setVisibility(View.VISIBLE);
            viewHolder.scoreView.setVisibility(View.VISIBLE);
            // A switch on a null String throws NullPointerException, so every normal item needs a
            // non-null code. Codes not listed here take the default styling.
            switch (item.getCode()){
                // G_100004 and G_100005 are the only cases with a took 2 branch. It labels the
                // button for verification, and a tap on it then goes to onVerify instead of
                // onReceive.
                case "G_100004":
                    viewHolder.titleView.setTextColor(Color.parseColor("#FF4C47D4"));
                    viewHolder.scoreView.setTextColor(Color.parseColor("#FF4C47D4"));
                    viewHolder.contentView.setTextColor(Color.parseColor("#FF7C8AFF"));
                    viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder.itemLayout.setBackgroundResource(R.drawable.newuser_phone_bg);
                    if (item.isTook()==2){
                        viewHolder.button.setText("去认证");
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_bind_phone_bt);
                    }else if (item.isTook()==0){
                        viewHolder.button.setText("领取");
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_get_vip_bt);
                    }else if (item.isTook()==1){
                        // The grey set here overrides the white text color set at the top of this
                        // case, so the claimed look depends on that order.
                        viewHolder.button.setTextColor(Color.parseColor("#FF999999"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_used_bt);
                        viewHolder.button.setText("已领取");
                    }else if (item.isTook()==3){
                        viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_not_open);
                        viewHolder.button.setText("未开启");
                    }else if (item.isTook()==4){
                        // Took 4 hides the button; each bind shows it again before this switch.
                        viewHolder.button.setVisibility(View.GONE);
                    }
                    break;
                // Same palette and states as G_100004; only the item background and the
                // verification button image differ.
                case "G_100005":
                    viewHolder.titleView.setTextColor(Color.parseColor("#FF4C47D4"));
                    viewHolder.scoreView.setTextColor(Color.parseColor("#FF4C47D4"));
                    viewHolder.contentView.setTextColor(Color.parseColor("#FF7C8AFF"));
                    viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder.itemLayout.setBackgroundResource(R.drawable.newuser_vertify_bg);
                    if (item.isTook()==2){
                        viewHolder.button.setText("去认证");
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_bind_vertify_bt);
                    }else if (item.isTook()==0){
                        viewHolder.button.setText("领取");
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_get_vip_bt);
                    }else if (item.isTook()==1){
                        viewHolder.button.setTextColor(Color.parseColor("#FF999999"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_used_bt);
                        viewHolder.button.setText("已领取");
                    }else if (item.isTook()==3){
                        viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_not_open);
                        viewHolder.button.setText("未开启");
                    }else if (item.isTook()==4){
                        viewHolder.button.setVisibility(View.GONE);
                    }
                    break;
                case "G_100002":
                    // G_100002 uses a red palette with its own background. Its states are took 0,
                    // 1, 3 and 4, each handled like the other cases.
                    viewHolder.titleView.setTextColor(Color.parseColor("#FF8D0B04"));
                    viewHolder.scoreView.setTextColor(Color.parseColor("#FF8D0B04"));
                    viewHolder.contentView.setTextColor(Color.parseColor("#FFE26D67"));
                    viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder.itemLayout.setBackgroundResource(R.drawable.newuser_vip_bg);
                    // Here took 0 sets the background and the claim text.
                    if (item.isTook()==0){
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_get_vip_bt);
                        viewHolder.button.setText("领取");
                    }else if (item.isTook()==1){
                        viewHolder.button.setTextColor(Color.parseColor("#FF999999"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_used_bt);
                        viewHolder.button.setText("已领取");
                    }else if (item.isTook()==3){
                        viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_not_open);
                        viewHolder.button.setText("未开启");
                    }else if (item.isTook()==4){
                        viewHolder.button.setVisibility(View.GONE);
                    }
                    break;
                // Differs from G_100002 in palette and background, and in using a month-card claim
                // button for took 0.
                case "G_100003":
                    viewHolder.titleView.setTextColor(Color.parseColor("#FF4E2A96"));
                    viewHolder.scoreView.setTextColor(Color.parseColor("#FF4E2A96"));
                    viewHolder.contentView.setTextColor(Color.parseColor("#FF9B67E2"));
                    viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder.itemLayout.setBackgroundResource(R.drawable.newuser_monthcard_bg);
                    if (item.isTook()==0){
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_get_monthcard_bt);
                        viewHolder.button.setText("领取");
                    }else if (item.isTook()==1){
                        viewHolder.button.setTextColor(Color.parseColor("#FF999999"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_used_bt);
                        viewHolder.button.setText("已领取");
                    }else if (item.isTook()==3){
                        viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_not_open);
                        viewHolder.button.setText("未开启");
                    }else if (item.isTook()==4){
                        viewHolder.button.setVisibility(View.GONE);
                    }
                    break;
                case "G_100006":
                    // Only the title and content colors are set here, since the score view is
                    // hidden below.
                    viewHolder.titleView.setTextColor(Color.parseColor("#FF874928"));
                    // The score view is hidden for this code only; each bind shows it again first.
                    viewHolder.scoreView.setVisibility(View.GONE);
                    viewHolder.contentView.setTextColor(Color.parseColor("#FF793F2E"));
                    viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                    viewHolder.itemLayout.setBackgroundResource(R.drawable.newuser_firstday_score_bg);
                    if (item.isTook()==0){
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_get_firstday_score_bt);
                        viewHolder.button.setText("领取");
                    }else if (item.isTook()==1){
                        viewHolder.button.setTextColor(Color.parseColor("#FF999999"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_used_bt);
                        viewHolder.button.setText("已领取");
                    }else if (item.isTook()==3){
                        viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_not_open);
                        viewHolder.button.setText("未开启");
                    }else if (item.isTook()==4){
                        viewHolder.button.setVisibility(View.GONE);
                    }
                    break;
                // The default palette for any other code. Here white button text is set only
                // inside the took 0 and took 3 branches, not before the status checks.
                default:
                    viewHolder.titleView.setTextColor(Color.parseColor("#FF752714"));
                    viewHolder.scoreView.setTextColor(Color.parseColor("#FF752714"));
                    viewHolder.contentView.setTextColor(Color.parseColor("#FF9A6343"));
                    viewHolder.itemLayout.setBackgroundResource(R.drawable.newuser_normal_item_bg);
                    if (item.isTook()==0){
                        viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_get_vip_bt);
                        viewHolder.button.setText("领取");
                    }else if (item.isTook()==1){
                        viewHolder.button.setTextColor(Color.parseColor("#FF999999"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_used_bt);
                        viewHolder.button.setText("已领取");
                    }else if (item.isTook()==3){
                        viewHolder.button.setTextColor(Color.parseColor("#FFFFFFFF"));
                        viewHolder.button.setBackgroundResource(R.drawable.newuser_not_open);
                        viewHolder.button.setText("未开启");
                    }else if (item.isTook()==4){
                        viewHolder.button.setVisibility(View.GONE);
                    }
                    break;
            }
            // Normal rows route taps by status: took 0 calls onReceive and took 2 calls onVerify,
            // both with the mission code. Took 1 and 3 do nothing, and took 4 has no visible
            // button.
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(CommonUtil.isFastClick()){
                        return;
                    }
                    if (item.isTook()==0){
                        listener.onReceive(item.getCode());
                    }else if (item.isTook()==2){
                        listener.onVerify(item.getCode());
                    }
                }
            });
        }
    }

    /**
     * Holder for separator rows, which carry only one title text.
     */
    static class SliptViewHolder extends RecyclerView.ViewHolder{
        TextView contentView;
        SliptViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView=itemView.findViewById(R.id.tv_slipt_content);
        }
    }

    /**
     * Holder for mission rows. Every view is looked up once here and then restyled on each bind.
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder{
        TextView button;
        TextView titleView;
        TextView contentView;
        TextView scoreView;
        ImageView iconView;
        LinearLayout itemLayout;
        NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            button=itemView.findViewById(R.id.tv_get_gift);
            titleView=itemView.findViewById(R.id.tv_title);
            contentView=itemView.findViewById(R.id.tv_content);
            scoreView=itemView.findViewById(R.id.tv_score);
            iconView=itemView.findViewById(com.jisheng.yxq.R.id.iv_game_img);
            itemLayout=itemView.findViewById(R.id.ll_normal_item);
        }
    }

    static class GameGiftViewHolder extends RecyclerView.ViewHolder{
        ImageView button;
        ImageView backgroundImage;
        GameGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            button=itemView.findViewById(R.id.iv_get_gift_game);
            backgroundImage=itemView.findViewById(R.id.iv_game_gift_bg);
            // The cast needs the background image's parent to be a RelativeLayout; any other
            // parent throws ClassCastException when the holder is built.
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) backgroundImage.getLayoutParams();
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
            // The height is a third of the screen width in whole pixels, for example 1080 / 3 * 1
            // = 360. It is set once per holder, not per bind.
            layoutParams.height= BaseAppUtil.getScreenWidth(itemView.getContext())/3*1;

            backgroundImage.setLayoutParams(layoutParams);
        }
    }

    static class ScoreGiftViewHolder extends RecyclerView.ViewHolder{
        ImageView button;
        ImageView scoreImage;
        ScoreGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            button=itemView.findViewById(R.id.iv_get_score);
            scoreImage=itemView.findViewById(R.id.iv_score_img);
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) scoreImage.getLayoutParams();
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
            // Integer division runs first. On a 1080-pixel screen, 1080 / 11 = 98, and 98 * 3
            // gives 294, a little under the exact 294.5.
            layoutParams.height= BaseAppUtil.getScreenWidth(itemView.getContext())/11*3;

            scoreImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Callback for mission taps. onReceive gets the code of a claimable item from any row type
     * with a button; onVerify gets the code only from normal rows in the verify state.
     */
    public interface OnItemClickLisener{
        void onReceive(String codeStr);
        void onVerify(String codeStr);
    }
}
