/*
 * Binds GoodsBean items into rows of a multitype RecyclerView list and wires each row's buttons to
 * server actions on the item's account deal id. onBindViewHolder fills the icon, name, title and
 * price, formats the date and hides controls according to listType, then attaches click handlers.
 * Paying opens a web charge page. Deleting and taking offline go through a confirm dialog first.
 * Editing first asks the server whether editing is still allowed, then loads the sell
 * configuration before opening the sell screen. Cancel order, unfavorite, delete and offline each
 * post a JSON body built by HttpParamsBuild, and on success they refresh the shared
 * BaseRefreshLayout so the list reloads.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.PayWebRequestBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.EditCheckResultBean;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.ResultBean;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.quasanex.app.huov7.shop.ui.OrderAccountDetailActivity;
import com.quasanex.app.huov7.shop.ui.SellSmallAccountNewActivity;
import com.quasanex.app.huov7.shop.ui.TransactionEditPriceDialogUtil;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GameAppOperation;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.TimeTextView;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.log.T;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * Row provider for GoodsBean. The context, refresh layout and list type given to the constructor
 * are shared by every bound row and every request callback.
 */
public class TranslationListProvider extends ItemViewProvider<GoodsBean,TranslationListProvider.ViewHolder> {
    private Context context;
    /**
     * onBindViewHolder also reacts to 1 and 5. Types 1 and 3 pick a date format and hide the
     * option area, while 5 makes a row tap open the item's H5 URL instead of the detail screen.
     */
    private int listType;//列表类型，3：收藏的商品
    /**
     * Optional callback for the use-guide button; while it is null, tapping the button does
     * nothing.
     */
    private OnUseListener useListener;
    /**
     * Refreshed after a successful cancel, unfavorite, delete or offline so the list shows the new
     * state. It may be null, in which case no reload happens.
     */
    private BaseRefreshLayout refreshLayout;

