package com.quasanex.rxvolley;

import android.app.Dialog;

import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.http.VolleyError;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The callback of a NetRequest. The whole JSON answer {"code", "msg", "data"} is parsed with Gson
 * into T (the type the subclass names; its bean holds code, msg and data) and handed to
 * onDataSuccess for code 200; another code goes to onDataFailure, which by default goes on to
 * onFailure. A failed request (no answer, or an HTTP error) goes to onFailure with the HTTP
 * status, or -1 when no answer came. The NetRequest's loading dialog, if it has one, shows while
 * the request runs.
 */
public abstract class HttpJsonCallBackDialog<T> extends HttpCallback {
    /**
     * Null, or a request with no loading dialog, means nothing is shown.
     */
    private NetRequest netRequest;

    public void setNetRequest(NetRequest netRequest) {
        this.netRequest = netRequest;
    }

    @Override
    public void onPreStart() {
        Dialog dialog = netRequest == null ? null : netRequest.getLoadingDialog();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onSuccess(String t) {
        // Closed before parsing, so the dialog goes away even if a callback throws.
        closeDialog();
        int code;
        String msg;
        T data;
        try {
            JsonObject answer = JsonParser.parseString(t).getAsJsonObject();
            JsonElement c = answer.get("code");
            JsonElement m = answer.get("msg");
            // A missing or null code counts as -1, so it goes to onDataFailure.
            code = c == null || c.isJsonNull() ? -1 : c.getAsInt();
            msg = m == null || m.isJsonNull() ? "" : m.getAsString();
            // The whole answer, not only data, is parsed into T.
            data = GsonUtil.getGson().fromJson(answer, dataType());
        } catch (RuntimeException e) {
            onDataFailure(-1, "数据解析失败", t);
            return;
        }
        if (code == 200) {
            onDataSuccess(data);
        } else {
            onDataFailure(code, msg, t);
        }
    }

    @Override
    public void onFailure(VolleyError error) {
        closeDialog();
        // The dialog closes on both the success and the failure path.
        super.onFailure(error);
    }

    public abstract void onDataSuccess(T data);

    /** An answer with a code other than 200; goes on to onFailure. */
    public void onDataFailure(int code, String msg, String json) {
        onFailure(code, msg, json);
    }

    private void closeDialog() {
        Dialog dialog = netRequest == null ? null : netRequest.getLoadingDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The type the answer is parsed into: T as the subclass names it. */
    protected Type dataType() {
        // Walks up to the first generic superclass, so a subclass of a subclass still finds T. For
        // example, class A extends HttpJsonCallBackDialog<UserBean> gives UserBean.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
                // A type variable gives Object.class, which Gson parses into maps.
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
        }
        return Object.class;
    }
}
