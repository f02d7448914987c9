/*
 * Renders one game entry as a list row for a multitype adapter. The integer mode chosen at
 * construction decides both how the rating area is filled and what a tap does. onCreateViewHolder
 * inflates the row, and ViewHolder binds its widgets and sets up the horizontal tag strip once.
 * onBindViewHolder then fills those widgets from each model. A tap can post a sticky search event
 * and close the stored SearchActivity, hand the model to the listener given to setListener, or
 * report the click through reportSearchResultClick and open the game detail screen.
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

public class NewGameItemProvider extends ItemViewProvider<NewGameModel, NewGameItemProvider.ViewHolder> {
    public static int MODE_RATING = 1;
    public static int MODE_NEW = 2;
    public static int MODE_CATEGORY = 3;
    public static int MODE_GOODS_SEARCH = 4;
    public static int MODE_UPCOMING = 5;
    public static int MODE_LIST = 6;
    public static int MODE_TOP = 7;
    public static int MODE_RANKING = 8;
    public static int MODE_CALLBACK = 9;// 接口回调形式

    /**
     * Fixed at construction. It is read both when binding and inside each row's click handler.
     */
    private int mode;
    /**
     * Set only by the second constructor. It is finished and dropped on the first goods-search
     * tap, so later taps only post the event.
     */
    private SearchActivity searchActivity;
    /**
     * Used only in MODE_CALLBACK. It stays null until setListener is called, and a tap in that
     * mode would then throw a NullPointerException.
     */
    OnClickItemLisener listener;

    public NewGameItemProvider(int mode) {
        this.mode = mode;
    }

    public NewGameItemProvider(SearchActivity searchActivity, int mode) {
        this.searchActivity = searchActivity;
        this.mode = mode;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_new_game, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameModel model) {
        GlideUtils.loadImage(holder.iv_game_icon, model.getIcon(), R.mipmap.default_icon_2);
        // Exactly one of the two containers is visible. The simple layout shows only the name in
        // tv_game_name_two, while the full layout's fields are still filled below but hidden.
        if (model.isShowSimpleView()) {
            holder.full_container.setVisibility(View.GONE);
            holder.ll_simple_container.setVisibility(View.VISIBLE);
            holder.tv_game_name_two.setText(model.getName());
        } else {
            holder.full_container.setVisibility(View.VISIBLE);
            holder.ll_simple_container.setVisibility(View.GONE);
        }
        // In rating mode the badge holds either an open time or a rating, chosen by isShowTime.
        if (mode == MODE_RATING) {
            if (model.isShowTime()) {
                //显示时间，隐藏评分layout
                holder.ll_rating_container.setVisibility(View.VISIBLE == 0 ? View.GONE : View.GONE);
                holder.tv_open_time.setVisibility(View.VISIBLE);
                holder.tv_open_time.setText(model.getBadge());
            } else {
                // 显示评分
                if (Float.valueOf(model.getBadge()) > 0) {
                    holder.ll_rating_container.setVisibility(View.VISIBLE);
                    holder.tv_game_rating.setText(model.getBadge());
                } else {
                    holder.ll_rating_container.setVisibility(View.GONE);
                }
                holder.tv_open_time.setVisibility(View.GONE);
            }
        } else {
            // 显示评分
            if (!TextUtils.isEmpty(model.getScore()) && Float.valueOf(model.getScore()) > 0) {
                holder.ll_rating_container.setVisibility(View.VISIBLE);
                holder.tv_game_rating.setText(model.getScore());
            } else {
                holder.ll_rating_container.setVisibility(View.GONE);
            }
            holder.tv_open_time.setVisibility(View.GONE);
        }
        // A ranking above zero shows the number and hides view_space. Zero or less hides the
        // number and shows view_space in its place.
        int ranking = model.getRanking();
        if (ranking > 0) {
            holder.tv_ranking.setVisibility(View.VISIBLE);
            holder.view_space.setVisibility(View.GONE);
            holder.tv_ranking.setText(String.valueOf(ranking));
            if (ranking > 3) {
                // Clears any medal icon a recycled holder may still carry from a top-three row,
                // and shows ranks 4 and up in grey.
                holder.tv_ranking.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tv_ranking.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_lowgray));
            } else {
                holder.tv_ranking.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_red_f74c6b));
                // The top three are red. Only ranking mode swaps the number for a medal icon on
                // the left, so in other modes ranks 1 to 3 stay as red numbers.
                if (mode == MODE_RANKING) {
                    holder.tv_ranking.setText("");
                    switch (ranking) {
                        case 1:
                            holder.tv_ranking.setCompoundDrawablesWithIntrinsicBounds(holder.itemView.getContext().getResources().getDrawable(R.mipmap.rank_one_icon), null, null, null);
                            break;
                        case 2:
                            holder.tv_ranking.setCompoundDrawablesWithIntrinsicBounds(holder.itemView.getContext().getResources().getDrawable(R.mipmap.rank_two_icon), null, null, null);
                            break;
                        case 3:
                            holder.tv_ranking.setCompoundDrawablesWithIntrinsicBounds(holder.itemView.getContext().getResources().getDrawable(R.mipmap.rank_three_icon), null, null, null);
                            break;
                    }
                }
            }
        } else {
            holder.tv_ranking.setVisibility(View.GONE);
            holder.view_space.setVisibility(View.VISIBLE);
        }
        holder.tv_game_name.setText(model.getName());
        List<String> classifyList = model.getGameClassifyList();
        // A null or empty list hides the type text. Otherwise at most the first two entries are
        // shown, e.g. ["RPG", "Card", "Idle"] gives "RPG·Card" and the third is dropped.
        if (classifyList == null || classifyList.size() == 0) {
            holder.tv_game_type.setVisibility(View.GONE);
        } else {
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if (classifyList.size() == 1) {
                holder.tv_game_type.setText(classifyList.get(0));
            } else {
                holder.tv_game_type.setText(classifyList.get(0) + "·" + classifyList.get(1));
            }
        }
        holder.tv_game_size.setText(model.getSize());
        // The count is formatted by CommonUtil and followed by a fixed suffix.
        holder.tv_played_count.setText(CommonUtil.formatCount(model.getPlayerCount()) + "人在玩");
        List<GameBean.TypeBean> tags = model.getGameLabelList();
        // A new TagAdapter is built on every bind. With no tags the strip becomes INVISIBLE rather
        // than GONE, so it still takes its space in the row.
        if (tags != null && tags.size() > 0) {
            holder.rcy_tag.setVisibility(View.VISIBLE);
            TagAdapter tagAdapter = new TagAdapter(tags);
            holder.rcy_tag.setAdapter(tagAdapter);
        } else {
            holder.rcy_tag.setVisibility(View.INVISIBLE);
        }

        // Set on every bind, replacing the listener of the previously bound model on a recycled
        // holder. The new listener captures the current model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NewGameItemProvider.this.mode == MODE_GOODS_SEARCH) {
                    //发事件
                    GoodsSearchEvent goodsSearchEvent = new GoodsSearchEvent(model.getId(), model.getName());
                    // A sticky post is kept by EventBus, so a subscriber registered after the
                    // search screen closes still receives the selected id and name.
                    EventBus.getDefault().postSticky(goodsSearchEvent);
                    if (searchActivity != null) {
                        searchActivity.finish();
                        searchActivity = null;
                    }
                } else if (mode == MODE_RATING) {
                    reportSearchResultClick(model.getId());
                    GameDetailActivity.start(v.getContext(), model.getId());
                } else if (mode == MODE_UPCOMING) {
                    reportSearchResultClick(model.getId());
                    GameDetailActivity.start(v.getContext(), model.getId());
                } else if (mode == MODE_NEW) {
                    reportSearchResultClick(model.getId());
                    GameDetailActivity.start(v.getContext(), model.getId());
                } else if (mode == MODE_CATEGORY) {
                    reportSearchResultClick(model.getGameId());
                    GameDetailActivity.start(v.getContext(), model.getGameId());
                } else if (mode == MODE_LIST) {
                    reportSearchResultClick(model.getId());
                    GameDetailActivity.start(v.getContext(), model.getId());
                } else if (mode == MODE_TOP) {
                    reportSearchResultClick(model.getId());
                    GameDetailActivity.start(v.getContext(), model.getId());
                } else if (mode == MODE_RANKING) {
                    reportSearchResultClick(model.getGameId());
                    GameDetailActivity.start(v.getContext(), model.getGameId());
                } else if (mode == MODE_CALLBACK) {
                    listener.onItemClick(model);
                } else {
                    // Modes with no branch of their own try getId first, then getGameId. If both
                    // are empty the tap does nothing.
                    if (!TextUtils.isEmpty(model.getId())) {
                        reportSearchResultClick(model.getId());
                        GameDetailActivity.start(v.getContext(), model.getId());
                    } else if (!TextUtils.isEmpty(model.getGameId())) {
                        reportSearchResultClick(model.getGameId());
                        GameDetailActivity.start(v.getContext(), model.getGameId());
                    }
                }
            }
        });
    }

    /**
     * Sends the game id to the search/resultClick endpoint without waiting for a reply. Both
     * callbacks are empty, so success and failure are ignored and the detail screen opens right
     * away. It is called for every navigating mode, not only for taps from search.
     */
    private void reportSearchResultClick(String gameId) {
        // 上报：搜索结果点击
        HttpParams params1 = AppApi.createParams("search/resultClick");
        params1.put("gameId", gameId);
        NetRequest request = NetRequest.of(this);
        request.setParams(params1);
        request.request(AppApi.buildUrlV8("search/resultClick"), new HttpJsonCallBackDialog<Object>() {
            @Override
            public void onFailure(int errorNo, String strMsg, String rawJson) {
            }

            @Override
            public void onDataSuccess(Object data) {
            }
        });
    }

    /**
     * Needed before any tap on a row in MODE_CALLBACK.
     */
    public void setListener(OnClickItemLisener listener) {
        this.listener = listener;
    }

    /**
     * Runs ButterKnife binding first, because the tag strip setup that follows uses the bound
     * rcy_tag. The layout manager and decoration are added once per holder, not per bind, so they
     * do not stack up when rows are recycled.
     */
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
        @BindView(R.id.tv_game_name_two)
        TextView tv_game_name_two;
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcy_tag.setLayoutManager(layoutManager);
            RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Adds a 10 dp gap to the right of every tag, the last one included.
                    outRect.right = BaseAppUtil.dpToPx(view.getContext(),10);
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    // The draw hooks only defer to the default and draw nothing extra.
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            };
            rcy_tag.addItemDecoration(itemDecoration);
        }
    }

    /**
     * The callback used in MODE_CALLBACK, which receives the tapped model instead of opening a
     * screen.
     */
    public interface OnClickItemLisener {
        void onItemClick(NewGameModel model);
    }
}