    public TranslationListProvider(Context context, BaseRefreshLayout refreshLayout, int listType){
        this.listType = listType;
        this.context = context;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    protected TranslationListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        View view = inflater.inflate(R.layout.transaction_list_item_layout, parent, false);
        return new TranslationListProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TranslationListProvider.ViewHolder holder, @NonNull GoodsBean goodsBean) {
        // The listener is replaced on every bind, so a recycled row acts on the goodsBean it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In list type 5 a row with an empty H5 URL does nothing on tap. Flag 1 only shows
                // an "order expired" toast, and any other flag opens the H5 game page.
                if(listType ==5){
                    Context context = holder.itemView.getContext();
                    if(!TextUtils.isEmpty(goodsBean.getH5_url())){
                        if(goodsBean.getFlag() == 1){
                            T.show(context,"订单过期");
                        }else{
                            GameAppOperation.gameH5OnClickMethod(context, goodsBean.getGame_id(), goodsBean.getH5_url(), "", 4);
                        }
                    }
                    return;
                }
                // Sends listType as a string and flag == 1 as a boolean; for example, listType 3
                // with flag 1 sends "3" and true.
                OrderAccountDetailActivity.start(context, goodsBean.getAccount_deal_id(),listType+"",goodsBean.getFlag() == 1);
            }
        });
        List<String> image = goodsBean.getImage();
        // Uses the first image when the list has one. Otherwise it loads an empty URL with the
        // default icon as placeholder.
        if(image !=null && image.size()>0){
            GlideUtils.loadImage(holder.iv_icon,image.get(0), R.mipmap.default_icon_1, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }else{
            GlideUtils.loadImage(holder.iv_icon,"", R.mipmap.default_icon_1);
        }
                    holder.tv_game_name.setText(goodsBean.getGamename());
        holder.tv_sell_title.setText(goodsBean.getTitle());
        // The total price is shown as returned after a yuan sign, with no rounding here.
        holder.tv_price.setText("¥ "+goodsBean.getTotal_price());
        goodsBean.getStatus();
        //显示时间
        String date = "";
        // Update times are seconds; multiplying by 1000L widens to long before multiplying, so
        // 1700000000 becomes 1700000000000 ms without int overflow. Types other than 1 and 3 leave
        // tv_date and the option views unchanged.
        switch (listType){
            case 1:
                date = DateUtil.formatDate(goodsBean.getUpdate_time()*1000L);
                holder.tv_date.setText(date);
                holder.line_devider.setVisibility(View.GONE);
                holder.rl_opt_container.setVisibility(View.GONE);
                break;
            case 3:
                // Favorites show a yyyy-MM-dd HH:mm stamp in parentheses, in the device's default
                // time zone. They also show the unfavorite button and hide the price-edit button.
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(goodsBean.getUpdate_time()*1000L));
                holder.tv_date.setText("("+date+")");
                holder.tv_cancle_favorite.setVisibility(View.VISIBLE);
                holder.tv_edit_price.setVisibility(View.GONE);
                holder.line_devider.setVisibility(View.GONE);
                holder.rl_opt_container.setVisibility(View.GONE);

                break;
        }

        holder.tv_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web pay page at account/toPay with both the deal id and the order id.
                ChargeActivityForWap.start(v.getContext(), AppApi.buildUrl("account/toPay"),
                        "支付订单", goodsBean.getAccount_deal_id(), goodsBean.getOrder_id());
            }
        });
        //编辑
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing does not open the sell screen directly; checkEditable asks the server
                // first.
                checkEditable(v.getContext(), goodsBean.getAccount_deal_id());
            }
        });

        //下架
        holder.tv_sold_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 makes the dialog ask about taking the item offline. This call passes the
                // provider's context, while delete passes the button's context.
                showConfirmDialog(context,goodsBean.getAccount_deal_id(),2);
            }
        });

        //取消收藏
        holder.tv_cancle_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check makes the button act only in the favorites list, even if it is
                // visible in other lists.
                if(listType==3){
                    cancelFavorite(v.getContext(),goodsBean.getAccount_deal_id());
                }
            }
        });

        //删除
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(v.getContext(),goodsBean.getAccount_deal_id(),1);
            }
        });

        holder.tv_cancle_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no confirmation step; the cancel request is sent on the first tap.
                cancelOrder(v.getContext(),goodsBean.getAccount_deal_id(),goodsBean.getOrder_id());
            }
        });

        holder.tv_use_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(useListener !=null){
                    useListener.onUseGuide();
                }
            }
        });

        //修改价格
        holder.tv_edit_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes the current total price and the getCostRate, getCostLeast and
                    // getAmountLeast values along with the display fields the dialog shows.
                    new TransactionEditPriceDialogUtil(context).showEditPriceDialog(
                            goodsBean.getAccount_deal_id(), goodsBean.getIcon(), goodsBean.getGamename(), goodsBean.getServername(), goodsBean.getTitle(), goodsBean.getTotal_price(),
                            goodsBean.getCostRate(), goodsBean.getCostLeast(), goodsBean.getAmountLeast()
                    );
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * 取消订单
     * @param context
     * @param id
     */
    private void cancelOrder(Context context, int id, String orderId) {
        // The body carries both the deal id and the order id, serialized to JSON. The auth key
        // from HttpParamsBuild is handed to the callback.
        PayWebRequestBean requestBean = new PayWebRequestBean();
        requestBean.setId(id);
        requestBean.setOrder_id(orderId);
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context, builder.getAuthkey()) {

            // Empty; this request's handling is in the overload that also receives code and msg.
            @Override
            public void onDataSuccess(OptStatusBean data) {

            }

            @Override
            public void onDataSuccess(OptStatusBean data, String code, String msg) {
                // Status 1 counts as cancelled and reloads the list; any other status only shows a
                // failure toast.
                if(data.getStatus() == 1){
                    T.show(context,"取消成功");
                    if(refreshLayout !=null){
                        refreshLayout.refresh();
                    }
                }else{
                    T.show(context,"取消失败");
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                T.show(context,"取消失败");
            }
        };
        // Every request in this class uses these settings: setShowTs(true), no loading indicator,
        // and loading not cancellable.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/cancelOrder"), builder.getHttpParams(), callback);
    }

    /**
     * Public, so code holding the provider can unfavorite by id too. It sends operation "2" with
     * type 1.
     */
    public void cancelFavorite(Context context, int id) {
        AccountOperationFavorRequestBean requestBean = new AccountOperationFavorRequestBean();
        // The id is sent as a string here, whereas cancelOrder sets an int.
        requestBean.setId(id + "");
        requestBean.setOperation("2");
        requestBean.setType(1);
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(context, builder.getAuthkey()) {

            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                // Success here is the reply code "200", not a status field; the returned data is
                // not inspected.
                if ("200".equals(code)) {
                    T.show(context, "已取消收藏");
                    if (refreshLayout != null) {
                        refreshLayout.refresh();
                    }
                } else {
                    T.show(context, "取消收藏失败");
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                T.show(context, "取消收藏失败");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/operation_collect"), builder.getHttpParams(), callback);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_status_des)
        TextView tv_status_des;
        @BindView(com.jisheng.yxq.R.id.tv_time)
        TimeTextView tv_time;
        @BindView(R.id.tv_payment)
        TextView tv_payment;
        @BindView(R.id.tv_edit)
        TextView tv_edit;
        @BindView(R.id.tv_sold_out)
        TextView tv_sold_out;
        @BindView(R.id.tv_cancle_favorite)
        TextView tv_cancle_favorite;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_cancle_order)
        TextView tv_cancle_order;
        @BindView(R.id.iv_icon)
        RoundedImageView iv_icon;
        @BindView(R.id.tv_sell_title)
        TextView tv_sell_title;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(com.jisheng.yxq.R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_use_guide)
        TextView tv_use_guide;
        @BindView(R.id.tv_desc_tip)
        TextView tv_desc_tip;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.line_devider)
        View line_devider;
        @BindView(R.id.rl_opt_container)
        View rl_opt_container;
        @BindView(R.id.tv_edit_price)
        TextView tv_edit_price;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means a holder's fields are set before onBindViewHolder
            // runs; a missing view makes construction throw.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the most recently shown confirm dialog; both of its buttons dismiss it through this
     * field.
     */
    private Dialog dialog;

    /**
     * type 1 means delete and type 2 means take offline, and it chooses both the dialog text and
     * the request the confirm button sends. Any other type keeps the layout's own text and sends
     * nothing on confirm.
     */
    private void showConfirmDialog(Context context, int id, final int type) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.sold_out_tip_dialog, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_desc = (TextView) view.findViewById(com.jisheng.yxq.R.id.tv_desc);
        if(type == 1){
            tv_title.setText("删除确认");
            tv_desc.setText("您确认删除此商品吗？");
        }else if(type == 2){
            tv_title.setText("下架确认");
            tv_desc.setText("您确认下架此商品吗？");
        }
        TextView tv_confirm = (TextView) view.findViewById(com.jisheng.yxq.R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(com.jisheng.yxq.R.id.tv_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type ==1){
                    deleteAccount(v.getContext(), id);
                }else if(type ==2){
                    setAccountOffline(v.getContext(), id);
                }
                // Dismissed right after the request is sent; the result arrives later as a toast,
                // not in this dialog.
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is as wide as the screen minus 60dp; for example, if 60dp comes to 180px on a
        // 1080px screen, lp.width is 900. The height fits the content.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 删除商品
     *
     * @param context
     * @param id
     */
    private void deleteAccount(Context context, int id) {
        // Only the id is set; no operation or type is set, unlike in cancelFavorite.
        AccountOperationFavorRequestBean requestBean = new AccountOperationFavorRequestBean();
        requestBean.setId(id + "");
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context, builder.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data) {

            }

            @Override
            public void onDataSuccess(OptStatusBean data, String code, String msg) {
                // Status 1 means deleted and shows a toast, then reloads; otherwise a failure
                // toast appears and the list stays as it is.
                if (data.getStatus() == 1) {
                    T.show(context, "删除成功");
                    if (refreshLayout != null) {
                        refreshLayout.refresh();
                    }
                } else {
                    T.show(context, "删除失败");
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                T.show(context, "删除失败");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/delete"), builder.getHttpParams(), callback);
    }

    private void setAccountOffline(Context context, int id) {
        // Same body as deleteAccount; only the endpoint, deal/account/offline, differs.
        AccountOperationFavorRequestBean requestBean = new AccountOperationFavorRequestBean();
        requestBean.setId(id + "");
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context, builder.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data) {

            }

            @Override
            public void onDataSuccess(OptStatusBean data, String code, String msg) {
                // Same status rule as delete: status 1 shows success and reloads, anything else
                // shows failure.
                if (data.getStatus() == 1) {
                    T.show(context, "下架成功");
                    if (refreshLayout != null) {
                        refreshLayout.refresh();
                    }
                } else {
                    T.show(context, "下架失败");
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                T.show(context, "下架失败");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/offline"), builder.getHttpParams(), callback);
    }

    public void setUseListener(OnUseListener useListener){
        // Each click reads this field at tap time, so replacing the listener affects all rows,
        // including ones already bound.
        this.useListener = useListener;
    }

    public interface  OnUseListener{
        void onUseGuide();
    }

    /**
     * 检查商品状态是否还允许编辑
     * @param context
     * @param id
     */
    private void checkEditable(final Context context, final int id) {
        // Unlike the other requests, this one goes through NetRequest with retry and sends the id
        // as a plain parameter rather than a JSON body.
        HttpParams params = AppApi.createParams("deal/account/editcheck");

        params.put("id", id);

        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.requestWithRetry(AppApi.buildUrl("deal/account/editcheck"), new HttpJsonCallBackDialog<EditCheckResultBean>(){
            @Override
            public void onDataSuccess(EditCheckResultBean data) {
                // Two checks must pass: the reply code must be 200 and data.status must be 1. Null
                // data counts as not editable.
                if (data.getCode() == 200) {
                    if (data.getData() != null && data.getData().getStatus() == 1) {
                        // Only an editable item goes on to fetch the sell configuration.
                        openSellAccount(context, id);
                    } else {
                        T.show(context, "状态已改变，无法修改");
                    }
                } else {
                    T.show(context, "提交失败");
                }
            }

            @Override
            public void onFailure(int errCode, String message, String detail) {
                T.show(context, "提交失败");
            }
        });
    }

    private void openSellAccount(final Context context, final int id) {
        // Sends an empty request bean; the reply carries the sell configuration, including the
        // sell limit.
        CommPageRequstBean requstBean = new CommPageRequstBean();
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
        HttpCallbackDecode<SellConfBean.DataBean> callback = new HttpCallbackDecode<SellConfBean.DataBean>(context, builder.getAuthkey()) {

            @Override
            public void onDataSuccess(SellConfBean.DataBean data) {
                // A null sell_account_limit does nothing: no toast and no screen.
                if (data.getSell_account_limit() != null) {
                    boolean canSell = data.getSell_account_limit().isCan_sell();
                    if (!canSell) {
                        T.show(context, "您提交售卖账号超过限制");
                    } else {
                        // Opens the sell screen with 1, the item id and the fetched configuration.
                        SellSmallAccountNewActivity.start(context, 1, id, data);
                    }
                }
            }

            @Override
            public void onDataSuccess(SellConfBean.DataBean data, String code, String msg) {
                // Defers to the base class; the sell decision is made in the one-argument overload
                // above.
                super.onDataSuccess(data, code, msg);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // A failure is only logged here, with no toast from this method.
                L.log("TAG", errCode + " " + errMsg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/sellconf"), builder.getHttpParams(), callback);
    }
}
