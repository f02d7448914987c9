/*
 * Renders one NewGameModel as a ranked game row in a multi-type RecyclerView list and handles taps
 * on that row. The display mode given to the constructor is kept in viewType. Binding reads it to
 * choose between badge and score and to decide on rank icons. Each row's click listener reads it
 * again to choose which id to open, or to post a goods-search event, or to pass the model to
 * onClickItemListener. onCreateViewHolder inflates the row, and ViewHolder sets up the horizontal
 * tag list once. onBindViewHolder then rewrites the row for the model it receives. Every tap that
 * opens a game detail page first calls reportSearchClick with the same id.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.TagAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.shop.model.GoodsSearchEvent;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.SearchActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class RankGameItemProvider extends ItemViewProvider<NewGameModel, RankGameItemProvider.ViewHolder> {
    /**
     * Modes are matched against viewType by equality only. Every mode except MODE_RATING fills the
     * rating area from getScore. Apart from that, modes differ only in click handling and, for
     * MODE_RANK_ICONS, in the icons for the top three.
     */
    public static int MODE_RATING = 1;//显示开服时间或角标评分
    public static int MODE_SCORE = 2;
    public static int MODE_DETAIL = 3;
    public static int MODE_GOODS_SEARCH = 4;//点击时发送商品搜索事件
    public static int MODE_PLAIN = 5;
    public static int MODE_SIX = 6;
    public static int MODE_SEVEN = 7;
    public static int MODE_RANK_ICONS = 8;//前三名显示图标
    public static int MODE_LISTENER = 9;//点击交给监听器处理
    private int viewType;//展示模式
    /**
     * Used only when viewType is MODE_LISTENER. The tap then goes to onItemClick with the bound
     * model, and no detail page opens.
     */
    OnClickItemLisener onClickItemListener;
    /**
     * Read by the MODE_GOODS_SEARCH click branch. That branch finishes this activity once and then
     * sets the field to null, so later taps only post the event.
     */
    private SearchActivity searchActivity;

    public RankGameItemProvider(int viewType) {
        this.viewType = viewType;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_new_rank_game, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final NewGameModel model) {
        // The icon is loaded for every model before the layout switch, in simple and full mode
        // alike.
        GlideUtils.loadImage(holder.iv_game_icon, model.getIcon(), R.mipmap.default_icon_2);
        // Simple mode shows only ll_simple_container, with the name copied into tv_game_name_two.
        // The rest of this method still fills the views of the full container, even though they
        // are hidden.
        if (model.isShowSimpleView()) {//带这个标志的才显示简单的（只有图标和title）
            holder.full_container.setVisibility(View.GONE);
            holder.ll_simple_container.setVisibility(View.VISIBLE);
            holder.tv_game_name_two.setText(model.getName());
        } else {
            holder.full_container.setVisibility(View.VISIBLE);
            holder.ll_simple_container.setVisibility(View.GONE);
        }

        // MODE_RATING reads getBadge, and its meaning depends on isShowTime. With the flag set,
        // the badge is shown as raw text in tv_open_time. Without it, the badge is parsed as a
        // number for the rating.
        if (viewType == MODE_RATING) {
            if (model.isShowTime()) {
                holder.ll_rating_container.setVisibility(View.GONE);
                holder.tv_open_time.setVisibility(View.VISIBLE);
                holder.tv_open_time.setText(model.getBadge());
            } else {
                String badge = model.getBadge();
                // A non-time badge is a number string; an empty one, like "0", hides the rating.
                if (!TextUtils.isEmpty(badge) && Float.valueOf(badge) > 0) {
                    // Example: badge "4.5" parses to 4.5, which is above zero, so the box shows
                    // the badge text unchanged as "4.5" and not a reformatted float.
                    holder.ll_rating_container.setVisibility(View.VISIBLE);
                    holder.tv_game_rating.setText(badge);
                } else {
                    holder.ll_rating_container.setVisibility(View.GONE);
                }
                // tv_open_time is hidden explicitly here because a recycled holder may still show
                // it from a time-flagged model.
                holder.tv_open_time.setVisibility(View.GONE);
            }

        } else {
            // Every other mode applies the same rule to getScore. A blank score, or one that
            // parses to zero or less such as "0.0", hides the rating box.
            String score = model.getScore();
            if (!TextUtils.isEmpty(score) && Float.valueOf(score) > 0) {
                holder.ll_rating_container.setVisibility(View.VISIBLE);
                holder.tv_game_rating.setText(score);
            } else {
                holder.ll_rating_container.setVisibility(View.GONE);
            }
            holder.tv_open_time.setVisibility(View.GONE);
        }
        //前三名显示红色，其他字体显示灰色

        int ranking = model.getRanking();
        // A rank of 0 or less means unranked. The number is hidden and view_space is shown in its
        // place.
        if (ranking > 0) {
            holder.tv_ranking.setVisibility(View.VISIBLE);
            holder.view_space.setVisibility(View.GONE);
            holder.tv_ranking.setText(String.valueOf(ranking));
            // Ranks above 3 clear any rank icon left by an earlier bind and use gray text. For
            // example, rank 5 shows "5" in gray with no icon.
            if (ranking > 3) {
                holder.tv_ranking.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tv_ranking.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_lowgray));
            } else {
                // Ranks 1 to 3 are red in every mode. Only MODE_RANK_ICONS replaces the number
                // with an icon: rank 2, for example, ends with empty text and rank_two_icon drawn
                // on the left.
                holder.tv_ranking.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_red_f74c6b));
                if (viewType == MODE_RANK_ICONS) {
                    holder.tv_ranking.setText("");
                    switch (ranking) {
                        case 3:
                            holder.tv_ranking.setCompoundDrawablesWithIntrinsicBounds(holder.itemView.getContext().getResources().getDrawable(R.mipmap.rank_three_icon), null, null, null);
                            break;
                        case 2:
                            holder.tv_ranking.setCompoundDrawablesWithIntrinsicBounds(holder.itemView.getContext().getResources().getDrawable(R.mipmap.rank_two_icon), null, null, null);
                            break;
                        case 1:
                            holder.tv_ranking.setCompoundDrawablesWithIntrinsicBounds(holder.itemView.getContext().getResources().getDrawable(R.mipmap.rank_one_icon), null, null, null);
                            break;
                    }

                }
            }


        } else {
            holder.tv_ranking.setVisibility(View.GONE);
            holder.view_space.setVisibility(View.VISIBLE);
        }
        holder.tv_game_name.setText(model.getName());

        List<String> gameClassifyList = model.getGameClassifyList();
        // Only the first two categories are shown. ["A"] gives "A", and ["A", "B", "C"] gives
        // "A·B". A null or empty list hides the view.
        if (gameClassifyList != null && gameClassifyList.size() != 0) {
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if (gameClassifyList.size() == 1) {
                holder.tv_game_type.setText(gameClassifyList.get(0));
            } else {
                holder.tv_game_type.setText(gameClassifyList.get(0) + "·" + gameClassifyList.get(1));
            }
        } else {
            holder.tv_game_type.setVisibility(View.GONE);
        }

        holder.tv_game_size.setText(model.getSize());
        holder.tv_played_count.setText(CommonUtil.formatCount(model.getPlayerCount()) + "人在玩");

        List<GameBean.TypeBean> gameLabelList = model.getGameLabelList();
        // A new TagAdapter is built on every bind, so a recycled holder does not keep the tags of
        // its previous model. With no tags the list becomes INVISIBLE rather than GONE, so it
        // still takes up its space in the layout.
        if (gameLabelList != null && gameLabelList.size() > 0) {
            holder.rcy_tag.setVisibility(View.VISIBLE);
            TagAdapter tagAdapter = new TagAdapter(gameLabelList);
            holder.rcy_tag.setAdapter(tagAdapter);
        } else {
            holder.rcy_tag.setVisibility(View.INVISIBLE);
        }

        // The listener is replaced on each bind and captures this bind's model, so a tap acts on
        // the model the row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewType == MODE_GOODS_SEARCH) {
                    // postSticky keeps the event in EventBus after it is posted, so a subscriber
                    // that registers later still receives the chosen id and name.
                    EventBus.getDefault().postSticky(new GoodsSearchEvent(model.getId(), model.getName()));
                    // With no search activity, the handler returns after posting. With one, it
                    // finishes the activity and drops the reference.
                    if (searchActivity == null) {
                        return;
                    }
                    searchActivity.finish();
                    searchActivity = null;
                } else if (viewType == MODE_RATING || viewType == MODE_SCORE || viewType == MODE_PLAIN) {
                    // MODE_RATING, MODE_SCORE, MODE_PLAIN, MODE_SIX and MODE_SEVEN take the id
                    // from getId. MODE_DETAIL and MODE_RANK_ICONS take it from getGameId.
                    reportSearchClick(model.getId());
                    GameDetailActivity.start(v.getContext(), model.getId());
                } else if (viewType == MODE_DETAIL) {
                    reportSearchClick(model.getGameId());
                    GameDetailActivity.start(v.getContext(), model.getGameId());
                } else if (viewType == MODE_SIX) {
                    reportSearchClick(model.getId());
                    GameDetailActivity.start(v.getContext(), model.getId());
                } else if (viewType == MODE_SEVEN) {
                    reportSearchClick(model.getId());
                    GameDetailActivity.start(v.getContext(), model.getId());
                } else if (viewType == MODE_RANK_ICONS) {
                    reportSearchClick(model.getGameId());
                    GameDetailActivity.start(v.getContext(), model.getGameId());
                } else if(viewType == MODE_LISTENER){
                    onClickItemListener.onItemClick(model);
                }else {
                    // Any other mode prefers getId and falls back to getGameId. When both are
                    // empty, the tap does nothing.
                    if (!TextUtils.isEmpty(model.getId())) {
                        reportSearchClick(model.getId());
                        GameDetailActivity.start(v.getContext(), model.getId());
                    } else if (!TextUtils.isEmpty(model.getGameId())) {
                        reportSearchClick(model.getGameId());
                        GameDetailActivity.start(v.getContext(), model.getGameId());
                    }
                }
            }
        });

    }

    /**
     * Sends the tapped game id to the search/resultClick endpoint. It runs before the detail page
     * opens, and its callbacks are empty, so neither success nor failure changes the row or the
     * screen.
     */
    private void reportSearchClick(String gameId) {
        HttpParams httpParams = AppApi.createParams("search/resultClick");
        httpParams.put("gameId", gameId);
        NetRequest n = NetRequest.of(this);
        n.setParams(httpParams);
        n.doRequest(AppApi.buildUrlV8("search/resultClick"), new HttpJsonCallBackDialog<Object>() {
            @Override
            public void onDataSuccess(Object data) {

            }

            @Override
            public void onFailure(int errCode, String errMsg, String originStr) {

            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking)
        TextView tv_ranking;
        @BindView(R.id.view_space)
        View view_space;
        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;
        @BindView(R.id.ll_rating_container)
        View ll_rating_container;
        @BindView(R.id.tv_game_rating)
        TextView tv_game_rating;
        @BindView(R.id.tv_open_time)
        TextView tv_open_time;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_game_type)
        TextView tv_game_type;
        @BindView(com.jisheng.yxq.R.id.tv_game_size)
        TextView tv_game_size;
        @BindView(com.jisheng.yxq.R.id.tv_played_count)
        TextView tv_played_count;
        @BindView(com.jisheng.yxq.R.id.rcy_tag)
        RecyclerView rcy_tag;
        @BindView(R.id.iv_offline)
        ImageView iv_offline;
        @BindView(R.id.full_container)
        ConstraintLayout full_container;
        @BindView(R.id.ll_simple_container)
        LinearLayout ll_simple_container;
        @BindView(R.id.tv_game_name_two)
        TextView tv_game_name_two;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind must run first because it fills the @BindView fields, and rcy_tag is null until
            // then.
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rcy_tag.setLayoutManager(layoutManager);
            // Each tag gets a 10dp gap on its right, the last tag included. The two draw overrides
            // only call the base class.
            rcy_tag.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.right = BaseAppUtil.dpToPx(view.getContext(), 10f);
                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            });
        }
    }

    /**
     * 接口设置
     */
    public interface OnClickItemLisener {
        void onItemClick(NewGameModel model);
    }
}
