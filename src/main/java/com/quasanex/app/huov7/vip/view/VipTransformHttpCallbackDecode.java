package com.quasanex.app.huov7.vip.view;

import android.content.Context;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.quasanex.app.huov7.vip.model.VipCenterUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The answer to a VIP transform request (type 1: into platform coins, 2: into money-saving-card
 * days): on success the user is told and the VIP centre reloads the user's VIP info.
 */
public class VipTransformHttpCallbackDecode extends HttpCallbackDecode<Object> {
    private final Context context;

    /**
     * context is kept for the toast; callbackContext and authkey go to HttpCallbackDecode.
     */
    public VipTransformHttpCallbackDecode(Context context, int type, HttpParamsBuild paramsBuild, Context callbackContext, String authkey) {
        super(callbackContext, authkey);
        this.context = context;
    }

    @Override
    public void onDataSuccess(Object data) {
        T.show(context, "转换成功");
        // Posted after the toast so that listeners of VipCenterUpdateEvent reload the VIP info and
        // the new balance shows without a manual reload.
        EventBus.getDefault().post(new VipCenterUpdateEvent());
    }
}
