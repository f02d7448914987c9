/*
 * Shows the signed-in user's system messages as a paged, pull-to-refresh list and lets the user
 * delete single messages or act on the whole list. Each page is fetched by getPageData and merged
 * into the shared messages list that backs the adapter. A row's delete action goes through
 * deleteMessage, which edits that list directly. The bulk calls markAllRead and deleteReadMessages
 * post only a status enum, and OnMsgEvent turns that into provider and adapter updates. A String
 * event equal to LoginActivityV1.LOGIN_SUCCESS starts a fresh load. initViews uses swrefresh and
 * recyclerView and runs after setContentView.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.constant.AppMsgStatusEnum;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ListRequestBean;
import com.quasanex.app.huov7.model.Message;
import com.quasanex.app.huov7.model.MessageDeleteRequestBean;
import com.quasanex.app.huov7.model.MessageReadedRequestBean;
import com.quasanex.app.huov7.model.MessageRequestBean;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.model.SystemMessageEvent;
import com.quasanex.app.huov7.provider.MessageViewProvider;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment listing system messages in pages of 20. It subscribes to EventBus from onCreateViewLazy
 * until onDestroyViewLazy and turns server replies for read and delete into AppMsgStatusEnum events,
 * which it handles on the main thread.
 */
public class SystemMessageFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Backing list for the adapter; loaded pages, empty and failed placeholders, and single
     * deletes all change this same instance.
     */
    Items messages= new Items();
    MultiTypeAdapter adapter;
    /**
     * Kept as a field because OnMsgEvent calls markAllRead and removeReadMessages on it after the
     * bulk requests succeed.
     */
    private MessageViewProvider messageProvider;
    /**
     * Stays null until initViews runs, which is why LoginSuccessEvent checks it before refreshing.
     */
    BaseRefreshLayout refreshHelper;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static SystemMessageFragment newInstance(){
        return new SystemMessageFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_system_message);

        // Registering here means events can arrive before the first page loads. onDestroyViewLazy must
        // undo this.
        EventBus.getDefault().register(this);

        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Unregisters only when registered, so the call stays paired with the register in
        // onCreateViewLazy.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    private void initViews() {
        // Built first because EmptyProvider below receives it.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(messages);
        messageProvider = new MessageViewProvider();
        adapter.register(Message.class,messageProvider);
        adapter.register(EmptyBean.class,new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Called only after the adapter and this fragment are set as the helper's adapter and
        // refresh listener, so whatever the refresh starts sees both.
        refreshHelper.refresh();
        // Delete taps on a row are routed to deleteMessage, which removes that one message once
        // the server confirms.
        messageProvider.setOnDeleteMsgListener(new MessageViewProvider.OnDeleteMsgListener() {
            @Override
            public void onDeleteMsg(Message message) {
                deleteMessage(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String eventType) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(eventType)){
            if (refreshHelper!=null){
                refreshHelper.refresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMsgEvent(AppMsgStatusEnum event) {
        switch (event) {
            case SYS_MSG_READED_SUCCESS:
                messageProvider.markAllRead();
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new PersonalCenterUpdateEvent());
                break;
            case SYS_MSG_READED_FAIL:
                T.show(context,"设置失败");
                break;
            case SYS_MSG_DELETE_SUCCESS:
                messageProvider.removeReadMessages();
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new PersonalCenterUpdateEvent());
                break;
            case SYS_MSG_DELETE_FAIL:
                T.show(context,"删除失败");
                break;
        }
    }

    /**
     * The event's content is ignored, so any SystemMessageEvent redraws all rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSingleItemReadedEvent(SystemMessageEvent eventType) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends an empty BaseRequestBean. The reply is read as a list whose first element is a
     * Boolean: true posts SYS_MSG_DELETE_SUCCESS and false posts SYS_MSG_DELETE_FAIL. Nothing in
     * this class calls it.
     */
    public void deleteReadMessages(){
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson
                (bean));
        HttpCallbackDecode<Object> decode = new HttpCallbackDecode<Object>(context,
                httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(Object data) {
                // A reply that is not a List, or whose first element is not a Boolean, posts no
                // event, so the screen gives no feedback.
                if(null != data && data instanceof List){
                    List dataList = (List)data;
                    Object object = dataList.get(0);
                    if(null != object && object instanceof Boolean){
                        if((Boolean)object){
                            EventBus.getDefault().post(AppMsgStatusEnum.SYS_MSG_DELETE_SUCCESS);
                        }else{
                            EventBus.getDefault().post(AppMsgStatusEnum.SYS_MSG_DELETE_FAIL);
                        }
                    }
                }
            }

        };
        decode.setShowTs(false);
        decode.setLoadingCancel(false);
        decode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/msg/deleteReadList"),httpParamsBuild.getHttpParams(),decode);
    }

    /**
     * Uses the same reply handling as deleteReadMessages, but posts SYS_MSG_READED_SUCCESS or
     * SYS_MSG_READED_FAIL instead.
     */
    public void markAllRead(){
        MessageReadedRequestBean bean = new MessageReadedRequestBean();
        bean.setType(0);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson
                (bean));
        HttpCallbackDecode<Object> decode = new HttpCallbackDecode<Object>(context,
                httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(Object data) {
                if(null != data && data instanceof List){
                    List dataList = (List)data;
                    Object object = dataList.get(0);
                    if(null != object && object instanceof Boolean){
                        if((Boolean)object){
                            EventBus.getDefault().post(AppMsgStatusEnum.SYS_MSG_READED_SUCCESS);
                        }else{
                            EventBus.getDefault().post(AppMsgStatusEnum.SYS_MSG_READED_FAIL);
                        }
                    }
                }
            }

        };
        decode.setShowTs(false);
        decode.setLoadingCancel(false);
        decode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/msg/setRead"),httpParamsBuild.getHttpParams(),decode);
    }

    /**
     * Called through AdvRefreshListener with the page to load. The page number is sent as a string
     * and the page size is fixed at "20".
     */
    @Override
    public void getPageData(final int page) {
        ListRequestBean listRequestBean = new ListRequestBean();
        listRequestBean.setPage(page+"");
        listRequestBean.setOffset("20");

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson
                (listRequestBean));
        HttpCallbackDecode<MessageRequestBean> decode = new HttpCallbackDecode<MessageRequestBean>
                (context,httpParamsBuild.getAuthkey()){

            @Override
            public void onDataSuccess(MessageRequestBean tsData) {
                if(null != tsData && null != tsData.getList()){//接收到非空数据
                    // total pages at 20 messages per page
                    int maxPage = (int) Math.ceil(tsData.getCount()/20.0);
                    // Passes the new rows and the page limit to the helper, which adds them to
                    // messages and uses maxPage to decide whether another page can load.
                    refreshHelper.resultLoadData(messages,tsData.getList(),maxPage);
                    EventBus.getDefault().post(new PersonalCenterUpdateEvent());
                } else {//接收到空数据
                    // A null response or a null list is treated as "no messages", and the
                    // placeholder is shown for this page number.
                    CommonUtil.showEmpty(page,messages,"亲，没有发现任何消息哦",refreshHelper);
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // Runs the default failure handling first, then marks this page as failed in the
                // list.
                super.onFailure(errCode, errMsg);
                CommonUtil.showLoadFailed(page,messages,SystemMessageFragment.this.refreshHelper);
            }
        };
        decode.setShowTs(true);
        decode.setLoadingCancel(false);
        decode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/msg/list"),httpParamsBuild.getHttpParams(),decode);
    }

    //删除消息
    private void deleteMessage(final Message message){
        MessageDeleteRequestBean bean = new MessageDeleteRequestBean();
        bean.setMsgid(message.getMsgid());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<String> decode = new
                HttpCallbackDecode<String>(context,httpParamsBuild.getAuthkey()){

                    @Override
                    public void onDataSuccess(String tsData) {
                        messages.remove(message);
                        adapter.notifyDataSetChanged();
                    }

                };
        decode.setShowTs(true);
        decode.setLoadingCancel(false);
        decode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/msg/delete"),httpParamsBuild.getHttpParams(),decode);
    }
}
