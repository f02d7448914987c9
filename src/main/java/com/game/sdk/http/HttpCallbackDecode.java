package com.game.sdk.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.http.VolleyError;
import com.welvivex.rxvolley.LoadingDialogView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The callback of an HttpParamsBuild request. The answer is JSON {"code", "msg", "data"}; its
 * "data" is parsed with Gson into T (the type the subclass names) and handed, with code and msg,
 * to onDataSuccess(T, code, msg), which goes on to onDataSuccess(T) for code "200" and to
 * onFailure(code, msg) otherwise; an override of it that does not call it still has code "200"
 * handed on to onDataSuccess(T). A failed request (no answer, or an HTTP error) goes to
 * onFailure with the HTTP status, or "-1" when no answer came. By default a failure shows its
 * message as a toast. While the request runs a loading dialog is shown over an activity.
 */
public abstract class HttpCallbackDecode<T> extends HttpCallback {
    /** The answer code of a user who is not logged in. */
    static final String NOT_LOGGED_IN = "1002";

    /**
     * Shows the dialog and toasts. An activity passed here is held until the request ends.
     */
    private final Context callbackContext;
    private final boolean quietWhenNotLoggedIn;
    private boolean showTs = true;
    private boolean showLoading = true;
    private boolean loadingCancel = true;
    private String loadMsg;
    private Dialog loadingDialog;
    /** Set when onDataSuccess(T, code, msg) of this class ran for the current answer. */
    private boolean handedOn;

    public HttpCallbackDecode(Context context, String authkey) {
        this(context, authkey, false);
    }

    /**
     * @param authkey              the request's key (HttpParamsBuild.getAuthkey); answers come as
     *                             plain JSON, so nothing is deciphered with it
     * @param quietWhenNotLoggedIn true for requests that also run without a logged-in user (such
     *                             as login checks): a "not logged in" answer shows no toast
     */
    public HttpCallbackDecode(Context context, String authkey, boolean quietWhenNotLoggedIn) {
        this.callbackContext = context;
        this.quietWhenNotLoggedIn = quietWhenNotLoggedIn;
    }

    /** Whether a failure shows its message as a toast (default true). */
    public boolean getShowTs() {
        return showTs;
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    /** Whether a loading dialog is shown while the request runs (default true). */
    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /** Whether the user may cancel the loading dialog (default true). */
    public boolean isLoadingCancel() {
        return loadingCancel;
    }

    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    /** The text under the loading dialog's spinner. */
    public void setLoadMsg(String loadMsg) {
        this.loadMsg = loadMsg;
    }

    @Override
    public void onPreStart() {
        // A dialog needs an activity window, so other contexts get none, and neither does a
        // finishing activity.
        if (showLoading && callbackContext instanceof Activity && !((Activity) callbackContext).isFinishing()) {
            loadingDialog = new LoadingDialogView(callbackContext);
            loadingDialog.setCancelable(loadingCancel);
            if (loadMsg != null) {
                loadingDialog.setTitle(loadMsg);
            }
            loadingDialog.show();
        }
    }

    @Override
    public void onSuccess(String t) {
        // The dialog closes before any subclass callback runs.
        closeDialog();
        T data;
        String code;
        String msg;
        try {
            JsonObject answer = JsonParser.parseString(t).getAsJsonObject();
            // A missing or null field gives "". A numeric code 200 also reads as "200".
            code = text(answer.get("code"));
            msg = text(answer.get("msg"));
            data = parse(answer.get("data"));
        } catch (RuntimeException e) {
            onFailure("-1", "数据解析失败");
            return;
        }
        // Reset for each answer, before dispatch.
        handedOn = false;
        onDataSuccess(data, code, msg);
        // A subclass whose onDataSuccess(T, code, msg) does not call this one still gets its
        // successes in onDataSuccess(T).
        if (!handedOn && "200".equals(code)) {
            onDataSuccess(data);
        }
    }

    @Override
    public void onFailure(VolleyError error) {
        closeDialog();
        super.onFailure(error);
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String completeErrorMsg) {
        // The status as text, e.g. 404 becomes "404".
        onFailure(String.valueOf(errorNo), strMsg);
    }

    /** Every answer: hands on to onDataSuccess(T) for code "200", else to onFailure. */
    public void onDataSuccess(T data, String code, String msg) {
        // Set before dispatch so onSuccess does not call onDataSuccess(T) a second time.
        handedOn = true;
        if ("200".equals(code)) {
            onDataSuccess(data);
        } else {
            onFailure(code, msg);
        }
    }

    public abstract void onDataSuccess(T data);

    public void onFailure(String code, String msg) {
        // No toast when showTs is off, or for code 1002 on quiet requests.
        if (showTs && !(quietWhenNotLoggedIn && NOT_LOGGED_IN.equals(code))) {
            com.game.sdk.log.T.show(callbackContext, msg);
        }
    }

    private void closeDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared in any case, so a second call does nothing.
        loadingDialog = null;
    }

    private static String text(JsonElement e) {
        // Example: 200 gives "200", and an object gives its JSON text.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    @SuppressWarnings("unchecked")
    private T parse(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        Type type = dataType();
        // String data is kept as text; an object arrives as its JSON, unparsed.
        if (type == String.class) {
            return (T) text(data);
        }
        return GsonUtil.getGson().fromJson(data, type);
    }

    /** The type "data" is parsed into: T as the subclass names it. */
    protected Type dataType() {
        // Walks up to the nearest parameterized superclass. A type variable or array argument
        // falls back to Object, and Gson then returns maps, lists and primitives.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
        }
        return Object.class;
    }
}
