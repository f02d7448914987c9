/*
 * Shows one reply in a reply list: it fills a row with the author's avatar, name, honor VIP badge,
 * reply text, time and like count, and wires taps to two server calls. Tapping the text opens an
 * input popup; committing it posts a new reply addressed to this reply's author, and on success
 * refreshes the list and closes the popup. Tapping the like area posts a like, and on success
 * updates both the row and the bound ReplyBean. The popup is kept in a field that showInputPop
 * writes and the reply callback reads, and the activity supplies resources, the keyboard service
 * and toasts.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.AddFavoriteRequestBean;
import com.quasanex.app.huov7.comment.model.CommitReplyRequestBean;
import com.quasanex.app.huov7.comment.model.ReplyBean;
import com.quasanex.app.huov7.comment.ui.view.InputCommentPop;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.CommentTextView;
import com.quasanex.app.huov7.view.CustomLinkMovementMethod;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class ReplyListProvider extends ItemViewProvider<ReplyBean,
        ReplyListProvider.ViewHolder> {

    private Activity activity;

    /**
     * Holds the most recently opened popup. Each tap on reply text replaces it, and a successful
     * reply dismisses whichever popup is stored at that moment.
     */
    InputCommentPop commentPop;

    /**
     * May be null; the reply success path refreshes only when it is set.
     */
    private BaseRefreshLayout refreshLayout;

    public ReplyListProvider(Activity activity, BaseRefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated with attachToRoot false, so the list adds it to the parent itself.
        View root = inflater.inflate(R.layout.item_comment_of_reply_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ReplyBean reply) {
        GlideUtils.loadImage(holder.riv_head_img, reply.getFrom_avatar(), R.mipmap.default_portrait_icon);
        holder.tv_nickName.setText(reply.getFrom_nickname());
        int curHonorVipLevel = reply.getGloryVipLevel();
        // 设置荣誉vip
        if (curHonorVipLevel > 0) {
            holder.tv_cur_honor_vip_level.setVisibility(View.VISIBLE);
            holder.tv_cur_honor_vip_level.setText("荣誉V" + curHonorVipLevel);
        } else {
            holder.tv_cur_honor_vip_level.setVisibility(View.GONE);
        }
        holder.tv_answer_content.setLongClickable(false);
        String content = reply.getContent();
        // Reply type 1 shows the content as it is. Any other type adds 回复, the target's nickname
        // and a colon in front, so to_nickname Ann with content hi becomes 回复Ann:hi.
        if (reply.getReply_type() == 1) {
            holder.tv_answer_content.setText(content);
        } else {
            String nickName = reply.getTo_nickname();
            String comment = "回复" + nickName + ":" + content;
            SpannableStringBuilder style = new SpannableStringBuilder(comment);
            // The span draws the nickname in purple and removes the underline.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {  // 修改文字颜色
                    ds.setColor(activity.getResources().getColor(R.color.color_purple_6667ca));
                    ds.setUnderlineText(false);      // 去掉下划线
                }

                @Override
                public void onClick(View widget) {
                }
            };
            // The span starts at index 2, just past the two-character prefix, and ends after the
            // nickname. For Ann it covers 2 to 5, which leaves the colon and the content unstyled.
            // The nickname must be non-null here, since its length sets the end.
            style.setSpan(clickableSpan, 2, nickName.length() + 2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.tv_answer_content.setLongClickable(false);
            holder.tv_answer_content.setText(style);
        }
        holder.tv_answer_content.setMovementMethod(CustomLinkMovementMethod.getInstance());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // create_time is in seconds. Multiplying by 1000L turns it into milliseconds using long
        // arithmetic, so large second counts do not overflow an int; 60 becomes 60000 ms. The
        // result is formatted in the default time zone.
        String time = format.format(new Date(reply.getCreate_time() * 1000L));
        holder.tv_date.setText(time);
        final TextView likeCountView = holder.tv_like_count;
        likeCountView.setText(String.valueOf(reply.getLike_num()));
        // is_like 0 means not yet liked: all three like views are enabled, with the default icon
        // and a gray count. Any other value disables them and shows the pressed icon with a yellow
        // count. Both branches set every flag because holders are recycled, so a row never keeps
        // the like state of the reply it showed before.
        if (reply.getIs_like() == 0) {
            likeCountView.setClickable(true);
            likeCountView.setEnabled(true);
            holder.iv_thumbs_up.setClickable(true);
            holder.iv_thumbs_up.setEnabled(true);
            holder.ll_thumbs_count_container.setEnabled(true);
            holder.ll_thumbs_count_container.setClickable(true);
            holder.iv_thumbs_up.setBackground(activity.getResources().getDrawable(R.mipmap.thumbs_up_default_icon));
            likeCountView.setTextColor(activity.getResources().getColor(R.color.color_gray_a8));
        } else {
            likeCountView.setClickable(false);
            likeCountView.setEnabled(false);
            holder.iv_thumbs_up.setClickable(false);
            holder.iv_thumbs_up.setEnabled(false);
            holder.ll_thumbs_count_container.setEnabled(false);
            holder.ll_thumbs_count_container.setClickable(false);
            holder.iv_thumbs_up.setBackground(activity.getResources().getDrawable(R.mipmap.thumbs_up_pressed_icon));
            likeCountView.setTextColor(activity.getResources().getColor(R.color.yellow));
        }
        holder.riv_head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.tv_nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping the reply text opens the input popup aimed at this reply's author.
        holder.tv_answer_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPop(v, reply);
            }
        });
        // The container, the icon and the count each start the same like request. Each returns
        // early when CommonUtil.isFastClick reports a fast repeat tap.
        holder.ll_thumbs_count_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                addFavorite(holder.iv_thumbs_up, likeCountView, reply);
            }
        });
        holder.iv_thumbs_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                addFavorite(holder.iv_thumbs_up, likeCountView, reply);
            }
        });
        holder.tv_like_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                addFavorite(holder.iv_thumbs_up, likeCountView, reply);
            }
        });
    }

    /**
     * 显示输入框
     */
    private void showInputPop(View v, final ReplyBean reply) {
        // Each call builds a new popup and stores it in commentPop, replacing any earlier one.
        commentPop = new InputCommentPop(activity, v, new InputCommentPop.ShowAndCommitListener() {
            @Override
            public void onEditorReady(final EditText editor) {
                // Focus, the hint and the soft keyboard are requested 200 ms later on the decor
                // view's message queue. All three are skipped if the input method service is
                // unavailable.
                activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager systemService = (InputMethodManager) activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (null != systemService) {
                            editor.requestFocus();
                            editor.setHint("回复：" + reply.getFrom_nickname());
                            systemService.showSoftInput(editor, 0);
                        }
                    }
                }, 200);
            }

            @Override
            public void onCommit(String comment) {
                // 检查是否被禁言
                if (SdkConstant.isForbiddenWords) {
                    T.show(activity, "您当前已被禁止发言");
                    return;
                }
                commitReply(comment, reply);
            }
        });
    }

    /**
     * 评论
     */
    private void commitReply(String comment, ReplyBean bean) {
        // The request replies to this reply: reply_type is 2, reply_id is this reply's id, and the
        // recipient is this reply's author (from_mem_id and from_nickname). The comment, topic id
        // and topic type are copied over as strings.
        CommitReplyRequestBean mResquest = new CommitReplyRequestBean();
        mResquest.setComment_id(String.valueOf(bean.getComment_id()));
        mResquest.setTopic_id(String.valueOf(bean.getTopic_id()));
        mResquest.setTopic_type(String.valueOf(bean.getTopic_type()));
        mResquest.setReply_type(2);
        mResquest.setReply_id(bean.getId());
        mResquest.setContent(comment);
        mResquest.setTo_mem_id(bean.getFrom_mem_id());
        mResquest.setTo_nickname(bean.getFrom_nickname());
        // The request bean is turned into JSON, and that JSON builds the HTTP params. The same
        // builder's auth key is handed to the callback.
        HttpParamsBuild mHttpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(mResquest));
        HttpCallbackDecode<OptStatusBean> ts1 = new HttpCallbackDecode<OptStatusBean>(activity,
                mHttpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data, String ts, String ver) {
                // Status 1 means success: show a toast, refresh the list when a refresh layout was
                // given, and dismiss the stored popup. Any other status shows a failure toast and
                // leaves the popup open.
                if (data.getStatus() == 1) {
                    T.show(activity, "发布成功");
                    if (null != refreshLayout) {
                        refreshLayout.refresh();
                    }
                    commentPop.dismiss();
                } else {
                    T.show(activity, "发布失败");
                }
            }

            @Override
            public void onDataSuccess(OptStatusBean data) {
            }

            @Override
            public void onFailure(String code, String msg) {
                // Code "400" shows the server's own message; every other code shows the generic
                // failure toast. The code must be non-null for this comparison.
                if (code.equals("400")) {
                    T.show(activity, msg);
                } else {
                    T.show(activity, "发布失败");
                }
            }
        };
        // A loading indicator is shown while the reply uploads, and the user cannot cancel it.
        ts1.setShowTs(false);
        ts1.setLoadingCancel(false);
        ts1.setShowLoading(true);
        RxVolleyUtil.request(AppApi.buildUrl("reply/add"),
                mHttpParamsBuild.getHttpParams(), ts1);
    }

    /**
     * 点赞
     */
    private void addFavorite(final ImageView ivThumbsUp, final TextView tvLikeCount, final ReplyBean
            bean) {
        // Returns at once for a reply already marked liked, whether by the bound data or by an
        // earlier successful like below.
        if (bean.getIs_like() != 0) {
            return;
        }
        AddFavoriteRequestBean mRequest = new AddFavoriteRequestBean();
        mRequest.setObject_id(bean.getId());
        // The like target is this reply's id, sent with object type 2.
        mRequest.setObject_type(2);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson()
                .toJson(mRequest));
        HttpCallbackDecode<OptStatusBean> ts = new HttpCallbackDecode<OptStatusBean>(activity,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {

            }

            @Override
            public void onFailure(String code, String msg) {

            }

            @Override
            public void onDataSuccess(OptStatusBean data, String ts, String ver) {
                // On success the bound model is marked liked, so later taps and rebinds see it.
                if (data.getStatus() == 1) { // 请求成功
                    ivThumbsUp.setBackground(activity.getResources().getDrawable(R.mipmap.thumbs_up_pressed_icon));
                    tvLikeCount.setTextColor(activity.getResources().getColor(R.color.yellow));
                    // The count is recomputed from the bound model and stored back into it.
                    // Example: like_num 4 shows 5.
                    int count = bean.getLike_num() + 1;
                    bean.setLike_num(count);
                    bean.setIs_like(1);
                    tvLikeCount.setText(String.valueOf(count));
                }
            }

        };
        ts.setShowTs(false);
        ts.setLoadingCancel(false);
        // Unlike the reply upload, no loading indicator is shown, and the request goes directly
        // through RxVolley.post.
        ts.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("favorite/add"), httpParamsBuild
                .getHttpParams(), ts);
    }


    /**
     * ButterKnife.bind fills these fields when the holder is created, using the same ids as the
     * binding class. They hold null again after that binding's unbind runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.riv_head_img)
        RoundedImageView riv_head_img;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.tv_answer_content)
        CommentTextView tv_answer_content;
        @BindView(R.id.ll_thumbs_count_container)
        View ll_thumbs_count_container;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_thumbs_up)
        ImageView iv_thumbs_up;
        @BindView(R.id.tv_like_count)
        TextView tv_like_count;
        @BindView(com.jisheng.yxq.R.id.tv_cur_honor_vip_level)
        TextView tv_cur_honor_vip_level;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
