/*
 * Fills one game hall list row from a NewGameModel inside a MultiType list and reports taps on it.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its views and sets up a horizontal
 * tag strip once. onBindViewHolder then writes the icon, rating, name, categories, size, player
 * count and up to three tags, and installs the tap handler. A tap sends a search result click
 * report, sets the shared AppApi.sourceName and opens the game detail page. The global
 * SdkConstant.isOnlyShowVideo flag is read on every bind and hides both the rating box and the
 * tags.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 游戏大厅
 */
public class GameHallItemProvider extends ItemViewProvider<NewGameModel, GameHallItemProvider.ViewHolder> {


    /**
     * Inflates with attachToRoot false, because the RecyclerView adds the row to its parent
     * itself.
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_game_hall, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final NewGameModel gameModel) {

        GlideUtils.loadRoundImage(holder.iv_game_icon,gameModel.getIcon(),R.mipmap.default_icon_2,12);

        //游戏评分
        float score = TextUtils.isEmpty(gameModel.getScore()) ? 0 : Float.valueOf(gameModel.getScore());
        // An empty score counts as zero. Only scores above zero show the rating box, and
        // isOnlyShowVideo hides it even then.
        if (score > 0) {
            if(SdkConstant.isOnlyShowVideo){
                holder.ll_rating_container.setVisibility(View.GONE);
            }else {
                holder.ll_rating_container.setVisibility(View.VISIBLE);
                // The rating text shows the raw score string, not the parsed float, so "8.0" stays
                // "8.0".
                holder.tv_game_rating.setText(gameModel.getScore());
            }
        }else{
            holder.ll_rating_container.setVisibility(View.GONE);
        }
        //游戏名称
        holder.tv_game_name.setText(gameModel.getName());
        //游戏分类
        List<String> gameClassifyList = gameModel.getGameClassifyList();
        // Both visibility branches are needed because rows are recycled: a holder that showed
        // categories for one game must be hidden for the next game that has none.
        if(gameClassifyList != null && gameClassifyList.size() != 0){
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if(gameClassifyList.size() == 1){
                holder.tv_game_type.setText(gameClassifyList.get(0));
            }else{
                // Only the first two categories are shown, joined by a middle dot; for example
                // ["RPG","Action","Puzzle"] gives "RPG·Action".
                holder.tv_game_type.setText(gameClassifyList.get(0)+"·"+gameClassifyList.get(1));
            }
        }else{
            holder.tv_game_type.setVisibility(View.GONE);
        }

        //游戏大小
        holder.tv_game_size.setText(gameModel.getSize());
        //玩家数量
        holder.tv_played_count.setText(CommonUtil.formatCount(gameModel.getPlayerCount())+"人在玩");
        //游戏标签
        List<GameBean.TypeBean> gameLabelList = gameModel.getGameLabelList();
        if(gameLabelList != null && gameLabelList.size() > 0){
            if(SdkConstant.isOnlyShowVideo){
                // INVISIBLE rather than GONE keeps the tag strip's space in the layout even when
                // no tags are shown.
                holder.rcy_tag.setVisibility(View.INVISIBLE);
            }else{
                holder.rcy_tag.setVisibility(View.VISIBLE);
                List<GameBean.TypeBean> gameLabelListNew = new ArrayList<>();
                // Keeps tags whose listorder is 1, 4 or 5, in list order, and stops adding once
                // three are kept; for example listorders 2,1,4,5,1 keep the second, third and
                // fourth tags.
                for(int i=0; i<gameLabelList.size(); i++) {
                    GameBean.TypeBean typeBean = gameLabelList.get(i);
                    int listorder = typeBean.getListorder();
                    if ((listorder == 1 || listorder == 4 || listorder == 5)
                            && gameLabelListNew.size() < 3) {
                        gameLabelListNew.add(typeBean);
                    }
                }
                // A new TagAdapter is built on every bind, so a recycled row never shows the
                // previous game's tags.
                TagAdapter tagAdapter= new TagAdapter(gameLabelListNew, true);
                holder.rcy_tag.setAdapter(tagAdapter);
            }
        }else {
            holder.rcy_tag.setVisibility(View.INVISIBLE);
        }

        // The click report is sent without waiting for a reply, so the detail page opens at once.
        // sourceName is set before start so it is in place when the page opens.
        holder.itemView.setOnClickListener(v -> {
            reportSearchClick(gameModel.getGameId());
            AppApi.sourceName = "游戏分类";
            GameDetailActivity.start(v.getContext(), gameModel.getGameId());
        });
    }

    /**
     * 上报找游戏列表点击
     * @param gameId 游戏id
     */
    private void reportSearchClick(String gameId){
        // The same path "search/resultClick" names both the request parameters and the V8 URL, so
        // the two must be changed together.
        HttpParams httpParams = AppApi.createParams("search/resultClick");
        httpParams.put(
                "gameId", gameId);
        NetRequest request = NetRequest.of(this);
        request.setParams(httpParams);
        // Both callbacks are left empty, so a failed report does not affect the row or the detail
        // page that opens.
        request.request(AppApi.buildUrlV8("search/resultClick"), new HttpJsonCallBackDialog<Object>() {
                    @Override
                    public void onDataSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg,String url) {

                    }

                });
    }

    /**
     * Holds the row's views, which ButterKnife fills through the binding class. The constructor
     * configures the tag strip once per holder rather than once per bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;
        @BindView(R.id.ll_rating_container)
        View ll_rating_container;
        @BindView(R.id.tv_game_rating)
        TextView tv_game_rating;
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The horizontal layout manager and the spacing decoration are set here only once;
            // adding the decoration in onBindViewHolder would stack one more gap on every rebind.
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(itemView.getContext());


            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rcy_tag.setLayoutManager(layoutManager);

            rcy_tag.addItemDecoration(new RecyclerView.ItemDecoration() {
                //处理item间隔
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Each tag gets a 10 dp gap on its right, converted to pixels for the screen
                    // density. Only the right edge is set, so the last tag carries the gap too.
                    outRect.right = BaseAppUtil.dpToPx(view.getContext(), 10);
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


    }
}
