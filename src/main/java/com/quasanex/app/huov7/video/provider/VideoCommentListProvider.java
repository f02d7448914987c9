/*
 * Renders one CommentBean as a row of a multitype comment list and handles the actions started
 * from that row. onBindViewHolder fills the avatar, name, rating, honor level, score, text, image
 * grid, up to three reply previews, a see-all link, the date and the like state, then attaches
 * click listeners that lead into the private helpers. Tapping the comment text or the reply
 * counter first posts a login check and, on success, hands the view and comment to the
 * ShowPopListener set by the host. Tapping a reply preview opens an InputCommentPop whose commit
 * posts a reply and, on status 1, dismisses the pop held in inputPop and posts a
 * CommitCommentEvent. The like button posts a favorite request and updates both the row views and
 * the CommentBean, so later binds agree.
 */
package com.quasanex.app.huov7.video.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.quasanex.app.huov7.adapter.CommentItemImageAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.model.AddFavoriteRequestBean;
import com.quasanex.app.huov7.comment.model.CommentBean;
import com.quasanex.app.huov7.comment.model.CommitCommentEvent;
import com.quasanex.app.huov7.comment.model.CommitReplyRequestBean;
import com.quasanex.app.huov7.comment.model.ReplyBean;
import com.quasanex.app.huov7.comment.ui.CommentOfReplyListActivity;
import com.quasanex.app.huov7.comment.ui.view.InputCommentPop;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.CommentTextView;
import com.quasanex.app.huov7.view.CustomLinkMovementMethod;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.RatingBar;
import com.quasanex.app.huov7.view.ShowAllTextView.ShowAllSpan;
import com.quasanex.app.huov7.view.ShowAllTextView.ShowAllTextView;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * The Activity supplies resources and system services, and is the start context for
 * CommentOfReplyListActivity. popListener stays null until setPopListener is called.
 */
public class VideoCommentListProvider extends ItemViewProvider<CommentBean, VideoCommentListProvider.ViewHolder> {

    private Activity activity;
    private VideoCommentListProvider.ShowPopListener popListener;
    /**
     * Replaced on every showInputPop call and dismissed by commitReply when a reply succeeds. The
     * success callback acts on whatever pop this field holds at that moment.
     */
    InputCommentPop inputPop;

    public VideoCommentListProvider(Activity activity) {
        this.activity = activity;
    }

    /**
     * Optional. While it is unset, a successful login check in showPopIfLoggedIn opens nothing.
     */
    public void setPopListener(VideoCommentListProvider.ShowPopListener popListener) {
        this.popListener = popListener;
    }

