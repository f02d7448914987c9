/*
 * Renders one of the user's own comments as a row in a MultiType list. The provider inflates
 * item_my_comment_list, ButterKnife binds the views in ViewHolder, and onBindViewHolder fills them
 * from a MyCommentBean. The bean's review status sets the text colours and decides which badges,
 * counters and score are visible. Game fields and counters are copied in as text. Clicks on the
 * game area go through openGameDetail, the failure label opens the audit-standard screen, and the
 * content or either counter opens the reply list.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.GameInfo;
import com.quasanex.app.huov7.comment.model.MyCommentBean;
import com.quasanex.app.huov7.comment.ui.CommentAuditStandardActivity;
import com.quasanex.app.huov7.comment.ui.CommentOfReplyListActivity;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;
import com.game.sdk.log.T;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class MyCommentListProvider extends ItemViewProvider<MyCommentBean, MyCommentListProvider.ViewHolder> {

    /**
     * Supplies the colour resources and serves as the launch context for the screens this row
     * opens. vipInfo is handed unchanged to the reply list.
     */
    private Context context;
    private ExtentionVipInfo vipInfo;

    public MyCommentListProvider(Context context, ExtentionVipInfo vipInfo) {
        this.context = context;
        this.vipInfo = vipInfo;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_comment_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyCommentBean bean) {
        // Listeners are reassigned on every bind, so a recycled holder always opens the game and
        // comment of the bean it currently shows. gameInfo is used without a null check, so each
        // bean must carry one.
        final GameInfo gameInfo = bean.getGameInfo();
        View.OnClickListener onClickListener = v -> {
            // Passes the clicked view's context, which openGameDetail uses only for the offline
            // message.
            openGameDetail(v.getContext(),gameInfo);
        };
        holder.riv_game_icon.setOnClickListener(onClickListener);
        holder.tv_game_name.setOnClickListener(onClickListener);
        holder.tv_game_type.setOnClickListener(onClickListener);

        holder.tv_audit_failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentAuditStandardActivity.start(context);
            }
        });

        // The content text and both counter containers open the same reply list, keyed by the
        // comment id as a string. For example, id 42 is passed as "42".
        holder.tv_question_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentOfReplyListActivity.start(context,String.valueOf(bean.getId()),vipInfo);
            }
        });
        holder.ll_reply_count_cotainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentOfReplyListActivity.start(context,String.valueOf(bean.getId()),vipInfo);
            }
        });
        holder.ll_thumbs_count_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentOfReplyListActivity.start(context,String.valueOf(bean.getId()),vipInfo);
            }
        });

        int status = bean.getStatus();
        // Reset before the status branch because a recycled holder may still show the score of an
        // earlier quality comment. Only status 2 with quality flag 2 turns it back on.
        holder.ll_score_container.setVisibility(View.GONE);
        Resources resources = context.getResources();
        // Status 1 keeps normal colours and shows the pending description with the counters.
        // Status 2 hides the description. Status 3 greys all three texts, hides the counters, and
        // shows the failure icon and label.
        if (status==1){
            //审核中
            holder.tv_game_name.setTextColor(resources.getColor(R.color.text_main_black));
            holder.tv_game_type.setTextColor(resources.getColor(R.color.text_lowgray));
            holder.tv_question_content.setTextColor(resources.getColor(R.color.text_main_black));
            holder.iv_audit_failed.setVisibility(View.GONE);
            holder.tv_audit_status_des.setVisibility(View.VISIBLE);
            holder.ll_count_container.setVisibility(View.VISIBLE);
            holder.tv_audit_failed.setVisibility(View.GONE);

        }else if (status==2){
            //审核通过
            holder.tv_game_name.setTextColor(resources.getColor(R.color.text_main_black));
            holder.tv_game_type.setTextColor(resources.getColor(R.color.text_lowgray));
            holder.tv_question_content.setTextColor(resources.getColor(R.color.text_main_black));
            holder.iv_audit_failed.setVisibility(View.GONE);
            holder.tv_audit_status_des.setVisibility(View.GONE);
            holder.ll_count_container.setVisibility(View.VISIBLE);
            holder.tv_audit_failed.setVisibility(View.GONE);
            //是否是优质评论，若是显示分数 否则隐藏
            if (bean.getIs_quality()==2){
                holder.ll_score_container.setVisibility(View.VISIBLE);
                holder.tv_score.setText(String.valueOf(bean.getScore()));
            }
        }else if (status==3){
            //审核失败
            holder.tv_game_name.setTextColor(resources.getColor(R.color.text_lowgray));
            holder.tv_game_type.setTextColor(resources.getColor(R.color.text_lowgray));
            holder.tv_question_content.setTextColor(resources.getColor(R.color.text_lowgray));
            holder.iv_audit_failed.setVisibility(View.VISIBLE);
            holder.tv_audit_status_des.setVisibility(View.GONE);
            holder.ll_count_container.setVisibility(View.GONE);
            holder.tv_audit_failed.setVisibility(View.VISIBLE);

        }

        // The mipmap default_icon_2 is passed to GlideUtils alongside the icon address.
        GlideUtils.loadImage(holder.riv_game_icon, gameInfo.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(gameInfo.getGamename());
        List<String> gameClassifyList = gameInfo.getGameClassifyList();
        // At most two categories are shown, joined by a middle dot: ["RPG","Card","Idle"] gives
        // "RPG·Card". With a null or empty list the type view becomes INVISIBLE rather than GONE,
        // so it still keeps its space in the row.
        if (gameClassifyList!=null && gameClassifyList.size()>0){
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if (gameClassifyList.size()== 1) {
                holder.tv_game_type.setText(gameClassifyList.get(0));
            } else {
                holder.tv_game_type.setText(gameClassifyList.get(0)+"·"+gameClassifyList.get(1));
            }
        }else {
            holder.tv_game_type.setVisibility(View.INVISIBLE);
        }
        holder.tv_question_content.setText(bean.getContent());
        // Reply and like counts are written as decimal strings, e.g. 3 replies shows "3".
        holder.tv_reply_count.setText(String.valueOf(bean.getReply_num()));
        holder.tv_thumbs_up_count.setText(String.valueOf(bean.getLike_num()));
        //秒转换成“2016-06-16 22:01:00”格式
        long time = bean.getCreate_time();
        // create_time is in seconds. Multiplying by 1000L gives the milliseconds Date expects, and
        // the result is formatted in the device's default time zone.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time * 1000L));
        holder.tv_date.setText(format);
    }

    /**
     * Only onlineStatus 2 opens the game detail, keyed by the game id as a string and launched
     * with the provider's own context. Any other status passes the offline message to T with the
     * parameter context and opens nothing.
     */
    private void openGameDetail(Context context,GameInfo gameInfo) {
        int onlineStatus = gameInfo.getOnlineStatus();
        if (onlineStatus==2){
            //2在线
            GameDetailActivity.start(MyCommentListProvider.this.context,String.valueOf(gameInfo.getGame_id()));
        }else {
            T.show(context,"此游戏已下线");
        }
    }

    /**
     * Two ids come from the com.jisheng.yxq R class and the rest from com.quasanex.app.huov7, so both
     * resource sets must define them for binding to succeed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_game_type)
        TextView tv_game_type;
        @BindView(R.id.iv_audit_failed)
        ImageView iv_audit_failed;
        @BindView(R.id.tv_audit_status_des)
        TextView tv_audit_status_des;
        @BindView(R.id.tv_question_content)
        TextView tv_question_content;
        @BindView(R.id.tv_date)
        TextView tv_date;
        /**
         * These three containers are plain View fields because they are only shown, hidden or
         * given click listeners.
         */
        @BindView(R.id.ll_count_container)
        View ll_count_container;
        @BindView(R.id.ll_reply_count_cotainer)
        View ll_reply_count_cotainer;
        @BindView(R.id.tv_reply_count)
        TextView tv_reply_count;
        @BindView(R.id.ll_thumbs_count_container)
        View ll_thumbs_count_container;
        @BindView(R.id.tv_thumbs_up_count)
        TextView tv_thumbs_up_count;
        @BindView(R.id.tv_audit_failed)
        TextView tv_audit_failed;
        @BindView(R.id.ll_score_container)
        View ll_score_container;
        @BindView(R.id.tv_score)
        TextView tv_score;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder can touch it. A
            // missing view throws at this point.
            ButterKnife.bind(this, itemView);
        }
    }
}
