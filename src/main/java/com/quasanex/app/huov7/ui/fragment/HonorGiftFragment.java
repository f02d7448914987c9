/*
 * Shows one game's gift list in a RecyclerView, collapsed to the first three entries behind an
 * expand/collapse icon, and then reports through EventBus whether the game has any gifts at all.
 * onCreateViewLazy sets the layout and calls initViews, which reads gameId, registers the row
 * providers and starts loadHonorGifts. A successful response fills items and then calls
 * loadChargeGifts. The charge-gift callbacks combine their own result with hasHonorGifts and post
 * a CommonGiftEvent. items is the adapter's backing list and is rebuilt in place by the response
 * callback and by the icon's click listener, while giftList keeps the full fetched list that the
 * toggle copies from.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommonGiftEvent;
import com.quasanex.app.huov7.model.GiftListItemNewBean;
import com.quasanex.app.huov7.model.Gift_Bean;
import com.quasanex.app.huov7.provider.GiftEmptyProvider;
import com.quasanex.app.huov7.provider.GiftListItemHonorViewProviderV4;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 专属礼包Fragment
 *
 */
public class HonorGiftFragment extends AutoLazyFragment {

    /**
     * Bound from the layout by HonorGiftFragment_ViewBinding; it displays items through adapter.
     */
    @BindView(R.id.rcv_common_gift)
    RecyclerView rcv_common_gift;

    /**
     * Hidden when the fetched list has three or fewer gifts and shown otherwise, so the toggle is
     * only reachable with more than three.
     */
    @BindView(R.id.iv_show_all_gift)
    ImageView iv_show_all_gift;

    /**
     * Sent as the "gameId" parameter of both requests and handed to the row provider; stays null
     * when the fragment has no arguments.
     */
    private String gameId;

    /**
     * Mutated in place, never replaced, because the adapter keeps this instance; it holds three
     * gifts, all gifts, or a single EmptyBean.
     */
    private Items items = new Items();

    /**
     * Full list from the last non-empty gameGift/list response; null until that response arrives.
     */
    List<GiftListItemNewBean> giftList;

    MultiTypeAdapter adapter;

    /**
     * false means collapsed (first three shown); it starts false, matching the three-item first
     * fill, and is flipped on every icon click.
     */
    private boolean showAllGifts; //展示所有

    /**
     * Written by the first request's callbacks and read by the second request's callbacks to
     * choose the CommonGiftEvent value.
     */
    private boolean hasHonorGifts = false; //true-有专属礼包，false-无专属礼包
    private boolean hasChargeGifts = false; //true-有限充礼包，false-无限充礼包