    @NonNull
    @Override
    protected VideoCommentListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed so the
        // root's layout params can be resolved.
        View root = inflater.inflate(R.layout.item_video_comment_list, parent, false);
        VideoCommentListProvider.ViewHolder holder = new VideoCommentListProvider.ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull VideoCommentListProvider.ViewHolder holder, @NonNull CommentBean comment) {

        GlideUtils.loadImage(holder.riv_head_img, comment.getAvatar(), R.mipmap.default_portrait_icon);
        holder.tv_nickName.setText(comment.getNickname());
        int userScoring = comment.getUserScoring();
        // The bar is display only. For example, userScoring 4 sets four stars, and 0 or less hides
        // the bar.
        holder.rating_score.setClickable(false);
        if (userScoring > 0) {
            holder.rating_score.setVisibility(View.VISIBLE);
            holder.rating_score.setStar(userScoring);
        } else {
            holder.rating_score.setVisibility(View.GONE);
        }
        //荣誉VIP
        int gloryVipLevel = comment.getGloryVipLevel();
        // For example, level 3 shows 荣誉V3. A level of 0 or below hides the label.
        if (gloryVipLevel>0){
            holder.tv_cur_honor_vip_level.setVisibility(View.VISIBLE);
            holder.tv_cur_honor_vip_level.setText("荣誉V"+gloryVipLevel);
        }else {
            holder.tv_cur_honor_vip_level.setVisibility(View.GONE);
        }
        int score = comment.getScore();
        // The whole container is hidden, not just the text, when the score is 0 or negative. A
        // score of 8 shows as "8".
        if (score > 0) {
            holder.ll_score_container.setVisibility(View.VISIBLE);
            holder.tv_score.setText(String.valueOf(score));
        } else {
            holder.ll_score_container.setVisibility(View.GONE);
        }

        holder.tv_comment_content.setMaxShowLines(5);//最多展示5行数据
        holder.tv_comment_content.setMyText(comment.getContent());
        holder.tv_comment_content.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // The expand span opens the full reply list with the same comment id and honor level as
        // the see-all link below.
        holder.tv_comment_content.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                CommentOfReplyListActivity.start(activity,String.valueOf(comment.getId()),gloryVipLevel);
            }
        });
        // Null and empty image lists both hide the grid. A new 3-column layout manager and a new
        // CommentItemImageAdapter are set on each bind, so a recycled grid shows only the current
        // comment's images.
        if (comment.getImage() != null && comment.getImage().size() > 0) {
            holder.rv_img.setVisibility(View.VISIBLE);
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(activity, 3);
            // a recycled holder already carries the spacing decoration
            if (holder.rv_img.getItemDecorationCount() == 0) {
                holder.rv_img.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Every cell gets 5 dp on its left and bottom, converted to pixels by
                        // BaseAppUtil.dpToPx. Top and right stay 0.
                        outRect.left = outRect.bottom = BaseAppUtil.dpToPx(activity, 5.0F);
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
            holder.rv_img.setLayoutManager(gridLayoutManager);
            holder.rv_img.setAdapter(new CommentItemImageAdapter(comment.getImage()));
            // Turning nested scrolling off keeps the image grid from taking part in the outer
            // list's nested scrolling.
            holder.rv_img.setNestedScrollingEnabled(false);
        } else {
            holder.rv_img.setVisibility(View.GONE);
        }


        // reply_num drives the counter and the see-all link, while replyList drives the preview
        // rows. The two are not checked against each other.
        int reply_num = comment.getReply_num();

        holder.tv_reply_count.setText(String.valueOf(reply_num));


        int visibleCount = 0;
        final List<ReplyBean> replyList = comment.getReplyList();
        if (replyList != null) {
            visibleCount = Math.min(replyList.size(), 3);
        }

        // A null reply list is treated as empty and hides the block. The count is capped at 3, so
        // a list with four or more entries previews its first three.
        if (visibleCount <= 0) {
            holder.ll_reply_comments.setVisibility(View.GONE);
        } else {
            holder.ll_reply_comments.setVisibility(View.VISIBLE);
            // Each case fills rows 0 to n-1 the same way. reply_type 1 gives "from:content" with
            // no target name, and any other type gives "from回复to:content". For example, from A, to
            // B and content hi yield A回复B:hi, with A and B coloured.
            switch (visibleCount) {
                case 1: {
                    if (replyList.get(0).getReply_type() == 1) {
                        String content = replyList.get(0).getFrom_nickname() + ":" + replyList.get(0).getContent();
                        bindReplyText(holder.tv_reply_one, replyList.get(0).getFrom_nickname(), content, "");
                    } else {
                        String content = replyList.get(0).getFrom_nickname() + "回复" + replyList.get(0).getTo_nickname() + ":" + replyList.get(0).getContent();
                        bindReplyText(holder.tv_reply_one, replyList.get(0).getFrom_nickname(), content, replyList.get(0).getTo_nickname());
                    }

                    holder.tv_reply_one.setVisibility(View.VISIBLE);
                    holder.tv_reply_two.setVisibility(View.GONE);
                    holder.tv_reply_three.setVisibility(View.GONE);
                    // See-all is hidden here. The reply_num check after this switch can show it
                    // again.
                    holder.tv_see_all.setVisibility(View.GONE);
                    break;
                }
                case 2: {

                    if (replyList.get(0).getReply_type() == 1) {
                        String content = replyList.get(0).getFrom_nickname() + ":" + replyList.get(0).getContent();
                        bindReplyText(holder.tv_reply_one, replyList.get(0).getFrom_nickname(), content, "");
                    } else {
                        String content = replyList.get(0).getFrom_nickname() + "回复" + replyList.get(0).getTo_nickname() + ":" + replyList.get(0).getContent();
                        bindReplyText(holder.tv_reply_one, replyList.get(0).getFrom_nickname(), content, replyList.get(0).getTo_nickname());
                    }

                    if (replyList.get(1).getReply_type() == 1) {
                        String content = replyList.get(1).getFrom_nickname() + ":" + replyList.get(1).getContent();
                        bindReplyText(holder.tv_reply_two, replyList.get(1).getFrom_nickname(), content, "");
                    } else {
                        String content = replyList.get(1).getFrom_nickname() + "回复" + replyList.get(1).getTo_nickname() + ":" + replyList.get(1).getContent();
                        bindReplyText(holder.tv_reply_two, replyList.get(1).getFrom_nickname(), content, replyList.get(1).getTo_nickname());
                    }

                    holder.tv_reply_one.setVisibility(View.VISIBLE);
                    holder.tv_reply_two.setVisibility(View.VISIBLE);
                    holder.tv_reply_three.setVisibility(View.GONE);
                    holder.tv_see_all.setVisibility(View.GONE);
                    break;
                }
                case 3: {

                    if (replyList.get(0).getReply_type() == 1) {
                        String content = replyList.get(0).getFrom_nickname() + ":" + replyList.get(0).getContent();
                        bindReplyText(holder.tv_reply_one, replyList.get(0).getFrom_nickname(), content, "");
                    } else {
                        String content = replyList.get(0).getFrom_nickname() + "回复" + replyList.get(0).getTo_nickname() + ":" + replyList.get(0).getContent();
                        bindReplyText(holder.tv_reply_one, replyList.get(0).getFrom_nickname(), content, replyList.get(0).getTo_nickname());
                    }
                    if (replyList.get(1).getReply_type() == 1) {
                        String content = replyList.get(1).getFrom_nickname() + ":" + replyList.get(1).getContent();
                        bindReplyText(holder.tv_reply_two, replyList.get(1).getFrom_nickname(), content, "");
                    } else {
                        String content = replyList.get(1).getFrom_nickname() + "回复" + replyList.get(1).getTo_nickname() + ":" + replyList.get(1).getContent();
                        bindReplyText(holder.tv_reply_two, replyList.get(1).getFrom_nickname(), content, replyList.get(1).getTo_nickname());
                    }
                    if (replyList.get(2).getReply_type() == 1) {
                        String content = replyList.get(2).getFrom_nickname() + ":" + replyList.get(2).getContent();
                        bindReplyText(holder.tv_reply_three, replyList.get(2).getFrom_nickname(), content, "");
                    } else {
                        String content = replyList.get(2).getFrom_nickname() + "回复" + replyList.get(2).getTo_nickname() + ":" + replyList.get(2).getContent();
                        bindReplyText(holder.tv_reply_three, replyList.get(2).getFrom_nickname(), content, replyList.get(2).getTo_nickname());
                    }

                    holder.tv_reply_one.setVisibility(View.VISIBLE);
                    holder.tv_reply_two.setVisibility(View.VISIBLE);
                    holder.tv_reply_three.setVisibility(View.VISIBLE);
                    holder.tv_see_all.setVisibility(View.GONE);
                    break;
                }
            }
        }

        // The server total can go past the three previews. For example, reply_num 12 shows all
        // three rows plus the "see all" link filled with 12. Rows beyond the preview list stay
        // hidden.
        if (reply_num > 3) {
            holder.tv_reply_one.setVisibility(visibleCount >= 1 ? View.VISIBLE : View.GONE);
            holder.tv_reply_two.setVisibility(visibleCount >= 2 ? View.VISIBLE : View.GONE);
            holder.tv_reply_three.setVisibility(visibleCount >= 3 ? View.VISIBLE : View.GONE);
            // Placed after the switch so it overrides the GONE set there when reply_num is above
            // 3. With reply_num of 3 or less and at least one preview, the link keeps that GONE.
            holder.tv_see_all.setVisibility(View.VISIBLE);
            // The layout text, captured when the holder is created, is used as the format
            // pattern.
            String strText = String.format(holder.seeAllPattern, String.valueOf(reply_num));
            // The count is passed as a String argument, so a %d placeholder in the pattern would
            // make String.format throw.
            holder.tv_see_all.setText(strText);
        }

        // create_time is in seconds. Multiplying by 1000L gives the milliseconds Date expects and
        // does the multiplication in long arithmetic. The result is formatted in the device's
        // default time zone and locale.
        Date date = new Date(comment.getCreate_time() * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateText = format.format(date);
        holder.tv_date.setText(dateText);

        // Negative totals show as 0; for example, reply_num -1 displays 0. This overwrites the
        // text set earlier in this method.
        holder.tv_reply_count.setText(String.valueOf(reply_num <= 0 ? 0 : reply_num));

        // is_like 0 means not yet liked, so the button is enabled with the default icon. Any other
        // value disables both the count text and its container, so taps no longer reach
        // likeComment.
        if (comment.getIs_like() == 0) {
            holder.tv_thumbs_up_count.setClickable(true);
            holder.tv_thumbs_up_count.setEnabled(true);
            holder.ll_thumbs_up_container.setClickable(true);
            holder.ll_thumbs_up_container.setEnabled(true);
            holder.tv_thumbs_up_count.setTextColor(activity.getResources().getColor(R.color.text_lowgray));
            holder.iv_thumbs_up.setBackground(activity.getResources().getDrawable(R.mipmap.thumbs_up_default_icon));
        } else {
            holder.tv_thumbs_up_count.setClickable(false);
            holder.tv_thumbs_up_count.setEnabled(false);
            holder.ll_thumbs_up_container.setClickable(false);
            holder.ll_thumbs_up_container.setEnabled(false);
            holder.tv_thumbs_up_count.setTextColor(activity.getResources().getColor(R.color.yellow_ffac00));
            holder.iv_thumbs_up.setBackground(activity.getResources().getDrawable(R.mipmap.thumbs_up_pressed_icon));
        }

        // Like counts below 1 show as 0.
        holder.tv_thumbs_up_count.setText(String.valueOf(comment.getLike_num() > 0 ? comment.getLike_num() : 0));

        // Tapping the text or the reply counter goes through the login check before the host's pop
        // can open.
        holder.tv_comment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopIfLoggedIn(v, comment);
            }
        });

        // Each preview row answers the ReplyBean it shows by opening the reply pop for that entry.
        holder.tv_reply_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indexes 0 to 2 are valid only when the list has that many entries. A row is only
                // visible when the list has an entry for it.
                showInputPop(v, replyList.get(0));
            }
        });

        holder.tv_reply_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPop(v, replyList.get(1));
            }
        });
        holder.tv_reply_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPop(v, replyList.get(2));
            }
        });

        holder.tv_see_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentOfReplyListActivity.start(activity,String.valueOf(comment.getId()),gloryVipLevel);
            }
        });

        holder.ll_reply_count_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopIfLoggedIn(v, comment);
            }
        });

        holder.ll_thumbs_up_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeat taps that CommonUtil.isFastClick reports as fast are dropped before any
                // request is sent.
                if (!CommonUtil.isFastClick()) {
                    likeComment(holder.iv_thumbs_up, holder.tv_thumbs_up_count, comment);
                }

            }
        });
    }


    /**
     * Sends a like for the comment, with object type 1. On status 1 it updates the given views,
     * showing like_num + 1, and marks the CommentBean liked with that count for later binds.
     */
    private void likeComment(final ImageView iv_thumbs_up, final TextView tv_thumbs_up_count, final CommentBean comment) {

        AddFavoriteRequestBean requestBean = new AddFavoriteRequestBean();
        requestBean.setObject_id(comment.getId());
        requestBean.setObject_type(1);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(activity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean optStatusBean, String ts, String encode) {
                // Any status other than 1 changes nothing, so the row keeps its unliked look and
                // the bean is left as it was.
                if (optStatusBean.getStatus() == 1) {
                    iv_thumbs_up.setBackground(activity.getResources().getDrawable(R.mipmap.thumbs_up_pressed_icon));
                    tv_thumbs_up_count.setTextColor(activity.getResources().getColor(R.color.yellow));
                    int likeNum = comment.getLike_num();
                    likeNum += 1;
                    comment.setLike_num(likeNum);
                    comment.setIs_like(1);
                    tv_thumbs_up_count.setText(String.valueOf(likeNum));
                }
            }

            // Failures are not shown to the user, and the views stay as they were.
            @Override
            public void onFailure(String code, String msg) {

                String log = "msg = " + msg;

            }

            @Override
            public void onDataSuccess(OptStatusBean optStatusBean) {

            }
        };
        // No loading indicator or cancel option is shown for the like request.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("favorite/add"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Builds the preview text with the author name coloured text_lowgray and without underline,
     * and the target name styled the same way when toName is non-empty. Both spans have empty
     * onClick bodies, so their visible effect is the styling. Long clicks are turned off for the
     * row.
     */
    private void bindReplyText(CommentTextView replyText, final String fromName, String strText, final String toName) {
        SpannableStringBuilder builder = new SpannableStringBuilder(strText);

        ClickableSpan fromSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {//在这里改变字体的颜色
                ds.setColor(activity.getResources().getColor(R.color.text_lowgray));
                ds.setUnderlineText(false);
            }
        };

        // fromName must be the start of strText, as every caller builds it.
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end join the span.
        builder.setSpan(fromSpan, 0, fromName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The +2 skips the two characters of 回复 after the author name. For example, from "Al", to
        // "Bo" and text "Al回复Bo:hi" give indexTo 4 and an end of 2 + 4 + 1 = 7, so the span covers
        // "Bo:", including the colon.
        int indexTo = fromName.length() + 2;
        // Type 1 previews pass an empty toName, so only the author is coloured.
        if (!TextUtils.isEmpty(toName)) {
            ClickableSpan toSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {//在这里改变字体的颜色
                    ds.setColor(activity.getResources().getColor(R.color.text_lowgray));
                    ds.setUnderlineText(false);
                }
            };

            builder.setSpan(toSpan, indexTo, toName.length() + indexTo + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        replyText.setLongClickable(false);
        replyText.setText(builder);
        replyText.setMovementMethod(CustomLinkMovementMethod.getInstance());
    }

    /**
     * Posts a default CommPageRequstBean to user/isLogin as a login probe, and the response data
     * is not used. The pop opens only from the one-argument onDataSuccess; the three-argument
     * override defers to the base class.
     */
    private void showPopIfLoggedIn(final View view, final CommentBean comment) {

        CommPageRequstBean requstBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(
                view.getContext(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(Object data, String ts, String encode) {
                super.onDataSuccess(data, ts, encode);
            }

            @Override
            public void onDataSuccess(Object data) {
                if (popListener != null) {
                    popListener.onShowPop(view, comment);
                }
            }

            @Override
            public void onFailure(String code, String msg) {


                String log = code + " " + msg;

                // Only code 500 shows the server message to the user from this handler.
                if (code.equals("500")) {
                    T.show(activity, msg);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"), httpParamsBuild.getHttpParams(), callback);

    }

    /**
     * Each call creates a new pop and stores it in inputPop, replacing the previous reference.
     */
    private void showInputPop(View v, final ReplyBean reply) {
        inputPop = new InputCommentPop(activity, v, new InputCommentPop.ShowAndCommitListener() {
            @Override
            public void onEditorReady(final EditText editText) {

                // Waits 200 ms after the editor is reported ready, then focuses it, sets the hint
                // to 回复： plus the tapped reply's author and asks for the soft keyboard. Without an
                // InputMethodManager, none of these happen.
                activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            editText.requestFocus();
                            editText.setHint("回复：" + reply.getFrom_nickname());
                            imm.showSoftInput(editText, 0);
                        }
                    }
                }, 200);
            }

            @Override
            public void onCommit(String str) {
                // SdkConstant.isForbiddenWords is a global flag. While it is true, commits only
                // show the ban message and nothing is sent.
                if (SdkConstant.isForbiddenWords) {
                    T.show(activity, "您当前已被禁止发言");
                } else {
                    commitReply(str, reply);
                }
            }
        });
    }

    /**
     * The reply is attached to the same comment and topic as the tapped reply, with reply_type 2
     * and reply_id set to that reply's id. The tapped reply's author becomes the target, because
     * to_mem_id and to_nickname come from its from_ fields.
     */
    private void commitReply(final String strText, final ReplyBean reply) {
        CommitReplyRequestBean requestBean = new CommitReplyRequestBean();
        requestBean.setComment_id(String.valueOf(reply.getComment_id()));
        requestBean.setTopic_id(String.valueOf(reply.getTopic_id()));
        requestBean.setTopic_type(String.valueOf(reply.getTopic_type()));
        requestBean.setReply_type(2);
        requestBean.setReply_id(reply.getId());
        requestBean.setContent(strText);
        requestBean.setTo_mem_id(reply.getFrom_mem_id());
        requestBean.setTo_nickname(reply.getFrom_nickname());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(activity, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data, String ts, String encode) {
                if (data.getStatus() == 1) {
                    T.show(activity, "发布成功");
                    // Dismisses the pop held in inputPop when the response arrives, then posts
                    // CommitCommentEvent on the default EventBus for its subscribers.
                    inputPop.dismiss();
                    EventBus.getDefault().post(new CommitCommentEvent());
                } else {
                    T.show(activity, "发布失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A 400 response shows the server's own message. Any other code shows the generic
                // failure text.
                if (code.equals("400")) {
                    T.show(activity, msg);
                } else {
                    T.show(activity, "发布失败");
                }


            }

            @Override
            public void onDataSuccess(OptStatusBean data) {
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        // Unlike the like and login requests, this one shows a loading indicator and goes through
        // RxVolleyUtil.request.
        callback.setShowLoading(true);
        RxVolleyUtil.request(AppApi.buildUrl("reply/add"), httpParamsBuild.getHttpParams(), callback);
    }


    /**
     * Implemented by the host. It is called with the tapped view and the row's CommentBean only
     * after the login probe succeeds.
     */
    public interface ShowPopListener {
        void onShowPop(View view, CommentBean commentBean);
    }

    /**
     * Fields are package-private so the generated binding can assign them. ButterKnife.bind fills
     * them all before the constructor reads tv_see_all.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.rating_score)
        RatingBar rating_score;
        @BindView(com.jisheng.yxq.R.id.riv_head_img)
        RoundedImageView riv_head_img;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.ll_score_container)
        View ll_score_container;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_comment_content)
        ShowAllTextView tv_comment_content;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;
        @BindView(R.id.ll_reply_comments)
        View ll_reply_comments;
        @BindView(R.id.tv_reply_one)
        CommentTextView tv_reply_one;
        @BindView(R.id.tv_reply_two)
        CommentTextView tv_reply_two;
        @BindView(R.id.tv_reply_three)
        CommentTextView tv_reply_three;
        @BindView(R.id.tv_see_all)
        TextView tv_see_all;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_reply_count_container)
        View ll_reply_count_container;
        @BindView(R.id.tv_reply_count)
        TextView tv_reply_count;
        @BindView(R.id.ll_thumbs_up_container)
        View ll_thumbs_up_container;
        @BindView(R.id.iv_thumbs_up)
        ImageView iv_thumbs_up;
        @BindView(R.id.tv_thumbs_up_count)
        TextView tv_thumbs_up_count;
        @BindView(com.jisheng.yxq.R.id.tv_cur_honor_vip_level)
        TextView tv_cur_honor_vip_level;
        /**
         * Format pattern for the see-all link, taken from the layout text.
         */
        String seeAllPattern;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read once here, before any bind replaces the text with a formatted count. Reading it
            // during a later bind of a recycled holder would return the old formatted string
            // instead of the pattern.
            seeAllPattern = tv_see_all.getText().toString().trim();
        }
    }
}
