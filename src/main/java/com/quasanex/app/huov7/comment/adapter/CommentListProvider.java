/*
 * Shows one CommentBean as a row in a multitype RecyclerView list and handles the row's taps.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views and keeps the
 * see-all text as a format pattern. onBindViewHolder fills avatar, name, rating, honor level,
 * score, text, a three-column image grid, counts and date, and wires the click listeners. Taps on
 * the content, the reply area or see-all open the reply list for the comment. A tap on the reply
 * count first posts a login check and on success hands the comment to the ShowPopListener. A tap
 * on the like area posts a like request and on success updates both the row and the bean.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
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
import com.quasanex.app.huov7.adapter.CommentItemImageAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.model.AddFavoriteRequestBean;
import com.quasanex.app.huov7.comment.model.CommentBean;
import com.quasanex.app.huov7.comment.model.ReplyBean;
import com.quasanex.app.huov7.comment.ui.CommentOfReplyListActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.CustomLinkMovementMethod;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.RatingBar;
import com.quasanex.app.huov7.view.ShowAllTextView.ShowAllSpan;
import com.quasanex.app.huov7.view.ShowAllTextView.ShowAllTextView;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 对自定义itemView进行数据展示和事件响应
 */
public class CommentListProvider extends ItemViewProvider<CommentBean, CommentListProvider.ViewHolder> {