    private void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            // Read before the providers are built, because the gift row provider receives gameId
            // at construction.
            gameId = args.getString("gameId", null);
        }
        rcv_common_gift.setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        adapter.register(GiftListItemNewBean.class, new GiftListItemHonorViewProviderV4(adapter, gameId));
        adapter.register(EmptyBean.class, new GiftEmptyProvider(null));
        rcv_common_gift.setAdapter(adapter);
        // Started before the click listener is attached; a click before the response arrives finds
        // giftList null and leaves the list empty.
        loadHonorGifts();

        iv_show_all_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so each click rebuilds the visible rows from giftList instead of
                // appending to them.
                items.clear();
                //已展开，点击则变为未展开
                if (showAllGifts) {
                    // Collapsing: with 5 gifts, the list goes from 5 rows back to the first 3, and
                    // the icon returns to the "look at all" image.
                    iv_show_all_gift.setImageDrawable(getResources().getDrawable(R.mipmap.look_at_all_icon));
                    if (null != giftList && giftList.size() > 3) {
                        items.add(giftList.get(0));
                        items.add(giftList.get(1));
                        items.add(giftList.get(2));
                    }
                } else {
                    // Expanding: with 5 gifts, all 5 are copied into items, and the icon switches
                    // to the "pack up" image.
                    iv_show_all_gift.setImageDrawable(getResources().getDrawable(R.mipmap.pack_up_icon));
                    if (null != giftList && giftList.size() > 3) {
                        items.addAll(giftList);
                    }
                }
                // Flipped after rebuilding, so the branch above reads the state from before the
                // click.
                showAllGifts=!showAllGifts;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取专属礼包
     */
    public void loadHonorGifts() {
        HttpParams httpParams = AppApi.createParams("gameGift/list");
        httpParams.put("gameId", gameId);
        NetRequest request = NetRequest.of(this);
        request.setParams(httpParams);
        request.request(AppApi.buildUrl("gameGift/list"), new HttpJsonCallBackDialog<Gift_Bean>() {
            @Override
            public void onDataSuccess(Gift_Bean data) {
                // Only a non-empty list counts as honor gifts; null data, missing inner data, a
                // null list and an empty list all take the empty-state branch.
                if (null != data && null != data.getData() && null != data.getData().getList()
                        && !data.getData().getList().isEmpty()) {
                    L.log(HonorGiftFragment.this.TAG, "普通礼包列表: " + data.getData().getList());
                    giftList = data.getData().getList();
                    Log.e(HonorGiftFragment.this.TAG, "·1 " + giftList.toString());
                    // Example: 2 gifts are all added with the icon hidden; 7 gifts add only
                    // indexes 0 to 2 with the icon shown.
                    if (giftList.size() <= 3) {
                        items.addAll(giftList);
                        iv_show_all_gift.setVisibility(View.GONE);
                    } else {
                        items.add(giftList.get(0));
                        items.add(giftList.get(1));
                        items.add(giftList.get(2));
                        iv_show_all_gift.setVisibility(View.VISIBLE);
                    }
                    hasHonorGifts = true;
                } else {
                    hasHonorGifts = false;
                    // One EmptyBean row, rendered by GiftEmptyProvider, stands in for the list.
                    EmptyBean emptyBean = new EmptyBean("暂无最新礼包，晚点再来哟！");
                    emptyBean.setBgColor(R.color.white);
                    items.add(emptyBean);
                }
                adapter.notifyDataSetChanged();
                // Chained here so hasHonorGifts is already set when the charge-gift callbacks read
                // it.
                loadChargeGifts(); //请求限充礼包数据
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String netType) {
                // This path shows the empty row but does not call loadChargeGifts, so no
                // CommonGiftEvent is posted after a failure here.
                hasHonorGifts = false;
                EmptyBean emptyBean = new EmptyBean("暂无最新礼包，晚点再来哟！");
                emptyBean.setBgColor(R.color.white);
                items.add(emptyBean);
                adapter.notifyDataSetChanged();

            }

            // Server-reported failures change nothing: items, flags and the follow-up request are
            // all left alone.
            @Override
            public void onDataFailure(int code, String msg, String data) {
            }
        });
    }

    /**
     * 获取限充礼包
     */
    public void loadChargeGifts() {
        HttpParams httpParams = AppApi.createParams("gameGift/chargeGiftList");
        httpParams.put("gameId", gameId);
        NetRequest request = NetRequest.of(this);
        request.setParams(httpParams);
        request.request(AppApi.buildUrl("gameGift/chargeGiftList"), new HttpJsonCallBackDialog<Gift_Bean>() {
            @Override
            public void onDataSuccess(Gift_Bean data) {
                Log.e(HonorGiftFragment.this.TAG, "礼包列表:限时 " + data.toString());
                // Only null checks apply here, so a non-null but empty list still sets
                // hasChargeGifts to true.
                if (null != data && null != data.getData() && null != data.getData().getList()) {
                    hasChargeGifts = true;
                } else {
                    hasChargeGifts = false;
                }


                //通知是否存在礼包
                if (!hasChargeGifts && !hasHonorGifts) {
                    // false only when both flags are false; honor true with charge false, or the
                    // reverse, posts true.
                    EventBus.getDefault().post(new CommonGiftEvent(false));
                } else {
                    EventBus.getDefault().post(new CommonGiftEvent(true));
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String netType) {
                // A failed request counts as having no charge gifts, so the posted value depends
                // only on hasHonorGifts.
                hasChargeGifts = false;
                //通知是否存在礼包
                if (!hasChargeGifts && !hasHonorGifts) {
                    EventBus.getDefault().post(new CommonGiftEvent(false));
                } else {
                    EventBus.getDefault().post(new CommonGiftEvent(true));
                }

            }

            // Server-reported failures post no CommonGiftEvent.
            @Override
            public void onDataFailure(int code, String msg, String data) {
            }
        });
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initViews, which uses views from it.
        setContentView(R.layout.fragment_common_gift);
        initViews();
    }

}
