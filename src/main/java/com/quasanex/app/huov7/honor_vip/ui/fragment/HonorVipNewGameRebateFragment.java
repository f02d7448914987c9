/*
 * Lists new-game rebates for Honor VIP, showing at most three rows until the user expands the
 * list. onCreateContentView inflates, registers with EventBus and calls initViews, which sets up a
 * MultiTypeAdapter over items with a rebate row type and an empty-placeholder type, then posts to
 * gloryVip/newGameRebate. The callback stores the full response in rebates and fills items with a
 * placeholder, all rebates or the first three; the expand button then swaps items between those
 * last two states, tracked by expanded. The login-success tag and UpdateNewGameRebateEvent both
 * trigger a reload.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.databinding.FragmentHonorVipNewgameRebateBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipNewGameRebateProvider;
import com.quasanex.app.huov7.honor_vip.model.NewGameRebateBean;
import com.quasanex.app.huov7.honor_vip.model.NewGameRebateResultBean;
import com.quasanex.app.huov7.honor_vip.model.UpdateNewGameRebateEvent;
import com.quasanex.app.huov7.honor_vip.view.HonorVipNewGameRebateRecordDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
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
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 荣耀vip->新游戏返利
 */
public class HonorVipNewGameRebateFragment extends BaseFragment {

    /**
     * Nulled in onDestroyView; the success callback returns early when it is null.
     */
    private FragmentHonorVipNewgameRebateBinding binding;
    /**
     * True while items holds every rebate; flipped on each tap of the expand button.
     */
    private boolean expanded;
    MultiTypeAdapter adapter;
    /**
     * Rows the adapter renders: the first three rebates, all of them, or a single EmptyBean
     * placeholder.
     */
    private Items items = new Items();
    /**
     * Full list from the last successful response, kept so the expand button can rebuild items
     * without a new request.
     */
    List<NewGameRebateBean> rebates = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String tag) {
        //接收登录成功通知
        if (LoginActivityV1.LOGIN_SUCCESS.equals(tag)) {
            loadRebates();
        }
    }

    /**
     * Has no threadMode, so it runs on whichever thread posted the event, and loadRebates issues
     * its request from there.
     */
    @Subscribe
    public void onUpdateNewGameRebateEvent(UpdateNewGameRebateEvent event) {
        loadRebates();
    }

    private void loadRebates() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<NewGameRebateResultBean> httpCallback = new HttpCallbackDecode<NewGameRebateResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onDataSuccess(NewGameRebateResultBean data) {
                if (binding == null) {
                    return;
                }
                if (!items.isEmpty()) {
                    items.clear();
                }
                // A null response, a null list and an empty list all show one placeholder row;
                // rebates keeps its previous value in this case.
                if (data == null || data.getList() == null || data.getList().size() <= 0) {

                    EmptyBean emptyBean = new EmptyBean("暂无游戏返利");
                    emptyBean.setBgColor(R.color.white);
                    items.add(emptyBean);
                } else {
                    rebates = data.getList();
                    Log.e(TAG, rebates.toString());
                    // Example: 2 rebates are all shown and the expand button is hidden; 5 rebates
                    // show only the first three and the button becomes visible.
                    if (rebates.size() <= 3) {
                        items.addAll(rebates);
                        binding.showAllRebate.setVisibility(View.GONE);
                    } else {
                        items.add(rebates.get(0));
                        items.add(rebates.get(1));
                        items.add(rebates.get(2));
                        binding.showAllRebate.setVisibility(View.VISIBLE);
                    }
                }
                // One notify after either branch redraws the list from the rebuilt items.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(TAG, "code = " + code + "  msg = " + msg);
                // A failed request also replaces whatever was shown with the placeholder row,
                // while rebates keeps the last successful list.
                items.clear();
                EmptyBean emptyBean = new EmptyBean("暂无游戏返利");
                emptyBean.setBgColor(R.color.white);
                items.add(emptyBean);
                adapter.notifyDataSetChanged();
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        //不显示加载提示框
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("gloryVip/newGameRebate"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    public static HonorVipNewGameRebateFragment newInstance() {
        return new HonorVipNewGameRebateFragment();
    }

    /**
     * 初始化views
     */
    private void initViews() {
        binding.rebateList.setLayoutManager(new MyLinearLayoutManager(context, MyLinearLayoutManager.VERTICAL, false));
        binding.rebateList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets 10dp below and only the first also gets 10dp above, keeping a
                // uniform 10dp gap between rows.
                outRect.bottom = BaseAppUtil.dpToPx(context, 10.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dpToPx(context, 10.0F);
                }
            }
        });
        // The adapter holds items itself, so the later clear and add calls followed by
        // notifyDataSetChanged are what update the list.
        adapter = new MultiTypeAdapter(items);
        adapter.register(NewGameRebateBean.class, new HonorVipNewGameRebateProvider());
        // The EmptyBean type has to be registered for the placeholder row from the empty and
        // failure paths to render.
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        binding.rebateList.setAdapter(adapter);
        loadRebates();
        binding.showAllRebate.setOnClickListener(v -> {
            // Clears first, then refills by state: expanded collapses back to the first three,
            // otherwise all rebates are shown; both refills need more than three rebates, which is
            // also when the button is visible.
            items.clear();
            if (expanded) {
                binding.showAllRebate.setImageDrawable(getResources().getDrawable(R.mipmap.look_at_all_icon));
                if (rebates != null && rebates.size() > 3) {
                    items.add(rebates.get(0));
                    items.add(rebates.get(1));
                    items.add(rebates.get(2));
                }
            } else {
                binding.showAllRebate.setImageDrawable(getResources().getDrawable(R.mipmap.pack_up_icon));
                if (rebates != null && rebates.size() > 3) {
                    items.addAll(rebates);
                }

            }
            // Flipped only after the rebuild, so the next tap does the opposite of this one.
            expanded = !expanded;
            adapter.notifyDataSetChanged();
        });
        binding.rebateRecord.setOnClickListener(v -> {
            if (!CommonUtil.isFastDoubleClick()) {
                // The record dialog opens only from onActiveSuccess; the switch and fail results
                // do nothing.
                AuthLoginUtil.getInstance().checkIsLogin(context, new AuthLoginUtil.AuthActionListener() {
                    @Override
                    public void onActiveSuccess() {
                        //已激活，进入记录页
                        new HonorVipNewGameRebateRecordDialogUtil().show(context);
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
        binding = FragmentHonorVipNewgameRebateBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registration comes before initViews so the login and update events are handled from the
        // first load on.
        EventBus.getDefault().register(this);
        initViews();
    }
}
