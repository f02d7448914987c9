/*
 * Shows the Honor VIP repurchase cards in a vertical list and refreshes them from the
 * gloryVip/redoubleCard endpoint. onCreateContentView inflates the binding, registers with
 * EventBus and then calls initViews, which builds the adapter over the shared cards list, wires
 * card clicks to the purchase dialog and makes the first request. Each successful response
 * rewrites cards in place and notifies the adapter, so the adapter must keep holding the same list
 * instance. Purchase success, month-card payment results and the login-success tag all trigger a
 * reload, while purchase failure only closes the dialog.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.FragmentHonorVipDoubleCardBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipDoubleCardAdater;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBean;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBuyFailEvent;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBuySuccessEvent;
import com.quasanex.app.huov7.honor_vip.model.HonorVipDoubleCardResultBean;
import com.quasanex.app.huov7.honor_vip.view.HonorVipBuyDoubleCardDialogUtil;
import com.quasanex.app.huov7.honor_vip.view.HonorVipReBuyCardRecordDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.monthcard.model.MonthCardPayResultEvent;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 荣耀vip->重购卡
 */
public class HonorVipDoubleCardFragment extends BaseFragment {

    private FragmentHonorVipDoubleCardBinding binding;
    /**
     * Backing list handed to the adapter in initViews; loadCards clears and refills this same
     * instance rather than replacing it, which is how the adapter sees new data.
     */
    private ArrayList<DoubleCardBean> cards = new ArrayList<>();
    private HonorVipDoubleCardAdater adapter;
    /**
     * Created in initViews; the purchase event handlers dismiss it, and they can only run after
     * registration, which happens in the same call that runs initViews.
     */
    private HonorVipBuyDoubleCardDialogUtil dialogUtil;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Pairs with the register call in onCreateContentView, so bus events stop reaching this
        // fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleCardBuyFailEvent(DoubleCardBuyFailEvent event) {
        dialogUtil.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleCardBuySuccessEvent(DoubleCardBuySuccessEvent event) {
        // Closes the purchase dialog first, then reloads so the list reflects the new purchase.
        dialogUtil.dismiss();
        loadCards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMonthCardPayResultEvent(MonthCardPayResultEvent event) {
        // A month-card payment can change the open status that loadCards stamps onto every card,
        // so the whole list is fetched again.
        loadCards();
    }

    /**
     * Receives every String posted on the bus; only the login-success tag triggers a reload, and
     * any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String tag) {
        //接收登录成功通知
        if (LoginActivityV1.LOGIN_SUCCESS.equals(tag)) {
            loadCards();
        }
    }

    private void loadCards() {
        BaseRequestBean bean = new BaseRequestBean();
        // The request body is an empty BaseRequestBean serialized to JSON; the same builder
        // supplies the auth key the decoding callback is constructed with.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<HonorVipDoubleCardResultBean> httpCallback = new HttpCallbackDecode<HonorVipDoubleCardResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onDataSuccess(HonorVipDoubleCardResultBean data) {

                // A null response, a null list or an empty list all leave the previously shown
                // cards and the adapter untouched.
                if (data != null && data.getList() != null) {
                    if (data.getList().size() > 0) {
                        cards.clear();
                        ArrayList<DoubleCardBean> list = data.getList();
                        // Copies the response-level month-card status and current VIP level onto
                        // every card before the cards are added, so each row's data carries them.
                        for (int i = 0; i < list.size(); i++) {
                            DoubleCardBean doubleCardBean = list.get(i);
                            //记录当前开卡状态
                            doubleCardBean.setOpenStatus(data.getMonthlyCardStatus());
                            //记录当前等级
                            doubleCardBean.setCurLevel(data.getCurrentVipLevel());
                        }
                        cards.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures are only logged; the list keeps whatever it showed before.
                L.error(TAG, "code = " + code + "  msg = " + msg);
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        //不显示加载提示框
        httpCallback.setShowLoading(false);
        // Asynchronous POST; the list changes only later, when the callback receives the response.
        RxVolley.post(AppApi.buildUrl("gloryVip/redoubleCard"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    public static HonorVipDoubleCardFragment newInstance() {
        return new HonorVipDoubleCardFragment();
    }

    /**
     * 初始化views
     */
    private void initViews() {
        binding.doubleCardList.setLayoutManager(new MyLinearLayoutManager(context, MyLinearLayoutManager.VERTICAL, false));
        binding.doubleCardList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets 10dp below and only the first row also gets 10dp above, so the
                // gap between rows stays 10dp rather than 20dp.
                outRect.bottom = BaseAppUtil.dpToPx(context, 10.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dpToPx(context, 10.0F);
                }
            }
        });
        adapter = new HonorVipDoubleCardAdater(cards);
        binding.doubleCardList.setAdapter(adapter);
        dialogUtil = new HonorVipBuyDoubleCardDialogUtil();
        // The adapter reports the clicked card type, which is passed unchanged to the purchase
        // dialog together with the host activity.
        adapter.onItemClickListener = cardType -> dialogUtil.show(getActivity(), cardType);
        loadCards();
        //点击查看重购返利记录
        binding.rebateRecord.setOnClickListener(v -> {
            // Drops rapid repeat taps before the login check runs.
            if (!CommonUtil.isFastDoubleClick()) {
                // The record dialog opens only from onActiveSuccess; the switch and fail results
                // do nothing.
                AuthLoginUtil.getInstance().checkIsLogin(context, new AuthLoginUtil.AuthActionListener() {
                    @Override
                    public void onActiveSuccess() {
                        new HonorVipReBuyCardRecordDialogUtil().show(context);
                    }

                    @Override
                    public void onSwitchSuccess() {

                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipDoubleCardBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registration comes before initViews, so purchase and login events are handled from the
        // first load on.
        EventBus.getDefault().register(this);
        initViews();
    }
}
