/*
 * Posts an empty base request to feedback/gameList, then shows the returned game names as a list
 * dialog and hands the tapped game to the listener. One instance holds at most one dialog: showing
 * again closes the earlier one first, and dismiss closes and forgets it.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.quasanex.app.huov7.feedback.model.FeedbackGameListResultBean;
import com.quasanex.app.huov7.feedback.model.GameListBean;
import com.quasanex.app.huov7.http.AppApi;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.log.T;

import java.util.List;

/**
 * Asks the server for the games the user can give feedback on (feedback/gameList) and lets the
 * user pick one; the listener gets the picked game and dismisses the dialog.
 */
public class SelectGameDialog {

    private AlertDialog dialog;

    public void show(final Context context, final GameSelectLisener listener) {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<FeedbackGameListResultBean> callback =
                new HttpCallbackDecode<FeedbackGameListResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(FeedbackGameListResultBean data) {
                // A null answer, a null list and an empty list all end in the same notice, and no
                // dialog opens.
                List<GameListBean> games = data == null ? null : data.getList();
                if (games == null || games.isEmpty()) {
                    T.show(context, "暂无可反馈的游戏");
                    return;
                }
                showGames(context, games, listener);
            }
        };
        // While the request runs, a loading view is shown that the user cannot cancel.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("feedback/gameList"), httpParamsBuild.getHttpParams(), callback);
    }

    private void showGames(Context context, final List<GameListBean> games, final GameSelectLisener listener) {
        // Names are copied in list order, so the index the dialog reports picks the same game from
        // games.
        String[] names = new String[games.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = games.get(i).getName();
        }
        // Closes any dialog left from an earlier show before the field is replaced, so it cannot
        // be left open without a reference.
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择游戏")
                .setItems(names, (d, which) -> listener.onGameSelected(games.get(which)))
                .show();
    }

    /**
     * Does nothing when no dialog is open; clearing the field makes a second call a no-op.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Receives the GameListBean at the tapped position.
     */
    public interface GameSelectLisener {
        void onGameSelected(GameListBean gameListBean);
    }
}
