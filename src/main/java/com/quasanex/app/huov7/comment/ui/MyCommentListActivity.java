/*
 * Shows a paged list of the signed-in user's comments below a header with the user's portrait,
 * nickname, like and quality-comment counts, and a VIP badge. onCreate inflates the layout, binds
 * the views and calls setupViews. setupViews puts a MultiTypeAdapter over the shared items list
 * into an MVCSwipeRefreshHelper, registers this activity as the helper's AdvRefreshListener (whose
 * getPageData supplies each page) and calls refresh. It then styles the VIP area from
 * SdkConstant.vipInfo and starts loadUserInfo. Both requests post a JSON body through RxVolley.
 * Their callbacks fill either the items list, through the helper, or the header views.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.adapter.MyCommentListProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.model.MyCommentBean;
import com.quasanex.app.huov7.comment.model.MyCommentListResultBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CenterUserInfoResultBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.VipIconSetUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyCommentListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.riv_head_img)
    RoundedImageView riv_head_img;
    @BindView(com.quasanex.app.huov7.R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(com.quasanex.app.huov7.R.id.tv_thumbs_up_count)
    TextView tv_thumbs_up_count;
    @BindView(com.quasanex.app.huov7.R.id.tv_good_comment_count)
    TextView tv_good_comment_count;

    @BindView(com.quasanex.app.huov7.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_downManager)
    ImageView ivTip;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Owns paging and the swipe indicator; it is created in setupViews before either adapter
     * provider that needs it.
     */
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    @BindView(com.quasanex.app.huov7.R.id.vip_level)
    View vip_level;
    @BindView(R.id.tv_year_vip)
    TextView tv_year_vip;
    @BindView(R.id.vip_label_bg)
    View vip_label_bg;
    @BindView(R.id.iv_current_vip_level)
    ImageView iv_current_vip_level;

    /**
     * Read once from SdkConstant in setupViews and shared with every comment row through
     * MyCommentListProvider.
     */
    private ExtentionVipInfo vipInfo;
    /**
     * Backing list shared by the adapter and every resultLoadData or showEmpty call, so rows are
     * only changed through the helper.
     */
    Items items = new Items();
    /**
     * Sends an empty base request to user/userCenterInfo and fills the header from the result. A
     * null body or missing user info leaves the header as laid out, and a failure is only logged.
     */
    private void loadUserInfo() {
        BaseRequestBean bean = new BaseRequestBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson()
                .toJson(bean));

        // The callback is built with the auth key that the same HttpParamsBuild produced for this
        // request body.
        HttpCallbackDecode<CenterUserInfoResultBean> callback = new HttpCallbackDecode<CenterUserInfoResultBean>(
                context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CenterUserInfoResultBean data) {
                L.log(TAG, "data ==>  " + data);
                if (null != data && data.getUserCenterInfo() != null) {
                    CenterUserInfoResultBean.CenterUserInfo centerUserInfo = data.getUserCenterInfo();
                    GlideUtils.loadImage(riv_head_img, centerUserInfo.getPortrait(),
                            com.quasanex.app.huov7.R.mipmap.default_portrait_icon);
                    tv_nickName.setText(centerUserInfo.getNickname());
                    // String.valueOf makes the counts into text. If they are ints, passing one
                    // straight to setText would be read as a string resource id.
                    tv_good_comment_count.setText(String.valueOf(centerUserInfo.getQualityCommentCount()));
                    tv_thumbs_up_count.setText(String.valueOf(centerUserInfo.getCommentLikeCount()));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, code + " " + msg);
            }

            @Override
            public void onDataSuccess(CenterUserInfoResultBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("user/userCenterInfo"), httpParamsBuild
                .getHttpParams(), callback);
    }

    /**
     * Must run after ButterKnife.bind because every line touches bound views. The providers are
     * registered before the adapter goes to the helper, and the listener is set before refresh, so
     * the first page request has somewhere to go.
     */
    private void setupViews() {
        tvTitleName.setText("我的点评");
        vipInfo = SdkConstant.vipInfo;
        iv_share.setVisibility(View.GONE);
        ivTip.setVisibility(View.GONE);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        // Comment rows are drawn with the VIP info. The empty placeholder gets the helper, so it
        // can act on the list's refresh state.
        adapter.register(MyCommentBean.class, new MyCommentListProvider(context,vipInfo));
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
        // Only a VIP status of 2 shows the level icon and picks the year or non-year label
        // background from isYearVip. Any other status, or missing VIP info, turns the nickname
        // black instead.
        if (vipInfo != null) {
            if (vipInfo.getVipStatus() == 2) {
                vip_level.setVisibility(View.GONE);
                VipIconSetUtil.setVipIcon(vipInfo.getVipLevel(), iv_current_vip_level);
                if (vipInfo.isYearVip()) {
                    tv_year_vip.setVisibility(View.VISIBLE);
                    vip_label_bg.setBackgroundResource(com.quasanex.app.huov7.R.drawable.vip_level_bg_is_year);
                }else{
                    tv_year_vip.setVisibility(View.GONE);
                    vip_label_bg.setBackgroundResource(com.quasanex.app.huov7.R.drawable.vip_level_bg_not_year);
                }
            } else {
                tv_nickName.setTextColor(context.getResources().getColor(com.quasanex.app.huov7.R.color.text_main_black));
                vip_level.setVisibility(View.GONE);
            }

        } else {
            tv_nickName.setTextColor(context.getResources().getColor(com.quasanex.app.huov7.R.color.text_main_black));
            vip_level.setVisibility(View.GONE);
        }
        // Runs alongside the first list request started by refresh. The header and the list fill
        // in independently.
        loadUserInfo();
    }
    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_my_comment_list);
        ButterKnife.bind(this);
        setupViews();
    }
    /**
     * Needs a Context that may start activities directly. No extras are passed, because the screen
     * loads everything from the server.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, MyCommentListActivity.class);
        context.startActivity(i);
    }
    /**
     * Page numbers start at 1, and page 1 decides between the empty placeholder and "no more
     * pages". Each request asks for 10 comments.
     */
    @Override
    public void getPageData(final int page) {
        CommPageRequstBean bean = new CommPageRequstBean();
        bean.setPage(page);
        // This page size must match the 10.0 divisor used for pageCount below, or the page total
        // will be wrong.
        bean.setOffset(10);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<MyCommentListResultBean> callback =
                new HttpCallbackDecode<MyCommentListResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyCommentListResultBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    //计算总也书
                    int pageCount = (int)Math.ceil(data.getCount()/10.0);
                    refreshHelper.resultLoadData(items,data.getList(),pageCount);
                } else {
                    // An empty first page shows the "no comments" placeholder. An empty later page
                    // passes no rows and page - 1 as the last page: page 4 coming back empty
                    // reports 3 as the final page.
                    if (page == 1) {
                        CommonUtil.showEmpty(items, "暂无点评信息哦", refreshHelper);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList<>(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, code + " " + msg);
                // Mirrors the empty case: page 1 shows a retry placeholder, and a later page
                // reports the previous page as the last one.
                if (page == 1)
                    CommonUtil.showEmpty(items, "加载数据失败，请点击重试！", refreshHelper);
                else {
                    refreshHelper.resultLoadData(items, new ArrayList<>(), page - 1);
                }
            }

            // Left empty because all result handling is in the three-argument onDataSuccess above.
            @Override
            public void onDataSuccess(MyCommentListResultBean data) {
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("comment/myList"), httpParamsBuild.getHttpParams(), callback);
    }
}
