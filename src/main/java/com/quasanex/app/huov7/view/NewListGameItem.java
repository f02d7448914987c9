/*
 * Shows one game row in a list and connects it to the download task system. setGameBean fills in
 * the name, icon, types, size and player count, and registers the row with TasksManager under the
 * game id; detach removes it and attach adds it back. Tapping the row opens the game's detail
 * screen. When a download is requested without an existing task, the row posts the game id to the
 * game/down endpoint. Depending on the reply it then starts the download, opens a web page, or
 * lets the user choose an address. Task state and progress-count changes ask a hosting download
 * manager screen to reload its list.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.ui.DownloadManagerActivityNew;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;
import com.quasanex.app.huov7.ui.dialog.Open4gDownHintDialog;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.log.T;

import java.util.List;

public class NewListGameItem extends BaseDownView {


    @BindView(R.id.tv_hot_rank)
    TextView tvHotRank;
    @BindView(R.id.ll_time_line)
    LinearLayout llTimeLine;
    @BindView(com.jisheng.yxq.R.id.iv_game_img)
    ImageView ivGameImg;
    @BindView(com.jisheng.yxq.R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_oneword)
    TextView tvOneword;
    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;
    @BindView(R.id.tv_game_type)
    TextView tvGameType;
    @BindView(com.jisheng.yxq.R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(com.jisheng.yxq.R.id.tv_played_count)
    TextView tvPlayedCount;
    /**
     * Null until setGameBean runs; the attach, detach and click handlers return early while it is
     * null.
     */
    private GameBean gameBean;
    /**
     * Copy of the label's background from the layout. It is kept because setBackgroundColor in
     * setIsHotRank replaces the background, and ranks 1 to 3 need it back when the row is reused.
     */
    private Drawable hotRankBackground;

    public NewListGameItem(Context context) {
        super(context);
        initView();
    }

    public NewListGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewListGameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // A freshly constructed view usually has no layout params yet, so new ones are set;
        // otherwise the existing ones are changed to fill the parent's width and wrap their
        // content in height.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Attaching the inflated layout to this view makes its children this view's children; bind
        // must follow so the annotated fields can find them.
        LayoutInflater.from(getContext()).inflate(
                R.layout.item_game_list_item, this, true);
        ButterKnife.bind(this);
        Drawable rankBg = tvHotRank.getBackground();
        // newDrawable gives a separate instance that shares the constant state. Without a constant
        // state the original drawable itself is kept, and a null background stays null.
        hotRankBackground = (rankBg == null || rankBg.getConstantState() == null) ? rankBg : rankBg.getConstantState().newDrawable();

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row that has not yet been given a game has nothing to register.
        if (null == gameBean) {
            return;
        }
        TasksManager.getImpl().addDownView(gameBean.getGameid(), this);
    }

    @OnClick(R.id.game_list_item)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_list_item:


                if (null == gameBean) {
                    return;
                }
                GameDetailActivity.start(getContext(), gameBean.getGameid());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null == gameBean) {
            return;
        }
        // Removing the row here and adding it back in onAttachedToWindow ties its registration to
        // being attached to a window.
        TasksManager.getImpl().removeDownView(gameBean.getGameid(), this);
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        // Registration also happens here, so a row bound while it is already attached is
        // registered without waiting for another attach.
        TasksManager.getImpl().addDownView(gameBean.getGameid(), this);
        tvGameName.setText(gameBean.getGamename());

        GlideUtils.loadImage(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        List<String> gameTypes = gameBean.getGameTypeList();
        // No types hides the label, and one type shows it alone. Two or more show only the first
        // two, joined by a middle dot: [RPG, Card, Idle] shows RPG·Card.
        if (null == gameTypes || gameTypes.size() == 0) {
            tvGameType.setVisibility(View.GONE);
        } else {
            tvGameType.setVisibility(View.VISIBLE);
            if (gameTypes.size() == 1) {
                tvGameType.setText(gameTypes.get(0));
            } else {
                tvGameType.setText(gameTypes.get(0) + "·" + gameTypes.get(1));
            }
        }
        tvGameSize.setText(gameBean.getSize());
        // The player count is formatted by CommonUtil before a fixed suffix is appended.
        tvPlayedCount.setText(CommonUtil.formatCount(gameBean.getPlayerCount()) + "人在玩");
    }

    /**
     * 游戏一句话状态信息，支持多次设置，不同状态下的一句话颜色
     *
     * @param oneword   状态内容
     * @param textColor 状态显示的颜色 ，为空时不改变颜色
     */
    public void setGameStatusInfo(String oneword, Integer textColor) {
        tvOneword.setText(oneword);
        if (null != textColor) {
            tvOneword.setTextColor(textColor);
        }
    }

    /**
     * 设置热门排行榜排名，排名不大于3时不显示数字
     *
     * @param isShowHot 是否为热门排行榜
     * @param rank      排名
     */
    public void setIsHotRank(boolean isShowHot, int rank) {
        // Ranks 1 to 3 show an empty label on the layout's background; higher ranks show the number
        // on white.
        if (isShowHot) {//是热门排行榜
            tvHotRank.setVisibility(VISIBLE);
            if (rank <= 3) {
                tvHotRank.setText("");
                // Restores the saved layout background, which a higher rank shown earlier on this
                // reused row would have replaced with white.
                tvHotRank.setBackground(hotRankBackground);
            } else {
                tvHotRank.setText(rank + "");
                tvHotRank.setBackgroundColor(Color.WHITE);//设置白色背景
            }
        } else {
            // The hot branch makes the label visible again when the row is reused for a hot list.
            tvHotRank.setVisibility(GONE);

        }
    }

    /**
     * Posts the game id as JSON to game/down while a loading indicator is shown that the user
     * cannot cancel. The returned address list then decides how the download starts. The model
     * gets its url and download count, and goes to DownloadHelper, only once an address has been
     * picked.
     */
    private void startDownloadRequest(final TasksManagerModel model) {
        GameDownRequestBean data = new GameDownRequestBean();
        data.setGameid(model.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(data));
        HttpCallbackDecode<GameDownResult> httpCallback = new HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(final GameDownResult result) {
                if (null == result) {
                    T.show(NewListGameItem.this.getContext(), "暂无下载地址");

                } else {
                    // A null result, an empty list, or a single type 1 entry with an empty url all
                    // show the same no-address toast and start nothing.
                    if (null == result.getList() || result.getList().size() == 0) {
                        T.show(NewListGameItem.this.getContext(), "暂无下载地址");
                    } else if (result.getList().size() == 1) {
                        // Only a type "1" entry is downloaded directly; a single entry of any
                        // other type opens its url in WebViewActivity instead.
                        if ("1".equals(result.getList().get(0).getType())) {
                            if (TextUtils.isEmpty(result.getList().get(0).getUrl())) {
                                T.show(NewListGameItem.this.getContext(), "暂无下载地址");
                            } else {
                                model.setUrl(result.getList().get(0).getUrl());
                                model.setDownCount(result.getDowncnt() + "");
                                DownloadHelper.startDownload(model);
                            }
                        } else {
                            WebViewActivity.start(NewListGameItem.this.getContext(), "游戏下载", result.getList().get(0).getUrl());
                        }


                    } else {//多下载地址
                        // With several addresses the user picks one, and the chosen url and
                        // download count then go through the same steps as the single-address
                        // download.
                        DownAddressSelectDialogUtil.showDialog(NewListGameItem.this.getContext(), result.getList(), new DownAddressSelectDialogUtil.SelectAddressListener() {
                            @Override
                            public void onSelect(String url) {
                                model.setUrl(url);
                                model.setDownCount(result.getDowncnt() + "");
                                DownloadHelper.startDownload(model);
                            }
                        });
                    }
                }
            }

        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("game/down"), httpParamsBuild.getHttpParams(), httpCallback);
    }


    private void refreshParentList() {
        Context context = getContext();
        // Only a DownloadManagerActivityNew host is refreshed; in other screens these task events
        // change nothing.
        if (context instanceof DownloadManagerActivityNew) {
            ((DownloadManagerActivityNew) context).refreshData();
        }
    }

    @Override
    public void onViewRecycled() {

    }

    @Override
    public void onTaskStateChanged(TasksManagerModel model) {
        // State changes and progress-count changes both trigger a full reload of the hosting list,
        // while the other task callbacks in this row do nothing.
        refreshParentList();
    }

    @Override
    public void onTaskProgress(TasksManagerModel model, int writeSofar, int totalSize) {

    }

    @Override
    public void onTaskProgressChanged(TasksManagerModel model, int downCount, int allCount) {

        refreshParentList();
    }

    @Override
    public void onTaskError(TasksManagerModel model, Throwable e) {

    }

    @Override
    public void onTaskCancelled() {

    }

    @Override
    public void onTaskSpeedChanged(TasksManagerModel model, int speed, int downCount) {

    }

    @Override
    public void onDownloadRequested(final TasksManagerModel model, boolean isJustWifi) {
        // Wi-Fi-only mode blocks the request. The dialog's confirm opens settings, cancel does
        // nothing, and no download starts either way.
        if (isJustWifi) {
            new Open4gDownHintDialog().showDialog(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void cancel() {

                }
            });

            return;
        }
        // With no existing task, a new model is built from the game data and its address must be
        // fetched first; an existing task is handed straight to DownloadHelper.
        if (null == model) {
            TasksManagerModel taskManagerModel = new TasksManagerModel();
            taskManagerModel.setGameId(gameBean.getGameid());
            taskManagerModel.setGameIcon(gameBean.getIcon());
            taskManagerModel.setGameName(gameBean.getGamename());
            taskManagerModel.setDownloadType(isJustWifi ? 0 : 1);
            taskManagerModel.setGameDesc(gameBean.getOneword());
            startDownloadRequest(taskManagerModel);
        } else {
            DownloadHelper.startDownload(model);
        }
    }
}
