/*
 * Renders a ReplyTopBean as one row of a multitype RecyclerView list. onCreateViewHolder inflates
 * the row layout and wraps it in a ViewHoler, whose constructor binds its fields. onBindViewHolder
 * then fills those fields from the bean's comment info: avatar, nickname, star rating, honor VIP
 * badge, text, an image grid, creation time, and reply and like counts. The rating, badge and grid
 * are hidden when their values are absent. The context given at construction is used only to
 * convert dp spacing in the image grid.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.CommentItemImageAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.model.CommentBean;
import com.quasanex.app.huov7.comment.model.ReplyTopResultBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.RatingBar;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class ReplyTopProvider extends ItemViewProvider<ReplyTopResultBean.ReplyTopBean, ReplyTopProvider.ViewHoler> {

    /**
     * Read only by the grid item decoration, to turn dp values into pixels.
     */
    private Context context;

    public ReplyTopProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false, because the RecyclerView adds the row itself; the parent is
        // passed only so the layout params resolve.
        View view = inflater.inflate(R.layout.item_comment_of_reply_top, viewGroup,false);
        return new ViewHoler(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull ReplyTopResultBean.ReplyTopBean replyTopBean) {
        // The comment info is dereferenced with no null check, so every bean must carry one.
        CommentBean commentInfo = replyTopBean.getCommentInfo();

        GlideUtils.loadImage(holder.riv_head_img, commentInfo.getAvatar(), R.mipmap.default_portrait_icon);
        holder.tv_nickName.setText(commentInfo.getNickname());

        int star = commentInfo.getUserScoring();
        // The rating bar only displays a score here and does not take taps.
        holder.rating_score.setClickable(false);
        // A score of 0 or below makes the bar INVISIBLE rather than GONE, so it still keeps its
        // space in the row.
        if (star > 0) {
            holder.rating_score.setVisibility(View.VISIBLE);
            holder.rating_score.setStar(star);
        }else {
            holder.rating_score.setVisibility(View.INVISIBLE);
        }

        //荣耀vip等级
        int gloryVipLevel = commentInfo.getGloryVipLevel();
        // For example, level 3 shows "荣誉V3"; level 0 or below removes the badge with GONE.
        if (gloryVipLevel > 0) {
            holder.tv_cur_honor_vip_level.setVisibility(View.VISIBLE);
            holder.tv_cur_honor_vip_level.setText("荣誉V" + gloryVipLevel);
        } else {
            holder.tv_cur_honor_vip_level.setVisibility(View.GONE);
        }

        holder.tv_comment_content.setText(commentInfo.getContent());

        //图片 显示规则：包含图片显示图片，不包含（null）不显示
        List<String> images = commentInfo.getImage();
        // A null or empty list hides the grid entirely.
        if (images != null && images.size() > 0) {
            holder.rv_img.setVisibility(View.VISIBLE);
            // Rows are recycled, so each bind installs a fresh three-column layout manager.
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(holder.itemView.getContext(), 3);
            holder.rv_img.setLayoutManager(layoutManager);
            // Recycled rows keep their decorations; without this check, every rebind would stack
            // another one and multiply the gaps.
            if (holder.rv_img.getItemDecorationCount() == 0) {
                // spacing between the cells of the 3-column image grid
                holder.rv_img.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Columns come from position mod 3. Position 4 is column 1 and gets 4dp on
                        // both sides. Position 3 is column 0 and gets left 0 and right 4dp. Column
                        // 2 only gets a left gap.
                        int itemSpace = BaseAppUtil.dpToPx(context, 4.0F);
                        int column = parent.getChildAdapterPosition(view) % 3;
                        if (column == 0) {
                            outRect.left = 0;
                            outRect.right = itemSpace;
                        } else if (column == 1) {
                            outRect.left = itemSpace;
                            outRect.right = itemSpace;
                        } else {
                            outRect.left = itemSpace;
                        }

                        // Only positions 0 to 2 form the first row with no top gap; every later
                        // row gets 3dp above it.
                        if (parent.getChildAdapterPosition(view) >= 3) {
                            outRect.top = BaseAppUtil.dpToPx(context, 3.0F);
                        } else {
                            outRect.top = 0;
                        }
                    }

                    @Override
                    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                        super.onDraw(c, parent, state);
                    }

                    @Override
                    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                        super.onDrawOver(c, parent, state);
                    }
                });
            }

            // A new adapter wraps the current bean's list on each bind, so a recycled row never
            // shows an earlier comment's images.
            CommentItemImageAdapter gridAdapter = new CommentItemImageAdapter(images);
            holder.rv_img.setAdapter(gridAdapter);
            // Stops the inner grid from scrolling on its own inside the outer list.
            holder.rv_img.setNestedScrollingEnabled(false);
        } else {
            holder.rv_img.setVisibility(View.GONE);
        }

        long dateLong = commentInfo.getCreate_time();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // create_time is in seconds, so it is scaled to milliseconds in long arithmetic (for
        // example, 1 becomes 1000 ms). It is formatted in the device's default time zone.
        String time=sdf.format(new Date(dateLong * 1000));
        holder.tv_date.setText(time);

        holder.tv_browse_count.setText("浏览0次");

        int replyNum = commentInfo.getReply_num();
        int likeNum = commentInfo.getLike_num();

        // Negative counts are shown as 0.
        holder.tv_reply_count.setText(String.valueOf(replyNum > 0 ? replyNum : 0));
        holder.tv_like_count.setText(String.valueOf(likeNum > 0 ? likeNum : 0));
    }

    /**
     * ButterKnife.bind in the constructor fills these package-visible fields through the matching
     * ViewBinding class.
     */
    static class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.riv_head_img)
        RoundedImageView riv_head_img;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(com.jisheng.yxq.R.id.rating_score)
        RatingBar rating_score;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_comment_content)
        TextView tv_comment_content;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;
        @BindView(R.id.tv_browse_count)
        TextView tv_browse_count;
        @BindView(R.id.ll_reply_ccount_container)
        View ll_reply_ccount_container;
        @BindView(R.id.tv_reply_count)
        TextView tv_reply_count;
        @BindView(R.id.ll_like_count_container)
        View ll_like_count_container;
        @BindView(R.id.tv_like_count)
        TextView tv_like_count;
        @BindView(com.jisheng.yxq.R.id.tv_cur_honor_vip_level)
        TextView tv_cur_honor_vip_level;
        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
