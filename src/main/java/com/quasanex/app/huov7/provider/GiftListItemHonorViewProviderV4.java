/*
 * Shows one gift package row and runs its claim flow. onBindViewHolder picks the row's look from
 * the bean type: 1 is plain, 2 and 3 show a recharge amount, and 4 shows the honor VIP logo. The
 * row and its button lead either to the gift detail page or to loadSmallAccounts. That method
 * fetches the user's small accounts and shows a picker dialog, and the choice goes to applyGift,
 * which requests the gift code and shows it in a dialog. The sourcePage given to the constructor
 * goes with every detail page start and with the account list request.
 */
package com.quasanex.app.huov7.provider;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyGift;
import com.quasanex.app.huov7.model.ApplyGiftRequestBean;
import com.quasanex.app.huov7.model.GetAccountList;
import com.quasanex.app.huov7.model.GetAccountListRequest;
import com.quasanex.app.huov7.model.GiftAccount_grid_bean;
import com.quasanex.app.huov7.model.GiftListItemNewBean;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.dialog.DialogGiftGetAccount;
import com.quasanex.app.huov7.ui.dialog.DialogGiftGetNoAccount;
import com.quasanex.app.huov7.ui.dialog.DialogGiftUtil_New;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class GiftListItemHonorViewProviderV4 extends ItemViewProvider<GiftListItemNewBean, GiftListItemHonorViewProviderV4.ViewHolder> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set by the constructor. It is passed to both detail page starts and sent in the account list
     * request.
     */
    String sourcePage = "";

    public GiftListItemHonorViewProviderV4(MultiTypeAdapter mTypeAdapter, String sourcePage) {
        this.sourcePage = sourcePage;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_gift_honor_list_item_v4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GiftListItemNewBean bean) {
        // A type other than 1 to 4 sets no visibility and no button text, so a recycled holder
        // keeps the previous row's box, logo and text, and its button does nothing.
        int type = bean.getType();
        if (type == 1) {
            holder.ll_timelimit_container.setVisibility(View.GONE);
            holder.iv_honor_vip_logo.setVisibility(View.GONE);
        } else if (type == 2) {
            holder.ll_timelimit_container.setVisibility(View.VISIBLE);
            holder.iv_honor_vip_logo.setVisibility(View.GONE);
            // For example, a payAmount of 100 gives "累充100元可领".
            holder.tv_total_recharge.setText("累充" + bean.getPayAmount() + "元可领");
            holder.tvApply.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.gift_check_bt_bg));

        } else if (type == 3) {
            holder.ll_timelimit_container.setVisibility(View.VISIBLE);
            holder.iv_honor_vip_logo.setVisibility(View.GONE);
            holder.tv_total_recharge.setText("限时累充" + bean.getPayAmount() + "元可领");
            holder.tvApply.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.gift_check_bt_bg));

        } else if (type == 4) {
            holder.ll_timelimit_container.setVisibility(View.GONE);
            holder.iv_honor_vip_logo.setVisibility(View.VISIBLE);
        }
        // Each bind installs new listeners that capture this bean and type, replacing those of the
        // row's previous bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without an id ignore the tap. The apply button below makes no such check
                // and passes the id as it is.
                if (bean.getId() != null) {
                    GiftDetailActivity.startWithGameId(v.getContext(), bean.getId(), sourcePage);
                }
            }
        });
        holder.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1 and 4 claim directly through the account picker, while types 2 and 3
                // only open the detail page.
                if (type == 1 || type == 4) {
                    loadSmallAccounts(bean.getId(), holder.itemView.getContext());

                } else if (type == 2 || type == 3) {
                    GiftDetailActivity.startWithGameId(v.getContext(), bean.getId(), sourcePage);

                }
            }
        });

        holder.tvGiftName.setText(bean.getTitle());
        holder.tvGiftContent.setText("礼包内容:" + bean.getContent());
        holder.tvGiftGetCount.setText("已有 " + bean.getTookNum() + " 人领取");
        // This runs after the type block, so the yellow background of types 1 and 4 is the one that shows.
        // Type 4 shares the claim text and background of type 1.
        if (type == 1 || type == 4) {
            holder.tvApply.setText("领取");
            holder.tvApply.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_rect_radius_15_yellow));

        } else if (type == 2 || type == 3) {
            holder.tvApply.setText("查看");

        }

    }

    /**
     * 加载小号
     */
    private void loadSmallAccounts(String id, Context context) {
        // The request body is the JSON of sourcePage and the gift id. The callback gets its auth
        // key from the same HttpParamsBuild, so both must come from one build.
        GetAccountListRequest requestData = new GetAccountListRequest(sourcePage, id);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestData));

        HttpCallbackDecode<GetAccountList> callback = new HttpCallbackDecode<GetAccountList>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GetAccountList data) {

                Log.e("GiftListItemViewProvide", "我的小号列表: " + (data == null ? "" : data.toString()));
                // A null reply, a null list or an empty list shows the no account dialog instead
                // of the picker.
                if (data != null && data.getList() != null && data.getList().size() != 0) {

                    List<GiftAccount_grid_bean> accountList = new ArrayList<>();
                    for (int i = 0; i < data.getList().size(); i++) {
                        // Each account is copied into a grid item carrying its nickname, small
                        // account id and took flag, in the order the server sent them.
                        GiftAccount_grid_bean bean = new GiftAccount_grid_bean(data.getList().get(i).getNickname(), false, data.getList().get(i).getSmallAccountId(), data.getList().get(i).isTook());
                        accountList.add(bean);
                    }

                    // The context is cast to Activity for the dialog, so this flow needs an
                    // Activity context; any other context throws ClassCastException here.
                    new DialogGiftGetAccount().show((Activity) context, accountList, new DialogGiftGetAccount.ConfirmDialogListener() {
                        @Override
                        public void onSelected(int index) {
                            Log.e("GiftListItemViewProvide", "选中小号ID: " + index);

                            // The picker reports an int, which is turned into a string here and
                            // sent as smallAccountId.
                            String smallAccountId = "" + index;
                            applyGift(smallAccountId, id, context);
                        }

                    });
                } else {
                    new DialogGiftGetNoAccount().show((Activity) context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);

            }
        };
        // The loading indicator is shown and cannot be cancelled by the user. setShowTs is false
        // here, while applyGift sets it true.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("gameGift/smallAccountList"), httpParamsBuild.getHttpParams(), callback);
    }

    public void applyGift(String smallAccountId, String id, Context context) {
        ApplyGiftRequestBean requestData = new ApplyGiftRequestBean();
        requestData.setGiftid(id);
        requestData.setSmallAccountId(smallAccountId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestData));

        HttpCallbackDecode<ApplyGift> callback = new HttpCallbackDecode<ApplyGift>((Activity) context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ApplyGift data) {
                // Only a reply that carries a gift code opens the code dialog; any other reply
                // shows nothing from this method.
                if (data != null && data.getGiftCode() != null) {
                    new DialogGiftUtil_New().show((Activity) context, data.getGiftCode(), null);


                }

            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // On failure, the server's message text goes to T.show with the same context.
                T.show(context, strMsg);

            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("gameGift/get"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Holds the gift row's views. ButterKnife fills them in the constructor, so they are non-null
     * from then until unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_get_count)
        TextView tvGiftGetCount;
        @BindView(R.id.tv_gift_content)
        TextView tvGiftContent;
        @BindView(R.id.tv_apply)
        TextView tvApply;
        @BindView(R.id.ll_timelimit_container)
        LinearLayout ll_timelimit_container;
        @BindView(R.id.tv_total_recharge)
        TextView tv_total_recharge;
        @BindView(R.id.iv_honor_vip_logo)
        ImageView iv_honor_vip_logo;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
