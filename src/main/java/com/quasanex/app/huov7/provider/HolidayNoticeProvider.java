/*
 * Renders a holiday-notice row in a multitype list whose bean carries a list of the same bean
 * type, and the size of that list picks the layout. An empty list hides every view, one entry
 * shows a single Glide-loaded image, and two or more fill an auto-turning ConvenientBanner. Taps
 * end in openTargetUrl, which turns the entry's target type and URL into a HuodongWebActivity
 * launch or a direct activity start. Single-image taps with login_require 2 and target type "2" or
 * "3" go through checkLoginThenOpen first, which opens the entry only after the server answers
 * successfully.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.vip.adapter.VipImageHolderView;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.views.convenientbanner.ConvenientBanner;
import com.welvivex.views.convenientbanner.holder.CBViewHolderCreator;
import com.welvivex.views.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

public class HolidayNoticeProvider
        extends ItemViewProvider<HuodongNoticeBean, HolidayNoticeProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(layoutInflater.inflate(R.layout.holiday_notice_layout, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HuodongNoticeBean item) {
        ArrayList<HuodongNoticeBean> list = item.getList();
        // With no entries all three views are hidden, so the row shows nothing.
        if(list.isEmpty()){
            holder.iv_holiday_img.setVisibility(View.GONE);
            holder.convenientBanner.setVisibility(View.GONE);
            holder.ll_indicators.setVisibility(View.GONE);
            return;
        }
        // Past the empty check, this branch means exactly one entry.
        if(list.size() <= 1){
            holder.iv_holiday_img.setVisibility(View.VISIBLE);
            holder.convenientBanner.setVisibility(View.GONE);
            holder.ll_indicators.setVisibility(View.GONE);
            // The default icon is both the placeholder while loading and the fallback on error,
            // and fitCenter scales the whole image into the view without cropping.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.default_icon_4)
                    .placeholder(R.mipmap.default_icon_4)
                    .fitCenter();
            RequestBuilder<Drawable> builder = Glide.with(holder.iv_holiday_img.getContext())
                    .load(list.get(0).getImage());
            builder.apply(options);
            builder.into(holder.iv_holiday_img);
            // The listener is replaced on every bind, so it acts on the list captured from the
            // current item.
            holder.iv_holiday_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With login_require 1 the entry opens at once. With 2, target types "2" and
                    // "3" must pass the server login check first, and every other type opens at
                    // once. Any other login_require value makes the tap do nothing.
                    int login_require = list.get(0).getLogin_require();
                    if(login_require == 1){
                        openTargetUrl(holder.iv_holiday_img.getContext(), list.get(0));
                    }else if(login_require == 2){
                        if("2".equals(list.get(0).getTarget_url_type()) ||
                                "3".equals(list.get(0).getTarget_url_type())) {
                            checkLoginThenOpen(holder.iv_holiday_img.getContext(),list.get(0));
                        }else{
                            openTargetUrl(holder.iv_holiday_img.getContext(), list.get(0));
                        }
                    }

                }
            });
        }else {
            holder.iv_holiday_img.setVisibility(View.GONE);
            holder.convenientBanner.setVisibility(View.VISIBLE);
            holder.convenientBanner.setPointViewVisible(true);
            holder.convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            holder.convenientBanner.setPageIndicator(new int[]{R.drawable.vip_rec_indicator,
                    R.drawable.vip_rec_focus_indicator});
            // The creator makes one VipImageHolderView per page, and list is passed as the page
            // data.
            holder.convenientBanner.setPages(new CBViewHolderCreator<VipImageHolderView>() {
                @Override
                public VipImageHolderView createHolder() {
                    return new VipImageHolderView();
                }
            }, list);
            // Banner taps skip the login_require check: they call reportHolidayBannerClick and
            // then open the entry that position indexes in the same list.
            holder.convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    AddMobClickUtill.reportHolidayBannerClick();
                    HuodongNoticeBean huodongNoticeBean = list.get(position);
                    openTargetUrl(holder.convenientBanner.getContext(), huodongNoticeBean);
                }
            });
            // Pads the pager 13 dp on the left and the right (converted by dpToPx) with no
            // vertical padding.
            holder.convenientBanner.getViewPager().setPadding(BaseAppUtil.dpToPx(holder.itemView.getContext(), 13.0F), 0,
                    BaseAppUtil.dpToPx(holder.itemView.getContext(), 13.0F), 0);

            // Rebinding a row whose banner is already turning leaves the running timer alone
            // rather than starting another one. Pages advance every 4000 ms.
            if (!holder.convenientBanner.isTurning()) {
                holder.convenientBanner.startTurning(4000L);
            }
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_holiday_img)
        ImageView iv_holiday_img;
        @BindView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;
        @BindView(com.jisheng.yxq.R.id.ll_indicators)
        LinearLayout ll_indicators;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Posts an empty CommPageRequstBean as JSON to user/isLogin and opens model only when the
     * one-argument onDataSuccess fires. On failure, the code and the message go to L.error and
     * nothing opens. The same HttpParamsBuild supplies both the posted params and the auth key the
     * callback is built with.
     */
    private void checkLoginThenOpen(
            final Context context, final HuodongNoticeBean model) {
        CommPageRequstBean bean = new CommPageRequstBean();

        final HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>
                (context,build.getAuthkey()) {

            @Override
            public void onDataSuccess(Object data) {
                openTargetUrl(context,model);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                L.error("",error_code+" "+error_msg);
            }

            @Override
            public void onDataSuccess(Object data, String encrypttype, String msg) {
                super.onDataSuccess(data, encrypttype, msg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"),
                build.getHttpParams(), callback);

    }

    /**
     * Builds the parameters from a WebRequestBean that holds only the entry id, then picks a
     * destination by target type. Type "1" uses target_url as is, "2" passes it through
     * AppApi.buildUrl, and "3" treats it as an activity class name. Any other type leaves both
     * strings empty, so nothing opens.
     */
    private void openTargetUrl(final Context context, HuodongNoticeBean jumpTo) {
        WebRequestBean requestModel = new WebRequestBean();
        requestModel.setId(String.valueOf(jumpTo.getId()));

        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestModel));
        String encryptUrl = "";
        String targetUrl = "";
        if ("1".equals(jumpTo.getTarget_url_type())) {
            targetUrl = jumpTo.getTarget_url();
        } else if ("2".equals(jumpTo.getTarget_url_type())) {
            targetUrl = AppApi.buildUrl(jumpTo.getTarget_url());

        } else if ("3".equals(jumpTo.getTarget_url_type())) {
            encryptUrl = jumpTo.getTarget_url();

        }

        // An exception from either launch is caught and dropped. For example, a type "3" class
        // name with no matching activity makes startActivity throw, and the tap then ends with no
        // effect.
        try {
            if (!TextUtils.isEmpty(targetUrl)) {
                String hd_id = String.valueOf(jumpTo.getId());
                // The second argument is true only for login_require 2 and the third only for
                // target type "1". The params string carries the encoded id, and hd_id passes the
                // id a second time.
                HuodongWebActivity.start(context,
                        jumpTo.getLogin_require() == 2,
                        jumpTo.getTarget_url_type().equals("1"),
                        targetUrl,
                        build.getHttpParams().getUrlParams().toString(),
                        hd_id);
            }
            if (!TextUtils.isEmpty(encryptUrl)) {
                // type "3" carries an activity class name to open directly
                Intent intent = new Intent();
                intent.setClassName(context, encryptUrl);
                context.startActivity(intent);
            }

        } catch (Exception e) {
        }
    }

}