    /**
     * Shared by every row: used for resource lookups, for starting the reply list and for the like
     * request's callback.
     */
    Context context;
    /**
     * Optional; while it is null, a successful login check shows nothing.
     */
    private ShowPopListener popListener;
    /**
     * A single decoration instance is shared by the image grids of all rows. The count check in
     * onBindViewHolder adds it at most once per grid.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    public void setPopListener(ShowPopListener popListener) {
        this.popListener = popListener;
    }

    /**
     * Field comments describe each bound view; the bindings are made by ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.riv_head_img)
        RoundedImageView riv_head_img;//用户头像
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;//用户昵称
        @BindView(com.jisheng.yxq.R.id.rating_score)
        RatingBar rating_score;//用户评分
        @BindView(R.id.ll_score_container)
        View ll_score_container;//评分容器
        @BindView(R.id.tv_score)
        TextView tv_score;//评分值
        @BindView(R.id.tv_comment_content)
        ShowAllTextView tv_comment_content;//评论内容
        @BindView(R.id.rv_img)
        RecyclerView rv_img;//上传图片列表
        @BindView(R.id.ll_reply_comments)
        View ll_reply_comments;//回复评论容器
        @BindView(R.id.tv_see_all)
        TextView tv_see_all;//查看全部内容
        @BindView(R.id.tv_date)
        TextView tv_date;//评论时间
        @BindView(R.id.ll_reply_count_container)
        View ll_reply_count_container;//被回复数量容器
        @BindView(R.id.tv_reply_count)
        TextView tv_reply_count;//被回复数量
        @BindView(R.id.ll_thumbs_up_container)
        View ll_thumbs_up_container;//点赞容器
        @BindView(R.id.iv_thumbs_up)
        ImageView iv_thumbs_up;//点赞icon
        @BindView(R.id.tv_thumbs_up_count)
        TextView tv_thumbs_up_count;//点赞数量
        @BindView(com.jisheng.yxq.R.id.tv_cur_honor_vip_level)
        TextView tv_cur_honor_vip_level;//当前荣誉vip等级

        /**
         * Holds the see-all view's layout text with surrounding spaces trimmed. It is read before
         * any bind rewrites that view, so it stays the original pattern for the holder's whole
         * life.
         */
        String seeAllPattern;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            seeAllPattern = tv_see_all.getText().toString().trim();
        }
    }

    /**
     * 与Adapter对应构造器
     */

    public CommentListProvider(Context context) {
        this.context = context;

        // A spacing of 4 dp converted to pixels, used as the horizontal gap between grid cells.
        int padding_5 = BaseAppUtil.dpToPx(context, 4.0F);
        this.itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The column comes from the adapter position modulo 3. For example, position 4
                // gives 1, a middle cell with the gap on both sides, and position 5 gives 2, a
                // last-column cell with the gap only on its left.
                int itemPosition = parent.getChildAdapterPosition(view);
                //三列网格：首列只留右边距，中间列左右都留，末列只留左边距
                if ((itemPosition % 3) == 0) {
                    outRect.left = 0;
                    outRect.right = padding_5;
                } else if (itemPosition % 3 == 1) {
                    outRect.left = outRect.right = padding_5;
                } else {
                    outRect.left = padding_5;
                }

                // Only cells from the second row on get a 3 dp top gap. Position 3, the first cell
                // of row two, is the first to get it; positions 0 to 2 get none.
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
        };
    }

    /**
     * 初始化加载itemView的view
     */

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching it to parent, because the RecyclerView attaches
        // rows itself.
        final View render = inflater.inflate(R.layout.item_comment_list, parent, false);
        return new ViewHolder(render);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CommentBean comment) {
        /**
         * 加载用户头像 [头像]
         */
        GlideUtils.loadImage(holder.riv_head_img, comment.getAvatar(), R.mipmap.default_portrait_icon);
        holder.tv_nickName.setText(comment.getNickname());//用户昵称
        int user_scoring = comment.getUserScoring();//用户评分值
        // The rating bar is for display only and does not take taps.
        holder.rating_score.setClickable(false);
        // A rating of 0 or below hides the bar; for example, 4 shows it with four stars.
        if (user_scoring > 0) {
            holder.rating_score.setVisibility(View.VISIBLE);
            holder.rating_score.setStar(user_scoring);//绑定用户评分
        } else {
            holder.rating_score.setVisibility(View.GONE);
        }
        /**
         * 荣誉vip等级内容设置
         */
        final int gloryVipLevel = comment.getGloryVipLevel();
        if (gloryVipLevel > 0) {
            holder.tv_cur_honor_vip_level.setVisibility(View.VISIBLE);
            // The label is the prefix plus the level, so level 3 reads 荣誉V3.
            holder.tv_cur_honor_vip_level.setText("荣誉V" + gloryVipLevel);
        } else {
            holder.tv_cur_honor_vip_level.setVisibility(View.GONE);
        }
        int score = comment.getScore();//玩家评分
        if (score > 0) {
            holder.ll_score_container.setVisibility(View.VISIBLE);
            holder.tv_score.setText(String.valueOf(score));
        } else {
            holder.ll_score_container.setVisibility(View.GONE);
        }
        holder.tv_comment_content.setMaxShowLines(5);

        holder.tv_comment_content.setMyText(comment.getContent());//评论内容
        // This movement method lets the spans in the text, such as the show-all span, receive
        // taps.
        holder.tv_comment_content.setMovementMethod(CustomLinkMovementMethod.getInstance());
        holder.tv_comment_content.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {
                CommentOfReplyListActivity.start(context, String.valueOf(comment.getId()), gloryVipLevel);//进入评论回复列表
            }
        });
        /**
         * 评论上传图片计算进行加载
         */
        if (comment.getImage() != null && comment.getImage().size() > 0) {
            // A new grid layout manager and a new image adapter are set on every bind, so a reused
            // holder never shows the previous comment's images.
            holder.rv_img.setVisibility(View.VISIBLE);
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 3);
            holder.rv_img.setLayoutManager(layoutManager);

            // Without this check, each rebind of a reused holder would add the same decoration
            // again and the gaps would grow.
            if (holder.rv_img.getItemDecorationCount() == 0) {
                holder.rv_img.addItemDecoration(itemDecoration);
            }


            CommentItemImageAdapter adapter = new CommentItemImageAdapter(comment.getImage());
            holder.rv_img.setAdapter(adapter);

            // Nested scrolling is turned off so the image grid does not scroll on its own inside
            // the outer list.
            holder.rv_img.setNestedScrollingEnabled(false);
        } else {
            holder.rv_img.setVisibility(View.GONE);
        }
        /**
         * 被回复数量计算加载
         */
        int reply_count = comment.getReply_num();
        // Only positive counts go through formatCount; zero or a negative count shows "0".
        if (reply_count > 0) {
            String formatReplyCount = CommonUtil.formatCount(reply_count);
            holder.tv_reply_count.setText(formatReplyCount);
        } else {
            holder.tv_reply_count.setText("0");
        }

        /**
         * 判断是否有评论内容容器
         */
        List<ReplyBean> replyerList = comment.getReplyList();
        // A null reply list counts as empty. The reply area is shown from this list, while the
        // see-all text below depends on reply_num, so the two can disagree.
        int replySize = replyerList == null ? 0 : replyerList.size();
        if (replySize > 0) {
            holder.ll_reply_comments.setVisibility(View.VISIBLE);
        } else {
            holder.ll_reply_comments.setVisibility(View.GONE);
        }
        // The see-all text is hidden when reply_count is zero, so a recycled holder does not keep
        // the visibility and text from an earlier comment.
        if (reply_count > 0) {//如果有回复内容才显示
            holder.tv_see_all.setVisibility(View.VISIBLE);
            // The layout text, captured when the holder is created, is used as a format pattern
            // with the reply count as its argument.
            String format_see_all_txt = String.format(holder.seeAllPattern, String.valueOf(reply_count));
            holder.tv_see_all.setText(format_see_all_txt);
        } else {
            holder.tv_see_all.setVisibility(View.GONE);
        }
        /**
         * 评论时间格式化加载
         */
        String comment_time = DateUtil.formatDate(comment.getCreate_time() * 1000L);
        holder.tv_date.setText(comment_time);

        /**
         * 已点赞的评论禁用点赞点击事件
         */
        if (comment.getIs_like() == 0) {
            holder.tv_thumbs_up_count.setClickable(true);
            holder.tv_thumbs_up_count.setEnabled(true);
            holder.ll_thumbs_up_container.setClickable(true);
            holder.ll_thumbs_up_container.setEnabled(true);
            holder.tv_thumbs_up_count.setTextColor(context.getResources().getColor(R.color.text_lowgray));
            holder.iv_thumbs_up.setBackground(context.getResources().getDrawable(R.mipmap.thumbs_up_default_icon));
        } else {
            holder.tv_thumbs_up_count.setClickable(false);
            holder.tv_thumbs_up_count.setEnabled(false);
            holder.ll_thumbs_up_container.setClickable(false);
            holder.ll_thumbs_up_container.setEnabled(false);
            holder.tv_thumbs_up_count.setTextColor(context.getResources().getColor(R.color.yellow_ffac00));
            holder.iv_thumbs_up.setBackground(context.getResources().getDrawable(R.mipmap.thumbs_up_pressed_icon));
        }

        int like_count = comment.getLike_num();
        if (like_count > 0) {
            String formatLikeCount = CommonUtil.formatCount(like_count);
            holder.tv_thumbs_up_count.setText(formatLikeCount);
        } else {
            holder.tv_thumbs_up_count.setText("0");
        }

        /**
         * 评论内容点击事件 [回复容器点击事件]
         */
        holder.tv_comment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentOfReplyListActivity.start(context, String.valueOf(comment.getId()), gloryVipLevel);
            }
        });
        /**
         * 评论底部回复点击事件
         */
        holder.ll_reply_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentOfReplyListActivity.start(context, String.valueOf(comment.getId()), gloryVipLevel);
            }
        });
        /**
         * 评论内容全部事件
         */
        holder.tv_see_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentOfReplyListActivity.start(context, String.valueOf(comment.getId()), gloryVipLevel);
            }
        });
        /**
         * Pop 弹出事件
         */
        holder.ll_reply_count_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLogin(v, comment);
            }
        });
        /**
         * 用户点赞事件
         */
        holder.ll_thumbs_up_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters rapid repeat taps so one tap sends a single like request.
                if (!CommonUtil.isFastClick()) {
                    addFavorite(holder.iv_thumbs_up, holder.tv_thumbs_up_count, comment);
                }
            }
        });
    }

    /**
     * 给评论点赞
     */
    private void addFavorite(final ImageView iconView, final TextView countView, final CommentBean comment) {
        AddFavoriteRequestBean addFavoriteRequestBean = new AddFavoriteRequestBean();
        addFavoriteRequestBean.setObject_id(comment.getId());
        addFavoriteRequestBean.setObject_type(1);
        String con = GsonUtil.getGson().toJson(addFavoriteRequestBean);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(con);

        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data, String t, String s1) {
                // Only status 1 changes anything. Any other status leaves the row and the bean as
                // they were.
                if (data.getStatus() == 1) {
                    iconView.setBackground(context.getResources().getDrawable(R.mipmap.thumbs_up_pressed_icon));
                    countView.setTextColor(context.getResources().getColor(R.color.yellow));

                    // The count shown is the bean's count plus one, for example 12 becomes 13, and
                    // the bean is marked liked with that count, so a rebind shows it too.
                    int commentCurLikeCount = comment.getLike_num() + 1;
                    comment.setLike_num(commentCurLikeCount);
                    comment.setIs_like(1);
                    countView.setText(String.valueOf(commentCurLikeCount));
                }
            }

            @Override
            public void onDataSuccess(OptStatusBean data) {

            }

            @Override
            public void onFailure(String errCode, String msg) {
                String log = "msg = " + msg;
            }

        };
        // Toasts and the loading indicator are turned off, so the like request runs with no
        // visible feedback except the row update.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("favorite/add"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * 校验当前是否登入
     */
    private void checkLogin(View v, final CommentBean comment) {
        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        String con = GsonUtil.getGson().toJson(commPageRequstBean);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(con);

        // A final copy of the view, so the anonymous callback can use it when the response
        // arrives.
        final View view = v;

        HttpCallbackDecode<Object> checkLoginCallback = new HttpCallbackDecode<Object>(v.getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data, String t, String s1) {
                // The three-argument success only passes on to the base callback.
                super.onDataSuccess(data, t, s1);
            }

            @Override
            public void onDataSuccess(Object data) {
                if (popListener != null) {
                    popListener.showPop(view, comment);
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                String log = errCode + " " + msg;
                // Only error code "500" is shown here, as a toast with the server's message; other
                // codes are not handled in this method.
                switch (errCode) {
                    case "500":
                        T.show(context, msg);
                        break;
                }
            }
        };

        // Unlike the like request, this one sets showTs to true.
        checkLoginCallback.setShowTs(true);
        checkLoginCallback.setLoadingCancel(false);
        checkLoginCallback.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("user/isLogin"), httpParamsBuild.getHttpParams(), checkLoginCallback);
    }

    /**
     * Implemented by the host screen to show a popup for a comment, anchored on the view that was
     * tapped.
     */
    public interface ShowPopListener {
        void showPop(View v, CommentBean comment);
    }

}
