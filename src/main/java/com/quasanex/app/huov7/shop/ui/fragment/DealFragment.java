/*
 * Hosts the trading screen: a three-page ViewPager for latest listings, trade activity and my
 * trades. A title bar shows its search, filter and rules icons only on the first page. When the
 * view is lazily created, the fragment registers with EventBus, sets up the pager and sends two
 * requests: one for game categories, which feed the filter dialog, and one for the sign-in-free
 * sell configuration, which feeds the rules dialog. Page changes restyle the tabs and post events
 * to the child pages, while EventBus subscribers keep the filter criteria, the bottom bar and the
 * usage tip in step with what those pages report.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.shop.adapter.DealPagerAdapter;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.DealBottomViewEvent;
import com.quasanex.app.huov7.shop.model.GoodsFilterEvent;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.quasanex.app.huov7.shop.model.TransactionClickEvent;
import com.quasanex.app.huov7.shop.model.UnpaidOrderEvent;
import com.quasanex.app.huov7.shop.model.UpdateMyTransactionDataEvent;
import com.quasanex.app.huov7.shop.model.UseTipIsShowEvent;
import com.quasanex.app.huov7.shop.ui.GoodsFilterDialogUtil;
import com.quasanex.app.huov7.shop.ui.SellSmallAccountNewActivity;
import com.quasanex.app.huov7.ui.SearchNewActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealFragment extends AutoLazyFragment{

	@BindView(R.id.iv_titleLeft)
	ImageView iv_titleLeft;
	@BindView(R.id.iv_search)
	ImageView iv_search;
	@BindView(R.id.iv_goods_filter)
	ImageView iv_goods_filter;
	@BindView(R.id.tv_use_tip)
	TextView tv_use_tip;
	@BindView(R.id.tv_latest_sell)
	TextView tv_latest_sell;
	@BindView(R.id.tv_my_deal)
	TextView tv_my_deal;
	@BindView(R.id.tv_deal_dynamic)
	TextView tv_deal_dynamic;
	@BindView(R.id.ll_sell_account)
	View ll_sell_account;
	@BindView(R.id.iv_deal_infomation)
	ImageView iv_deal_infomation;
	@BindView(R.id.deal_viewpager)
	ViewPager deal_viewpager;
	@BindView(R.id.ll_bottom_container)
	View ll_bottom_container;

	/**
	 * Index of the selected pager page, updated only by the page-change listener. Index 2 is the
	 * my-trades page, which gates both the transaction refresh and the usage tip.
	 */
	private int currentPage = 0;
	/**
	 * Categories handed to the filter dialog. The list stays empty until the category request
	 * succeeds, and the filter icon does nothing while it is empty.
	 */
	private List<GameClassifyListModel.GameClassify> gameClassifies = new ArrayList<GameClassifyListModel.GameClassify>();
	/**
	 * Fee and reward rules from the sign-in-free configuration request. It stays null until that
	 * request succeeds, and the rules dialog is skipped while it is null.
	 */
	private SellConfBean.DataBean sellConfData;
	/**
	 * Holds whichever dialog was shown last, rules or login help, so that its close handlers can
	 * dismiss it.
	 */
	private Dialog dialog;
	//筛选相关条件属性 （游戏分类，最低最高价）
	private String typeId;
	/**
	 * Last filter values received through GoodsFilterEvent. They are passed back into each new
	 * filter dialog so it opens with the current choice, and they are read when the dialog closes
	 * to pick the icon.
	 */
	private String minPrice,maxPrice;

	public static DealFragment newInstance() {
		DealFragment dealFragment = new DealFragment();
		return dealFragment;
	}

	@Override
	protected void onCreateViewLazy(Bundle bundle) {
		super.onCreateViewLazy(bundle);
		// The layout is set first because initPager and every EventBus subscriber below work on
		// views from it.
		setContentView(com.quasanex.app.huov7.R.layout.activity_deal_new);
		//注册事件
		EventBus.getDefault().register(this);
		initPager();
	}

	@Override
	protected void onDestroyViewLazy() {
		super.onDestroyViewLazy();
		// Paired with the registration in onCreateViewLazy, so events posted after this point, for
		// example by child pages, no longer reach subscribers whose views are gone.
		EventBus.getDefault().unregister(this);
	}

	private void initPager() {
		iv_titleLeft.setVisibility(View.GONE);
		deal_viewpager.setAdapter(new DealPagerAdapter(getChildFragmentManager()));
		// A limit of 3 keeps all three pages attached, so switching tabs does not recreate them.
		deal_viewpager.setOffscreenPageLimit(3);
		deal_viewpager.setCurrentItem(0);
		deal_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// The index is stored before restyling because updateTabStyle posts a
				// UseTipIsShowEvent that is delivered at once to onUseTipIsShowEvent, which reads
				// currentPage. Both swipes and the tab taps in onClick arrive here.
				currentPage = position;
				updateTabStyle(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// The two requests have no ordering between them, and each one only fills its own field.
		loadGameClassifies();
		loadUnloginSellConf();
	}

	/**
	 * 获取游戏分类
	 */
	private void loadGameClassifies() {
		// On success with a positive count, the server categories are appended and then a
		// synthetic all-games entry with id -100 is inserted at index 0. For example, 5 server
		// categories give a list of 6, with the synthetic entry first. A null body or a zero count
		// leaves the list empty, which keeps the filter icon inert.
		HttpParams params = AppApi.createParams("game/gametype");
		RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/gametype"), params, new HttpJsonCallBackDialog<GameClassifyListModel>() {
			@Override
			public void onDataSuccess(GameClassifyListModel data) {
				if (data != null) {
					if (data.getData() != null && data.getData().getCount()> 0) {
						gameClassifies.addAll(data.getData().getList());
						GameClassifyListModel.GameClassify classify = new GameClassifyListModel.GameClassify();
						classify.setTypeid("-100");
						classify.setTypename("全部游戏");
						gameClassifies.add(0,classify);
					}
				}
			}
		});
	}

	/**
	 * 请求小号相关规则
	 */
	private void requestSellConf() {
		// Posts an empty page-request bean to the authenticated sell-config endpoint, and the
		// decoding callback uses the auth key from the built params. On success, a toast is shown
		// if the account limit forbids selling; otherwise the sell screen opens with the returned
		// config. A missing limit object leads to neither.
		CommPageRequstBean bean = new CommPageRequstBean();

		HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
		HttpCallbackDecode<SellConfBean.DataBean> callBack = new HttpCallbackDecode<SellConfBean.DataBean>(mContext,params.getAuthkey()) {

			@Override
			public void onDataSuccess(SellConfBean.DataBean data) {

				if(data.getSell_account_limit() != null){
					if(!data.getSell_account_limit().isCan_sell()){
						T.show(mContext,"您提交售卖账号超过限制");
					}else{
						// 跳转页面
						SellSmallAccountNewActivity.start(mContext,0,-1,data);
					}
				}
			}
			@Override
			public void onFailure(String code, String msg) {
				L.error(TAG, code + " " + msg);
			}
		};
		callBack.setShowTs(true);
		callBack.setLoadingCancel(false);
		callBack.setShowLoading(false);
		RxVolley.post(AppApi.buildUrl("deal/account/sellconf"), params.getHttpParams(), callBack);
	}

	private void loadUnloginSellConf() {
		// Calls the endpoint that needs no sign-in, so the rules dialog can be filled before the
		// user logs in. Only the inner data object is kept.
		HttpParams params = AppApi.createParams("deal/account/unlogin_sellconf");
		NetRequest request = NetRequest.of(this);
		request.setParams(params);

		request.request(AppApi.buildUrl("deal/account/unlogin_sellconf"),new
				HttpJsonCallBackDialog<SellConfBean>() {
					@Override
					public void onDataSuccess(SellConfBean data) {
						if(null != data){
							sellConfData = data.getData();
						}
					}
				});
	}

	@OnClick({R.id.tv_latest_sell, R.id.tv_my_deal, R.id.ll_sell_account , R.id.tv_deal_dynamic,
			R.id.iv_search,R.id.iv_goods_filter,R.id.tv_use_tip,R.id.iv_deal_infomation})
	public void onClick(View view) {
		// Tab taps only call setCurrentItem, and the page-change listener then runs
		// updateTabStyle. Tapping the page already shown fires no onPageSelected, so the icon
		// visibility set here is what applies in that case.
		int id= view.getId();
		switch (id) {
			case R.id.tv_use_tip:
				showHowToLoginDialog();
				break;
			case R.id.tv_latest_sell:
				deal_viewpager.setCurrentItem(0);
				iv_search.setVisibility(View.VISIBLE);
				iv_goods_filter.setVisibility(View.VISIBLE);
				iv_deal_infomation.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_deal_dynamic:
				deal_viewpager.setCurrentItem(1);
				iv_search.setVisibility(View.GONE);
				iv_goods_filter.setVisibility(View.GONE);
				iv_deal_infomation.setVisibility(View.GONE);
				break;
			case R.id.tv_my_deal:
				deal_viewpager.setCurrentItem(2);
				iv_search.setVisibility(View.GONE);
				iv_goods_filter.setVisibility(View.GONE);
				iv_deal_infomation.setVisibility(View.GONE);
				break;
			case R.id.ll_sell_account:
				// Each tap sends a fresh authenticated request. The cached sellConfData is used
				// only by the rules dialog.
				requestSellConf();
				break;
			case R.id.iv_search:
				// 跳转搜索界面
				SearchNewActivity.startWithMode(mContext,true);
				break;
			case R.id.iv_goods_filter:
				//商品筛选
				if(CommonUtil.isFastDoubleClick()) return;
				if(gameClassifies.size() >0){
					// The icon is marked selected while the dialog is open. On dismissal the final
					// state comes from typeId, minPrice and maxPrice as they stand at that moment,
					// and only onGoodsFilterEvent changes them.
					iv_goods_filter.setImageResource(com.quasanex.app.huov7.R.mipmap.goods_filter_icon_select);
					GoodsFilterDialogUtil util = new GoodsFilterDialogUtil(mContext,gameClassifies);
					util.setFilterData(typeId,minPrice,maxPrice);
					util.setOnDismissListener(new GoodsFilterDialogUtil.OnDismissListener() {
						@Override
						public void onDismiss() {
							// The icon stays selected if a game type is set or if both prices are
							// set. With no type and either price empty it reverts. For example,
							// typeId null, minPrice 10 and an empty maxPrice give the plain icon.
							if(TextUtils.isEmpty(typeId)){
								//仅考虑价格是否设置，游戏类型是否为全部游戏
								if(TextUtils.isEmpty(minPrice) || TextUtils.isEmpty(maxPrice)){
									iv_goods_filter.setImageResource(com.quasanex.app.huov7.R.mipmap.goods_filter_icon);
								}else{
									iv_goods_filter.setImageResource(com.quasanex.app.huov7.R.mipmap.goods_filter_icon_select);
								}
							}else{
								//选择了某一个游戏
								iv_goods_filter.setImageResource(com.quasanex.app.huov7.R.mipmap.goods_filter_icon_select);
							}
						}
					});
				}
				break;
			case R.id.iv_deal_infomation:
				showDealInfoDialog();
				break;
			default:
				break;
		}
	}

	private void showDealInfoDialog() {
		// 交易规则尚未加载时不显示
		if (sellConfData == null) {
			return;
		}
		View contentView = LayoutInflater.from(mContext).inflate(com.quasanex.app.huov7.R.layout.deal_info_dialog_layout, null);
		dialog = new Dialog(mContext, com.quasanex.app.huov7.R.style
				.dialog_bg_style_status_bar);
		dialog.setContentView(contentView);
		TextView view = contentView.findViewById(R.id.tv_desc);
		// The layout text of tv_desc acts as a format template. It is filled, in order, with the
		// normal fee rate plus a percent sign, the normal minimum fee, the VIP rate plus a percent
		// sign, and the VIP minimum, so the template's placeholders must match this order and
		// count. For example, a rate of 5 is shown as 5%.
		view.setText(String.format(view.getText().toString().trim(),
                sellConfData.getSell_cost_rate()+"%",
                sellConfData.getSell_cost_least(),
                sellConfData.getVip_sell_cost_rate()+"%",sellConfData.getVip_sell_cost_least() ));

		TextView buyer_tip_content = contentView.findViewById(com.quasanex.app.huov7.R.id.tv_buyer_tip_content);
		// The buyer tip uses the same template approach, filled with the normal, VIP and yearly
		// VIP score percentages, each with a percent sign appended.
		buyer_tip_content.setText(String.format(buyer_tip_content.getText().toString().trim(),
                sellConfData.getGiven_score_percent()+"%",
                sellConfData.getVip_given_score_percent()+"%",
				sellConfData.getYearVip_given_score_percent()+"%"));
		// Outside touches are disabled further down, so tapping this top spacer is the touch that
		// closes the dialog.
		contentView.findViewById(com.quasanex.app.huov7.R.id.space_top).setOnClickListener(v -> dialog.dismiss());
		RelativeLayout rlContainer = contentView.findViewById(R.id.rl_container);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// -1 equals MATCH_PARENT, which makes the dialog window fill the screen.
		lp.width = -1;
		lp.height = -1;
		dialogWindow.setAttributes(lp);
		int naviBarHeight = PhoneUtil.getNavigationBarHeight(mContext);
		boolean hasNaviBar = PhoneUtil.hasNavigationBar(mContext);
		// The cast requires rl_container's parent in the dialog layout to be a LinearLayout. When
		// a navigation bar is present, a bottom margin of its height keeps the content above the
		// bar.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContainer.getLayoutParams();
		if(hasNaviBar){
			layoutParams.bottomMargin = naviBarHeight;
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	private void showHowToLoginDialog() {
		View contentView = LayoutInflater.from(mContext).inflate(com.quasanex.app.huov7.R.layout.how_to_login_dialog, null);
		dialog = new Dialog(mContext, com.quasanex.app.huov7.R.style
				.dialog_bg_style);
		dialog.setContentView(contentView);
		TextView tvILose = contentView.findViewById(com.quasanex.app.huov7.R.id.tv_i_know);
		tvILose.setOnClickListener(v -> dialog.dismiss());
		// 设置dialog宽高
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The width is the screen width minus 60dp. For example, a 1080px-wide screen at density 3
		// gives 1080 - 180 = 900px.
		lp.width = BaseAppUtil.getScreenWidth(mContext) - BaseAppUtil.dpToPx(mContext, 60.0f);
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		dialog.show();
	}


	/**
	 * Each branch highlights one tab, greys the other two, and shows the title icons only on page
	 * 0. Pages 0 and 1 set the static tip flag and post a hide request for the usage tip. Page 2
	 * clears the flag, posts a show request carrying MyTransactionFragment's sub-page, and then
	 * asks for unpaid orders and my-trades data to reload. Any other position changes nothing.
	 */
	private void updateTabStyle(int position) {
		switch (position){
			case 0:
				tv_latest_sell.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.white));
				tv_deal_dynamic.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_gray));
				tv_my_deal.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_gray));
				tv_latest_sell.setBackgroundResource(com.quasanex.app.huov7.R.drawable.deal_tab_select_bg);
				tv_deal_dynamic.setBackgroundResource(com.quasanex.app.huov7.R.color.white);
				tv_my_deal.setBackgroundResource(com.quasanex.app.huov7.R.color.white);
				iv_search.setVisibility(View.VISIBLE);
				iv_goods_filter.setVisibility(View.VISIBLE);
				iv_deal_infomation.setVisibility(View.VISIBLE);
				MyTransactionFragment.tipShown = true;
				EventBus.getDefault().post(new UseTipIsShowEvent(false,0));
				break;
			case 1:
				tv_latest_sell.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_gray));
				tv_deal_dynamic.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.white));
				tv_my_deal.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_gray));
				tv_latest_sell.setBackgroundResource(com.quasanex.app.huov7.R.color.white);
				tv_deal_dynamic.setBackgroundResource(com.quasanex.app.huov7.R.drawable.deal_tab_select_bg);
				tv_my_deal.setBackgroundResource(com.quasanex.app.huov7.R.color.white);
				iv_search.setVisibility(View.GONE);
				iv_goods_filter.setVisibility(View.GONE);
				iv_deal_infomation.setVisibility(View.GONE);
				MyTransactionFragment.tipShown = true;
				EventBus.getDefault().post(new UseTipIsShowEvent(false,0));
				break;
			case 2:
				tv_latest_sell.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_gray));
				tv_deal_dynamic.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_gray));
				tv_my_deal.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.white));
				tv_latest_sell.setBackgroundResource(com.quasanex.app.huov7.R.color.white);
				tv_deal_dynamic.setBackgroundResource(com.quasanex.app.huov7.R.color.white);
				tv_my_deal.setBackgroundResource(com.quasanex.app.huov7.R.drawable.deal_tab_select_bg);
				iv_search.setVisibility(View.GONE);
				iv_goods_filter.setVisibility(View.GONE);
				iv_deal_infomation.setVisibility(View.GONE);
				MyTransactionFragment.tipShown = false;
				// Because currentPage is already 2 when this event is delivered,
				// onUseTipIsShowEvent shows the tip unless the sub-page is 0. Sub-page 1 shows it
				// and sub-page 0 hides it.
				EventBus.getDefault().post(new UseTipIsShowEvent(true,MyTransactionFragment.currentPage));
				//进入我的交易tab时刷新未支付订单
				EventBus.getDefault().post(new UnpaidOrderEvent());
				//通知刷新我的交易数据
				EventBus.getDefault().post(new UpdateMyTransactionDataEvent());
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDealBottomViewEvent(DealBottomViewEvent dealBottomViewEvent) {
		// Showing plays the popup animation, while hiding is immediate and has no animation.
		if(dealBottomViewEvent.isShow()){
			ll_bottom_container.setVisibility(View.VISIBLE);
			ll_bottom_container.setAnimation(AnimationUtils.loadAnimation
					(mContext, com.quasanex.app.huov7.R.anim.popup_show));
		}else{
			ll_bottom_container.setVisibility(View.GONE);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGoodsFilterEvent(GoodsFilterEvent goodsFilterEvent) {
		// Only stores the criteria and reloads nothing here. The values feed the next filter
		// dialog and the icon choice when that dialog closes.
		this.minPrice = goodsFilterEvent.getMinPrice();
		this.maxPrice = goodsFilterEvent.getMaxPrice();
		this.typeId = goodsFilterEvent.getTypeId();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTransactionClickEvent(TransactionClickEvent event){

		// The click becomes a data refresh only while my-trades is the selected page; on the other
		// pages it is ignored.
		if(this.currentPage == 2){
			EventBus.getDefault().post(new UpdateMyTransactionDataEvent());
		}

	}

	//处理购买记录使用流程展示事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUseTipIsShowEvent(UseTipIsShowEvent event) {
		// The tip is visible only when three things hold: the event asks to show it, this fragment
		// is on page 2, and the event's position is not 0. Every other case hides it; for example,
		// a show request on page 1 hides it.
		if(event.isShow()) {
			if(this.currentPage != 2) {
              tv_use_tip.setVisibility(View.GONE);
			} else {
				if(event.getPosition() == 0) {
					tv_use_tip.setVisibility(View.GONE);
			    } else {
					tv_use_tip.setVisibility(View.VISIBLE);
				}
			}
		} else {
			tv_use_tip.setVisibility(View.GONE);
		}
	}
}
