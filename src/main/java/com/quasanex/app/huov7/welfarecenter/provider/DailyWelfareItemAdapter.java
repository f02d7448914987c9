/*
 * Backs a list of daily welfare cells, where each DaliyDataBean's type picks the icon, the button
 * caption and style, and what a tap does. onBindViewHolder renders each cell from type and status,
 * then attaches a click listener. The listener either opens a screen directly or first calls an
 * endpoint: sign/add for type 1, freshman/startTask for type 2 when no task has started, and
 * gloryVip/center for the honor privilege types. The glory request stores shared data in
 * HonorVipCenterActivity's companion before launching the detail page. startDailyTask sets the
 * shared SdkConstant.isStartTask flag that the type 2 branch reads.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.game_activites.ui.Apply_list_Activity;
import com.quasanex.app.huov7.honor_vip.model.HonorVipInfoResultBean;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SiginResultNewBean;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.newusergift.ui.NewUserBigGiftActivity;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.task.ui.DailyTaskNewActivity;
import com.quasanex.app.huov7.task.ui.NewTaskActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.Specail_Gift_Activity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.quasanex.app.huov7.weekWelfare.model.SelectPageEvent;
import com.quasanex.app.huov7.welfarecenter.model.DaliyDataBean;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DailyWelfareItemAdapter extends RecyclerView.Adapter<DailyWelfareItemAdapter.ViewHolder> {
    /**
     * The adapter holds the caller's list by reference and reads it on every count and bind, so a
     * caller that changes the list must notify the adapter.
     */
    List<DaliyDataBean> items;
    Context context;
    /**
     * Only compared to 1 in onCreateViewHolder; any other value gives the narrower 6/7 width.
     */
    int layoutStyle;

    public DailyWelfareItemAdapter(List<DaliyDataBean> items, Context context, int layoutStyle) {
        this.items = items;
        this.context = context;
        this.layoutStyle = layoutStyle;
    }


    @Override

    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_daliy_welfare_cell, parent, false);
        // The width comes from the screen rather than the parent, multiplying before dividing to
        // keep integer precision; on a 1080px screen style 1 gives 960px and other styles 925px
        // (6480/7 truncated).
        ViewGroup.LayoutParams layoutParams = inflatedView.getLayoutParams();
        if (layoutStyle == 1) {
            layoutParams.width = BaseAppUtil.getScreenWidth(context) * 8 / 9;
        } else {
            layoutParams.width = BaseAppUtil.getScreenWidth(context) * 6 / 7;
        }
        inflatedView.setLayoutParams(layoutParams);
        return new ViewHolder(inflatedView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Title and content are set for every type, including types the switch below does not
        // handle.
        DaliyDataBean daliyDataBean = items.get(position);
        holder.title.setText(daliyDataBean.getTitle());
        holder.content.setText(daliyDataBean.getContent());
        // Buttons come in two looks: the mipmap background with white text for an actionable step,
        // and the drawable background with #ffb300 text for a view-only step. Where status is
        // checked, 1 picks the first look and 2 the second.
        switch (daliyDataBean.getType()){
            case 1:
                holder.icon.setVisibility(View.GONE);
                holder.checkButton.setText("一键签到");
                holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                holder.checkButton.setTextColor(Color.WHITE);
                break;
            case 2:
                GlideUtils.loadImage(holder.icon,R.mipmap.welfare_center_newuser_icon);
                holder.icon.setVisibility(View.VISIBLE);
                holder.checkButton.setText("前往领取");
                holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                holder.checkButton.setTextColor(Color.WHITE);
                break;
            case 3:
                GlideUtils.loadImage(holder.icon,R.mipmap.welfare_center_newuser_icon);
                holder.icon.setVisibility(View.VISIBLE);
                // Type 3 shows the new-user icon and, like types 4, 5, 8, 10, 12 and 16, switches
                // caption and style between status 1 and 2.
                if (daliyDataBean.getStatus() == 1) {
                    holder.checkButton.setText("前往领取");
                    holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                    holder.checkButton.setTextColor(Color.WHITE);
                } else if (daliyDataBean.getStatus() == 2) {
                    holder.checkButton.setText("查看");
                    holder.checkButton.setBackgroundResource(R.drawable.daliy_task_check_bg);
                    holder.checkButton.setTextColor(Color.parseColor("#ffb300"));
                }
                break;
            // Types 4 and 5 render the same but open different screens on tap.
            case 4:
            case 5:
                holder.icon.setVisibility(View.GONE);
                if (daliyDataBean.getStatus() == 1) {
                    holder.checkButton.setText("前往领取");
                    holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                    holder.checkButton.setTextColor(Color.WHITE);
                } else if (daliyDataBean.getStatus() == 2) {
                    holder.checkButton.setText("查看");
                    holder.checkButton.setBackgroundResource(R.drawable.daliy_task_check_bg);
                    holder.checkButton.setTextColor(Color.parseColor("#ffb300"));
                }
                break;
            case 6:
                GlideUtils.loadImage(holder.icon,R.mipmap.welfare_center_newuser_icon);
                holder.icon.setVisibility(View.VISIBLE);
                holder.checkButton.setText("立即抢购");
                holder.checkButton.setBackgroundResource(R.drawable.daliy_task_check_bg);
                holder.checkButton.setTextColor(Color.parseColor("#ffb300"));
                break;
            case 7:
                GlideUtils.loadImage(holder.icon,R.mipmap.welfare_center_newuser_icon);
                holder.icon.setVisibility(View.VISIBLE);
                holder.checkButton.setText("查看");
                holder.checkButton.setBackgroundResource(R.drawable.daliy_task_check_bg);
                holder.checkButton.setTextColor(Color.parseColor("#ffb300"));
                break;
            // These three types share the honor icon and the status-based caption; a tap on any of
            // them goes through openGloryVipPrivilege.
            case 8:
            case 10:
            case 16://荣誉会员任务
                GlideUtils.loadImage(holder.icon,R.mipmap.welfare_daliy_honor_icon);
                holder.icon.setVisibility(View.VISIBLE);
                if (daliyDataBean.getStatus() == 1) {
                    holder.checkButton.setText("前往领取");
                    holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                    holder.checkButton.setTextColor(Color.WHITE);
                } else if (daliyDataBean.getStatus() == 2) {
                    holder.checkButton.setText("查看");
                    holder.checkButton.setBackgroundResource(R.drawable.daliy_task_check_bg);
                    holder.checkButton.setTextColor(Color.parseColor("#ffb300"));
                }
                break;
            case 9:
                GlideUtils.loadImage(holder.icon,R.mipmap.welfare_daliy_honor_icon);
                holder.icon.setVisibility(View.VISIBLE);
                holder.checkButton.setText("前往领取");
                holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                holder.checkButton.setTextColor(Color.WHITE);
                break;
            case 11:
                GlideUtils.loadImage(holder.icon,R.mipmap.welfare_daliy_honor_icon);
                holder.icon.setVisibility(View.VISIBLE);
                holder.checkButton.setText("查看");
                // Type 11 always shows the view caption; status picks only the background and text
                // colour.
                if (daliyDataBean.getStatus() == 1) {
                    holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                    holder.checkButton.setTextColor(Color.WHITE);
                } else if (daliyDataBean.getStatus() == 2) {
                    holder.checkButton.setBackgroundResource(R.drawable.daliy_task_check_bg);
                    holder.checkButton.setTextColor(Color.parseColor("#ffb300"));
                }
                break;
            // Same status rule as the honor types, but status 1 gets the draw caption.
            case 12:
                GlideUtils.loadImage(holder.icon,R.mipmap.welfare_daliy_honor_icon);
                holder.icon.setVisibility(View.VISIBLE);
                if (daliyDataBean.getStatus() == 1) {
                    holder.checkButton.setText("前往抽奖");
                    holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                    holder.checkButton.setTextColor(Color.WHITE);
                } else if (daliyDataBean.getStatus() == 2) {
                    holder.checkButton.setText("查看");
                    holder.checkButton.setBackgroundResource(R.drawable.daliy_task_check_bg);
                    holder.checkButton.setTextColor(Color.parseColor("#ffb300"));
                }
                break;
            // Types 13 and 14 render the same; a tap sends them to the rebate screen and the
            // apply-list screen.
            case 13:
                holder.icon.setVisibility(View.GONE);
                holder.checkButton.setText("立即申请");
                holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                holder.checkButton.setTextColor(Color.WHITE);
                break;
            case 14:
                holder.icon.setVisibility(View.GONE);
                holder.checkButton.setText("立即申请");
                holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                holder.checkButton.setTextColor(Color.WHITE);
                break;
            case 15:
                GlideUtils.loadImage(holder.icon,R.mipmap.welfare_daliy_honor_icon);
                holder.icon.setVisibility(View.VISIBLE);
                // Both statuses show the same caption here; only the style differs.
                if (daliyDataBean.getStatus() == 1) {
                    holder.checkButton.setText("查看");
                    holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                    holder.checkButton.setTextColor(Color.WHITE);
                } else if (daliyDataBean.getStatus() == 2) {
                    holder.checkButton.setText("查看");
                    holder.checkButton.setBackgroundResource(R.drawable.daliy_task_check_bg);
                    holder.checkButton.setTextColor(Color.parseColor("#ffb300"));
                }
                break;
            case 17://荣耀会员签到
            case 18://荣耀会员游戏申请
            case 19://荣耀会员游戏推荐
            case 20://荣耀会员达人作品上传
                // No icon, and always the actionable style regardless of status.
                holder.icon.setVisibility(View.GONE);
                    holder.checkButton.setText("查看");
                    holder.checkButton.setBackgroundResource(R.mipmap.welfare_daliy_check_bt);
                    holder.checkButton.setTextColor(Color.WHITE);
                break;
        default:
            break;
        }
        // Each bind sets a new listener, replacing the one from the holder's previous item, and
        // the new one captures this position's bean.
        holder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dispatch runs only when CommonUtil.isFastClick() returns false, so rapid
                // repeat taps it flags are ignored.
                if (!CommonUtil.isFastClick()) {
                    switch (daliyDataBean.getType()) {
                        case 1:
                            // Sign-in reports its result through a toast and a refresh event
                            // instead of opening a screen.
                            signIn(holder.checkButton.getContext());
                            break;
                        case 2:
                            // SdkConstant.isStartTask is process-wide. Once startDailyTask
                            // succeeds it is true, so later taps skip the request and go straight
                            // to a gift screen, chosen by whether isOpenNeWUserBigGift is 1.
                            if (SdkConstant.isStartTask) {
                                if (SdkConstant.isOpenNeWUserBigGift == 1) {
                                    NewUserGiftActivity.start(context, true);
                                } else {
                                    NewUserBigGiftActivity.start(context);
                                }
                            } else {
                                // If the task has not started, the server call starts it and opens
                                // the gift screen only on success.
                                startDailyTask(context);
                            }
                            break;
                        case 3:
                            NewTaskActivity.start(context, false);
                            break;
                        case 4:
                            DailyTaskNewActivity.start(holder.checkButton.getContext(), false);
                            break;
                        case 5:
                            MonthCardActivity.launch(holder.itemView.getContext(), 0);
                            break;
                        case 6:
                            AddMobClickUtill.onVipCenterClick();
                            VipCenterNewActivity.start(holder.checkButton.getContext());
                            break;
                        case 7:
                            Specail_Gift_Activity.start(holder.checkButton.getContext());
                            break;
                        // For these seven types the screen opens only after the glory VIP data
                        // arrive; the bean's type and gloryVipLevel are passed on to choose the
                        // detail tab.
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 15:
                        case 16:
                            openGloryVipPrivilege(holder.checkButton.getContext(), daliyDataBean.getType(),
                                    daliyDataBean.getGloryVipLevel());
                            break;
                        case 13:
                            RebateActivity.start(holder.checkButton.getContext());
                            break;
                        case 14:
                            Apply_list_Activity.start(holder.checkButton.getContext());
                            break;

                        case 17:
                        case 18:
                        case 19:
                        case 20:
                            // Opens the main screen at index 0, then posts SelectPageEvent(3) on
                            // the default EventBus for any subscriber that selects pages.
                            MainActivity.start(holder.checkButton.getContext(), 0);//跳转到首页荣耀会员任务所在的标签
                            EventBus.getDefault().post(new SelectPageEvent(3));
                            break;
                        default:
                            break;
                    }
                }
            }

        });
    }


    /**
     * Sends an empty BaseRequestBean as JSON to freshman/startTask; the callback's auth key comes
     * from the same HttpParamsBuild as the posted params.
     */
    private void startDailyTask(Context context) {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, httpParamsBuild
                .getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                // The flag is set before the screen opens, so the type 2 branch will not repeat
                // this request after one success.
                SdkConstant.isStartTask = true;
                AddMobClickUtill.onNewUserTaskStart();
                NewUserGiftActivity.start(context, true);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log("DailyWelfareItemAdapter", code + " " + msg);
                T.show(context, msg);
            }

            @Override
            public void onDataSuccess(Object data, String message, String seccode) {
                super.onDataSuccess(data, message, seccode);
            }
        };
        // The callback's own toast and loading UI are turned off, so feedback comes only from the
        // failure toast and the screen launch.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("freshman/startTask"), httpParamsBuild
                .getHttpParams(), callback);

    }

    /**
     * Looks up the four child views by id once per inflated row, so binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon;
        TextView content;
        TextView checkButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            icon = itemView.findViewById(R.id.iv_honor_icon);
            content = itemView.findViewById(R.id.tv_content);
            checkButton = itemView.findViewById(R.id.tv_check);
        }
    }

    /**
     * 上报平台任务签到
     */
    private void signIn(Context activity) {
        // Posts an empty request to sign/add and parses the reply as SiginResultNewBean.
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<SiginResultNewBean> callback = new HttpCallbackDecode<SiginResultNewBean>
                (activity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SiginResultNewBean data) {
                L.log("DailyWelfareItemAdapter", "data ==>  " + data);
                // A null reply shows nothing. Status 1 refreshes the welfare center and shows a
                // toast with the score after a plus sign; for example, a score of 5 shows +5. Any
                // other status shows the failure text.
                if (data != null) {
                    if (data.getStatus() == 1) {
                        EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                        com.welvivex.log.T.show(activity, "签到成功，+" + data.getScore() + "积分");
                    } else {
                        com.welvivex.log.T.show(activity, "签到失败");
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Network or server errors log the code and message but show the fixed failure
                // text, not the server's message.
                L.log("DailyWelfareItemAdapter", code + " " + msg);
                T.show(activity, "签到失败");
            }
        };
        // Unlike startDailyTask, setShowTs is not called here, so the callback's default for that
        // setting applies.
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("sign/add"), httpParamsBuild
                .getHttpParams(), callback);

    }

    /**
     * 跳转到荣耀会员会员权益
     */

    public void openGloryVipPrivilege(Context context, int dataType, int vipLevel) {
        // dataType must be 8, 9, 10, 11, 12, 15 or 16 to open a page; any other value only stores
        // the fetched data.
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // Uses the no-login callback variant, unlike the other two requests in this adapter.
        HttpNoLoginCallbackDecode<HonorVipInfoResultBean> callback = new HttpNoLoginCallbackDecode<HonorVipInfoResultBean>(context, httpParamsBuild
                .getAuthkey()) {
            @Override
            public void onDataSuccess(HonorVipInfoResultBean honorVipInfoResultBean) {
                // A null body opens nothing and leaves the shared companion values unchanged.
                if (honorVipInfoResultBean != null) {
                    L.log("荣誉会员所有数据：" + honorVipInfoResultBean.toString());
                    //跳转前先保存荣耀会员基本数据
                    HonorVipCenterActivity.Companion.setVipActivityInfo(honorVipInfoResultBean.getVipActivityInfo());
                    HonorVipCenterActivity.Companion.setCustomerServiceLink(honorVipInfoResultBean.getCustomerServiceLink());
                    HonorVipCenterActivity.Companion.setVipCustomerServiceLink(honorVipInfoResultBean.getVipCustomerServiceLink());
                    // Without member info the companion keeps its earlier level, so the detail
                    // page can see a level from a previous fetch.
                    if (honorVipInfoResultBean.getMemVipInfo() != null) {
                        HonorVipCenterActivity.Companion.setHonorVipLevel(honorVipInfoResultBean.getMemVipInfo().getLevel());
                    }
                    // Maps the cell type to the detail page's third argument: 8→0, 9→1, 10→4,
                    // 11→6, 12→8, 15→5, 16→7. The vipLevel passed is the cell's own gloryVipLevel,
                    // not the fetched level.
                    switch (dataType) {
                        case 8://购买代金券
                            HonorVipPrivilegeDetailActivity.start(context, vipLevel, 0);
                            break;
                        case 9://神器专下
                            HonorVipPrivilegeDetailActivity.start(context, vipLevel, 1);
                            break;
                        case 10://神秘皮肤和角色
                            HonorVipPrivilegeDetailActivity.start(context, vipLevel, 4);
                            break;
                        case 11://专属价格商品
                            HonorVipPrivilegeDetailActivity.start(context, vipLevel, 6);
                            break;
                        case 12://星级大额抽奖
                            HonorVipPrivilegeDetailActivity.start(context, vipLevel, 8);
                            break;
                        case 15://会员载具挂饰
                            HonorVipPrivilegeDetailActivity.start(context, vipLevel, 5);
                            break;
                        case 16://荣誉任务
                            HonorVipPrivilegeDetailActivity.start(context, vipLevel, 7);
                            break;
                        default:
                            break;
                    }

                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The base callback handles the failure first, then the message is logged; no page
                // opens.
                super.onFailure(code, msg);
                L.log("获取荣誉会员数据错误："+msg);
            }
        };
        // Toast and loading UI are off, so a failed fetch shows only in the log and in whatever
        // the base onFailure does.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The request carries only the base request fields; the cell type and level stay in the
        // closure.
        RxVolley.post(AppApi.buildUrl("gloryVip/center"), httpParamsBuild.getHttpParams(), callback);

    }

}
