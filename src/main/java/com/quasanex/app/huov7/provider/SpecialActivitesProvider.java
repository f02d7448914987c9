/*
 * Renders a topic section of the home list as a title plus one of three bodies, chosen by how many
 * entries the bean holds: a horizontally paged list, a single clickable cover, or nothing.
 * Clicking the single cover first asks the server whether the topic is still online. If it is, the
 * click opens the topic screen and records an analytics event. Otherwise it shows a toast and
 * posts a MainPageUpdateEvent so the home page reloads. The list view, layout manager and adapter
 * are kept in fields that each bind overwrites, so setupGameList always works on the holder bound
 * just before it. One item decoration, built in the constructor, is shared by every list.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainActivitesAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.SpecialActivitesGameBean;
import com.quasanex.app.huov7.model.SpecialIsOnlineStatusBean;
import com.quasanex.app.huov7.model.SpetialActivitesTitleBean;
import com.quasanex.app.huov7.ui.SpecialActivitiesActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 新专题
 */

public class SpecialActivitesProvider extends ItemViewProvider<SpetialActivitesTitleBean, SpecialActivitesProvider.ViewHolder> {
    /**
     * Used only to build the horizontal layout manager in setupGameList.
     */
    private Context context;
    /**
     * A single decoration instance reused across all bound lists; setupGameList adds it only to a
     * list that has no decoration yet.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Set by onBindViewHolder before setupGameList reads it.
     */
    private Home_MyRecyclerView recyclerView;
    /**
     * Read by the smooth scroller inside the manager, so the scroller uses whichever manager the
     * latest setupGameList call created.
     */
    private LinearLayoutManager layoutManager;
    private MainActivitesAdapter adapter;

    public SpecialActivitesProvider(Context context) {
        this.context = context;
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a full spacing below it. If dpToPx returns 30, the outer edge of
                // item 0 gets 30 and each inner side gets 15, so two neighbours end up 30 apart.
                final int spacing = BaseAppUtil.dpToPx(view.getContext(), 15);
                outRect.bottom = spacing;
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {//第一个
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else {
                    outRect.left = spacing / 2;
                    // Only layout position 19 gets the full spacing on its right; every other
                    // non-first position gets half.
                    if (position == 19) {
                        outRect.right = spacing;
                    } else {
                        outRect.right = spacing / 2;
                    }
                }
            }
        };
    }

    @NonNull
    @Override
    protected SpecialActivitesProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.item_main_activies, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Two or more entries show a horizontal paged list. A single entry shows one cover, and an
     * empty list hides both.
     */
    @Override
    protected void onBindViewHolder(@NonNull SpecialActivitesProvider.ViewHolder holder, @NonNull SpetialActivitesTitleBean bean) {
        // Must be assigned before setupGameList, which configures this field rather than taking
        // the holder.
        recyclerView = holder.gameList;
        holder.titleView.setText(bean.getTitle());
        if (bean.getList().size() >= 2) {//两个及以上 横向滑动
            holder.coverContainer.setVisibility(View.GONE);
            holder.gameList.setVisibility(View.VISIBLE);
            setupGameList(bean.getList(), bean.getTitle());
        } else if (bean.getList().isEmpty()) {
            holder.coverContainer.setVisibility(View.GONE);
            holder.gameList.setVisibility(View.GONE);
        } else {
            holder.coverContainer.setVisibility(View.VISIBLE);
            holder.gameList.setVisibility(View.GONE);
            //加载图片
            Glide.with(holder.itemView.getContext())
                    .load(bean.getList().get(0).getImage())
                    .into(holder.coverImage);
            holder
                    .coverImage
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // String concatenation turns numeric fields into decimal text and a
                            // null field into the text "null".
                            checkTopicAndOpen(
                                    holder.itemView.getContext(),
                                    bean.getList().get(0).getMainTopicId() + "",
                                    bean.getList().get(0).getBackgroundColor() + "",
                                    bean.getList().get(0).getImage() + "",
                                    bean.getTitle()
                            );
                        }
                    });
        }
    }

    private void setupGameList(List<SpecialActivitesGameBean> lists, String title) {
        SnapHelper snapHelper = new PagerSnapHelper();
        // Clears any fling listener left by an earlier bind of this recycled list.
        // attachToRecyclerView throws IllegalStateException when a different OnFlingListener is
        // already set.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);

        // A fresh horizontal, non-reversed manager on every bind. Its smoothScrollToPosition swaps
        // in a scroller that finishes almost at once.
        layoutManager = new MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

            @Override
            public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
                RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return layoutManager.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Any scroll distance is given 1 ms, so a smooth scroll is effectively a
                        // jump to the target page.
                        return 1;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };


        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Without this check each rebind of a recycled list would stack another copy of the
        // decoration and multiply the offsets.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        // A new adapter per bind, carrying the entries and the section title.
        adapter = new MainActivitesAdapter(lists, title);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 检测是否已经下线 如果下线了 给出提示
     */
    private void checkTopicAndOpen(Context context, String specialTopicId, String bgcolor, String cover, String title) {
        // The same endpoint path is used for the signed params and for the v8 URL, with the topic
        // id as the only extra field.
        HttpParams params = AppApi.createParams("specialTopic/checkMainTopic");
        params.put("id", specialTopicId);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("specialTopic/checkMainTopic"), new HttpJsonCallBackDialog<SpecialIsOnlineStatusBean>() {
                    @Override
                    public void onDataSuccess(SpecialIsOnlineStatusBean data) {
                        L.log("新专题下线检测：" + data.toString());
                        // Only status 1 counts as online. Any other status, like a failed request,
                        // shows the toast and triggers a home refresh.
                        if (data.getData().getStatus() == 1) {
                            //未下线就打开
                            String numberAndTitle = title + "_" + 1 + "号位";
                            AddMobClickUtill.onSpecialTopicClick(numberAndTitle);
                            SpecialActivitiesActivity.start(context, specialTopicId, bgcolor, cover, title, numberAndTitle);
                        } else {
                            //已经下线 给出提示 并且刷新首页
                            T.show(context, "此专题已删除，系统将自动刷新首页");
                            EventBus.getDefault().post(new MainPageUpdateEvent(true));
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg, String oriInfo) {
                        //请求失败同样给出提示 并且刷新首页
                        T.show(context, "此专题已删除，系统将自动刷新首页");
                        EventBus.getDefault().post(new MainPageUpdateEvent(true));
                    }
                });
    }

    /**
     * Looks up the four views once per inflated item. The list and the cover container are toggled
     * by visibility on every bind.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        Home_MyRecyclerView gameList;//普通列表
        //单个封皮
        RoundAngleRelativeLayout coverContainer;//单个的背景容器
        ImageView coverImage;//单个的封皮

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.jisheng.yxq.R.id.tv_title_name);
            gameList = itemView.findViewById(R.id.rcl_main_list);

            coverContainer = itemView.findViewById(R.id.rr_image);
            coverImage = itemView.findViewById(R.id.iv_game_cover);
        }
    }
}
