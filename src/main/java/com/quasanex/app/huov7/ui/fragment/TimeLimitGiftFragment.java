/*
 * Loads the time-limited gifts for one game once per view creation and shows them in a plain list.
 * loadGifts posts gameGift/chargeGiftList for gameId. Every outcome, success or failure, ends in
 * showGifts, which either fills the list with the gifts or puts in a single empty-note row, then
 * redraws the adapter. There is no refresh or paging.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Gift_Bean;
import com.quasanex.app.huov7.model.GiftListItemNewBean;
import com.quasanex.app.huov7.provider.GiftEmptyProvider;
import com.quasanex.app.huov7.provider.GiftListItemHonorViewProviderV4;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The time-limited gifts tab of a game's welfare page: the game's recharge gifts
 * (gameGift/chargeGiftList), or a note when there are none.
 */
public class TimeLimitGiftFragment extends AutoLazyFragment {
    private final Items items = new Items();
    /**
     * Kept as a field because the gift provider and showGifts both need it after setup.
     */
    private MultiTypeAdapter adapter;
    private String gameId;

    public static TimeLimitGiftFragment newInstance(String gameId) {
        TimeLimitGiftFragment fragment = new TimeLimitGiftFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_time_limit_gift);
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(com.jisheng.yxq.R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        // The gift rows get the adapter and the game id at registration, so gameId must be read
        // from the arguments before this line.
        adapter.register(GiftListItemNewBean.class, new GiftListItemHonorViewProviderV4(adapter, gameId));
        // EmptyBean rows render the empty note; they appear only when showGifts gets null.
        adapter.register(EmptyBean.class, new GiftEmptyProvider(null));
        recyclerView.setAdapter(adapter);
        loadGifts();
    }

    private void loadGifts() {
        HttpParams params = AppApi.createParams("gameGift/chargeGiftList");
        params.put("gameId", gameId);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("gameGift/chargeGiftList"), new HttpJsonCallBackDialog<Gift_Bean>() {
            @Override
            public void onDataSuccess(Gift_Bean data) {
                // An empty list is treated like a missing one, so a game without gifts shows the
                // note rather than a blank list.
                if (data != null && data.getData() != null && data.getData().getList() != null
                        && !data.getData().getList().isEmpty()) {
                    showGifts(data);
                } else {
                    showGifts(null);
                }
            }

            @Override
            public void onFailure(int code, String msg, String json) {
                // Failure shows the same note as an empty result.
                showGifts(null);
            }
        });
    }

    /** Shows the gifts of data, or the empty row when data is null. */
    private void showGifts(Gift_Bean data) {
        // Clearing first makes each call replace the rows rather than add to them.
        items.clear();
        if (data != null) {
            items.addAll(data.getData().getList());
        } else {
            EmptyBean emptyBean = new EmptyBean("暂无限时礼包，晚点再来哟！");
            emptyBean.setBgColor(R.color.white);
            items.add(emptyBean);
        }
        // The whole list is redrawn, since its rows may have changed in number and type.
        adapter.notifyDataSetChanged();
    }
}
