/*
 * A fragment for filing a feedback report about a game. The user picks a report type from a grid,
 * a game, and then a small account, server and role from lists filled by one server call per game.
 * They also add up to five screenshots and enter text and a phone number. Each picker clears the
 * choices that depend on it, so the account, server and role always belong to the current game. On
 * submit, input is validated and confirmed, images are compressed with Luban, and everything is
 * posted as one request. Success opens the detail screen and closes the activity.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.model.Feedback_grid_bean;
import com.quasanex.app.huov7.feedback.model.Feedback_update;
import com.quasanex.app.huov7.feedback.model.Feedback_update_result;
import com.quasanex.app.huov7.feedback.model.GameListBean;
import com.quasanex.app.huov7.feedback.model.Game_account_bean;
import com.quasanex.app.huov7.feedback.model.Game_account_list_bean;
import com.quasanex.app.huov7.feedback.model.GetresultBean;
import com.quasanex.app.huov7.feedback.provider.FeedBackGirdViewAdapter;
import com.quasanex.app.huov7.feedback.view.ZzImageBoxNew;
import com.quasanex.app.huov7.game_activites.model.ApplySelectItemBean;
import com.quasanex.app.huov7.game_activites.view.ApplyRewardSelectPop;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;
import com.quasanex.app.huov7.ui.dialog.PermissionTipCamraPhotoDialog;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.FeedbackHintDialogUtil;
import com.quasanex.permission.UsesPermission;
import com.quasanex.permission.com_hjq_permissions.Permission;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.rxvolley.LoadingDialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * One click handler serves all five clickable views. onClick tells them apart by view id, so the
 * listener must be registered in onViewCreated before any tap can arrive.
 */
public class Feedback_game_fragment extends Fragment implements View.OnClickListener {
    /* 列表 */
    TabGridView gridView;
    /**
     * Backs the report-type grid. Exactly one bean has status true after any grid click, and it
     * matches feedbackType.
     */
    List<Feedback_grid_bean> gridBeans = new ArrayList<>();
    FeedBackGirdViewAdapter gridAdapter;
    /* 图片 */
    ZzImageBoxNew imageBox;
    /**
     * Sent with the picker launch and checked in onActivityResult, so results meant for other
     * requests are ignored.
     */
    private int requestCode = 302;//相册
    /**
     * Mirrors the last picker result. The whole list is replaced on each result, not appended to.
     */
    ArrayList<String> selectedImages = new ArrayList<>();//保存每次点击后所选的图片
    /* 选择游戏 */
    LinearLayout gameLayout;
    TextView gameNameText;
    /* 账号selection*/
    LinearLayout accountLayout;
    TextView accountNameText;
    private ApplyRewardSelectPop accountPop;//账号选择
    /**
     * Filled only by loadSmallAccounts, and only after gameAccount has been set. A non-empty list
     * therefore means gameAccount is available to the account picker.
     */
    private ArrayList<ApplySelectItemBean> accountItems = new ArrayList<>();//账号 集合
    //游戏区服
    LinearLayout placeLayout;
    TextView placeNameText;
    private ApplyRewardSelectPop placePop;//区服选择
    private ArrayList<ApplySelectItemBean> placeItems = new ArrayList<>();//游戏区服
    //游戏角色
    LinearLayout peopleLayout;
    TextView peopleNameText;
    private ApplyRewardSelectPop peoplePop;//游戏角色
    private ArrayList<ApplySelectItemBean> peopleItems = new ArrayList<>();//游戏角色集合
    //联系电话
    EditText mobileEdit;
    //反馈内容
    EditText contentEdit;
    //提交按钮
    TextView commitButton;
    //结果信息
    Game_account_bean gameAccount;
    /* 提交后进入加载动画 */
    private LoadingDialogView loadingDialog;

    /* 开关 */
    boolean gameSelected = false;//选择确定后为ture
    /**
     * -1 means no type has been picked yet, and validateAndCommit refuses to submit in that state.
     * Otherwise it holds the id of the chosen grid bean.
     */
    private int feedbackType = -1;//反馈类型
    /* 输入信息 */
    private String mobile = "";//输入
    private String content = "";//输入

    /**
     * These values go into the submitted report as they are. Each picker blanks the ones below it,
     * and an empty string means the user has not chosen that level.
     */
    private String gameId = "";//游戏id
    private String gameName = "";//游戏名称
    private String accountId = "";//小号id
    private String accountName = "";//小号昵称
    private String placeName = "";
    private String peopleName = "";
    /**
     * Cleared before each compression run. submitFeedback only logs it; the upload uses the list
     * passed to that method.
     */
    private List<File> compressedFiles = new ArrayList<>();

    /**
     * The system makes the page again this way when it rebuilds the screen; the game filled in
     * comes back from the arguments.
     */
    public Feedback_game_fragment() {
    }

    /**
     * Stores the game in the arguments bundle as well as in the fields. This way onCreate can
     * restore it after the system rebuilds the fragment with the empty constructor.
     */
    public Feedback_game_fragment(String gameId, String gameName) {
        this.gameId = gameId;
        this.gameName= gameName;
        Bundle args = new Bundle();
        args.putString("gameid", gameId);
        args.putString("gamename", gameName);
        setArguments(args);
    }

    /**
     * Values from the arguments replace the fields. A missing key yields null, which the
     * TextUtils.isEmpty check in onViewCreated treats as "no preset game".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("gameid");
            gameName = getArguments().getString("gamename");
        }
    }

    /*
     * 返回所选的相册
     *
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent, so the current images stay untouched.
        if (data == null) {
            return;
        }
        if (requestCode == this.requestCode) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images != null && images.size() > 0) {
                // The picker is seeded with the current images through setSelected, so its result
                // is the full new selection. Clearing first stops duplicates from building up.
                selectedImages.clear();
                imageBox.removeAllImages();//清空图片
                selectedImages.addAll(images);
                Log.e("Feedback_game_fragment", "feedback_pic00: " + images.toString());
                for (int i = 0; i < selectedImages.size(); i++) {
                    //添加图片
                    imageBox.addImage(selectedImages.get(i));
                }
                //滑动到指定位置
                imageBox.getLayoutManager().scrollToPosition(imageBox.getAllImages().size());
            }
        }
    }

    @Override
    public void onClick(View v) {
        //选择游戏
        if (v.getId() == gameLayout.getId()) {//匹配click id
            // Choosing a game resets the account, server and role choices and starts loading the
            // new game's accounts. Until that request returns, accountItems stays empty and the
            // account picker shows its toast.
            SelectGameDialog selectGameDialog = new SelectGameDialog();
            selectGameDialog.show(getContext(), new SelectGameDialog.GameSelectLisener() {
                @Override
                public void onGameSelected(GameListBean gameListBean) {
                    Log.e("Feedback_game_fragment", "\u9009\u4e2d\u7684\u6e38\u620f\u4fe1\u606f03: " + gameListBean.toString());
                    Log.e("Feedback_game_fragment", "game_id_select01: " + gameListBean.getGameId());
                    selectGameDialog.dismiss();
                    gameSelected = true;
                    //显示游戏名称
                    gameNameText.setText("" + gameListBean.getName());

                    gameId = gameListBean.getGameId();
                    gameName = gameListBean.getName();
                    // The accounts, servers and roles picked under the previous game are let go.
                    accountItems.clear();
                    placeItems.clear();
                    peopleItems.clear();
                    // Chained assignment sets all four strings to empty in one step.
                    accountId = accountName = placeName = peopleName = "";
                    accountNameText.setText("");
                    placeNameText.setText("");
                    peopleNameText.setText("");

                    //顺势加载账号信息
                    loadSmallAccounts(gameListBean.getGameId());

                }
            });
        }
        //账号选择
        if (v.getId() == accountLayout.getId()) {
            // Order of checks: first a game must be chosen, then at least one account must exist
            // for it.
            if (gameSelected) {
                if (accountItems.size() == 0) {
                    Toast.makeText(getContext(), "\u60a8\u8fd8\u672a\u521b\u5efa\u4efb\u4f55\u5c0f\u53f7", Toast.LENGTH_SHORT).show();
                } else {
                    // A new popup is built on each tap so it shows the current contents of
                    // accountItems.
                    accountPop = new ApplyRewardSelectPop(accountNameText, accountItems,
                            new ApplyRewardSelectPop.OnItemSelectListener() {
                                @Override
                                public void onItemSelected(@NotNull ApplySelectItemBean bean) {
                                    accountNameText.setText(bean.getName());
                                    accountId = bean.getId();
                                    accountName = bean.getName();
                                    // The servers and roles of the previous account are let go.
                                    placeItems.clear();
                                    peopleItems.clear();
                                    placeName = peopleName = "";
                                    placeNameText.setText("");
                                    peopleNameText.setText("");

                                    //加载对应的区服和角色
                                    for (int i = 0; i < gameAccount.getList().size(); i++) {
                                        //匹配选中的小号
                                        Game_account_list_bean accountBean = (Game_account_list_bean) gameAccount.getList().get(i);
                                        // Finds the response entry whose small account id matches
                                        // the picked item. Its server and role strings become the
                                        // items of the two lower pickers; those items carry an
                                        // empty id because only the name is submitted.
                                        if (bean.getId().equals(accountBean.getSmallAccountId())) {
                                            for (int j = 0; j < accountBean.getServerList().size(); j++) {
                                                ApplySelectItemBean applySelectItemBean = new ApplySelectItemBean();
                                                // Server names come from the entry's server list and
                                                // are cast to String one by one.
                                                applySelectItemBean.setId("");
                                                applySelectItemBean.setName((String) accountBean.getServerList().get(j));
                                                placeItems.add(applySelectItemBean);
                                            }
                                            for (int k = 0; k < accountBean.getRoleList().size(); k++) {
                                                ApplySelectItemBean applySelectItemBean = new ApplySelectItemBean();
                                                applySelectItemBean.setId("");
                                                applySelectItemBean.setName((String) accountBean.getRoleList().get(k));
                                                peopleItems.add(applySelectItemBean);
                                            }
                                        }
                                    }
                                }
                            });
                    accountPop.show();
                }
            } else {
                Toast.makeText(getContext(), "\u8bf7\u5148\u9009\u62e9\u6e38\u620f", Toast.LENGTH_SHORT).show();
            }
        }
        //角色选择
        if (v.getId() == peopleLayout.getId()) {

            // If the chosen account has no roles, or no account is chosen yet, the list is empty
            // and a toast is shown instead of a popup.
            if (peopleItems.size() == 0) {
                Toast.makeText(getContext(), "\u60a8\u8fd8\u672a\u521b\u5efa\u4efb\u4f55\u5c0f\u53f7", Toast.LENGTH_SHORT).show();
            } else {
                peoplePop = new ApplyRewardSelectPop(peopleNameText, peopleItems, new ApplyRewardSelectPop.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(@NotNull ApplySelectItemBean bean) {
                        peopleNameText.setText(bean.getName());
                        peopleName = bean.getName();
                    }
                });
                peoplePop.show();
            }
        }
        //区服选择
        if (v.getId() == placeLayout.getId()) {
            if (peopleItems.size() == 0) {
                Toast.makeText(getContext(), "\u60a8\u8fd8\u6ca1\u6709\u521b\u5efa\u89d2\u8272\u7684\u533a\u670d", Toast.LENGTH_SHORT).show();
            } else {
                placePop = new ApplyRewardSelectPop(placeNameText, placeItems, new ApplyRewardSelectPop.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(@NotNull ApplySelectItemBean bean) {
                        placeNameText.setText(bean.getName());
                        placeName = bean.getName();
                    }
                });
                placePop.show();
            }
        }
        //提交反馈
        if (v.getId() == commitButton.getId()) {
            // Submission goes through validation first; nothing is sent from here directly.
            validateAndCommit();
        }

    }

    /**
     * Checked with EasyPermissions before the picker opens. If any is missing, the user is sent
     * through the explanatory dialog and then openImagePicker.
     */
    private String[] permissions = {Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the layout is inflated here. View lookups and wiring are done in onViewCreated.
        View feedbackView = inflater.inflate(R.layout.fragment_game_feedback, container, false);
        return feedbackView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //反馈类型
        gridView = view.findViewById(R.id.gv_list);
        //图片
        imageBox = view.findViewById(R.id.imagebox);
        //游戏
        gameLayout = view.findViewById(R.id.ll_select_game);
        gameNameText = view.findViewById(com.jisheng.yxq.R.id.tv_game_name);
        //小号
        accountNameText = view.findViewById(R.id.tv_account_name);

        //区服
        placeNameText = view.findViewById(R.id.tv_place_name);
        //角色名
        peopleNameText = view.findViewById(R.id.tv_people_name);
        peopleLayout = view.findViewById(R.id.ll_select_peple);
        accountLayout = view.findViewById(R.id.ll_select_account);
        placeLayout = view.findViewById(R.id.ll_select_place);
        mobileEdit = view.findViewById(R.id.et_mobile);
        contentEdit = view.findViewById(R.id.et_feedback_content);
        commitButton = view.findViewById(com.jisheng.yxq.R.id.tv_commit);
        //已知信息回填
        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(gameName)) {
            // With a game passed in, the game step counts as done and its accounts are loaded at
            // once, just as if the user had picked it.
            gameNameText.setText(gameName);
            gameSelected = true;
            loadSmallAccounts(gameId);
        }
        //从本地数据库取手机号
        List<UserInfo> userList = UserLoginInfodao.getInstance(getContext()).getAllUsers();
        // Uses the first stored login whose username passes the mobile-number check. For example,
        // if the stored usernames are a plain name and then an 11-digit number, the number is
        // used. If none match, the field stays empty.
        String mobile = "";
        for (int i = 0; i < userList.size(); i++) {
            if (CommonUtil.isMobileNumber(userList.get(i).username)) {
                mobile = userList.get(i).username;
                break;
            }
        }
        mobileEdit.setText(mobile);
        placeLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        peopleLayout.setOnClickListener(this);
        gameLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // The dialog cannot be cancelled by the user. Every path in commitFeedback and
        // submitFeedback that finishes must dismiss it.
        loadingDialog = new LoadingDialogView(getContext());
        loadingDialog.setCancelable(false);//禁掉dialog cancel
        loadingDialog.setTitle("\u6b63\u5728\u63d0\u4ea4");

        initFeedbackTypes();//初始化反馈类型

        //反馈内容中去除空格
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Called on every text change; setFilters replaces the filter set each time rather
                // than adding to it.
                setNoSpaceFilter(contentEdit);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //反馈类型列表
        gridAdapter = new FeedBackGirdViewAdapter(getContext(), gridBeans, new FeedBackGirdViewAdapter.ItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                // The stored type is the bean's id, not the grid position. For example, tapping
                // the last cell (position 11) gives type 17.
                feedbackType = gridBeans.get(position).getId();
                //状态修改
                for (int i = 0; i < gridBeans.size(); i++) {
                    if (i == position) {
                        gridBeans.get(position).setStatus(true);
                    } else {
                        gridBeans.get(i).setStatus(false);
                    }
                }
                // Redraws every cell so the previously highlighted one loses its state.
                gridAdapter.notifyDataSetChanged();
            }
        });
        gridView.setAdapter(gridAdapter);
        // The image box handles preview, delete and add. Delete only changes the box;
        // selectedImages is rebuilt on the next picker result.
        imageBox.setOnImageClickListener(new ZzImageBoxNew.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String url, ImageView imageView) {
                //图片浏览
                List<String> infoList = imageBox.getAllImages();
                // Each image path is wrapped as a media resource with kind 1 and opened in the
                // detail viewer with mode 2, starting at the tapped position.
                if (infoList.size() > 0) {
                    ArrayList<MediaResource> mediaResourceList = new ArrayList<>();
                    for (int i = 0; i < infoList.size(); i++) {
                        mediaResourceList.add(new MediaResource(infoList.get(i), 1));
                    }
                    GameMediaResourceDetailActivity.launchWithType(getContext(), mediaResourceList, position, 2);
                }
            }

            @Override
            public void onDeleteClick(int delPosition, String url) {
                imageBox.removeImage(delPosition);
            }

            @Override
            public void onAddClick() {
                //添加图片
                if (EasyPermissions.hasPermissions(getContext(), permissions)) {
                    // The five-image cap is checked both here and in the picker's own limit. With
                    // five images already shown, the picker is not opened at all.
                    List<String> infoList = imageBox.getAllImages();
                    //最多5张
                    if (infoList.size() >= 5) {
                        com.welvivex.log.T.show(getContext(), "\u6700\u591a\u6dfb\u52a05\u5f20\u622a\u56fe");
                        return;
                    }
                    // Both branches start the same picker with the same request code. The only
                    // difference is that existing images are passed in first so they show as
                    // already selected.
                    ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                    builder.a(false);
                    builder.setMaxSelectCount(5);//最多选5张
                    builder.b(false);

                    if (infoList.size() > 0) {
                        builder.setSelected((ArrayList<String>) infoList);//回显图片
                        builder.start((Activity) getContext(), requestCode);
                    } else {
                        builder.start((Activity) getContext(), requestCode);
                    }
                } else {
                    // Without permission, the explanatory dialog comes first. Confirming it asks
                    // for the permissions through openImagePicker, and cancelling does nothing.
                    PermissionTipCamraPhotoDialog camraPhotoDialog = new PermissionTipCamraPhotoDialog();
                    camraPhotoDialog.show(getContext(), new PermissionTipCamraPhotoDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            //申请权限并打开图片选择器
                            openImagePicker();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        });
    }

    //提交
    private void validateAndCommit() {
        // Validation runs in this order, and the first failure shows its toast and stops: report
        // type, game, non-empty description, then phone number.
        if (feedbackType == -1) {
            Toast.makeText(getContext(), "\u8bf7\u9009\u62e9\u53cd\u9988\u95ee\u9898\u7c7b\u578b", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!gameSelected) {
            Toast.makeText(getContext(), "\u8bf7\u9009\u62e9\u6e38\u620f", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed text is stored in the field that submitFeedback reads, so this step must
        // come before submission.
        content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "\u8bf7\u586b\u5199\u95ee\u9898\u63cf\u8ff0", Toast.LENGTH_SHORT).show();
            return;
        }
        mobile = mobileEdit.getText().toString().trim();
        // Only the length is checked. Any input of 11 or more characters after trimming passes,
        // for example 11 digits.
        if (mobile.length() < 11) {
            Toast.makeText(getContext(), "\u8bf7\u586b\u5199\u60a8\u7684\u6b63\u786e\u624b\u673a\u53f7", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is sent only after the user confirms in this dialog.
        FeedbackHintDialogUtil feedbackHintDialogUtil = new FeedbackHintDialogUtil();
        feedbackHintDialogUtil.show(getContext(), new FeedbackHintDialogUtil.OnButtonListener() {
            @Override
            public void confirm() {
                commitFeedback();
            }

            @Override
            public void cancel() {
                // Turns the button back on in case an earlier attempt left it disabled.
                setCommitEnabled(true);
            }
        });
    }

    /**
     * 提交
     */
    private void commitFeedback() {
        // The loading dialog is shown before branching. Each branch therefore has to dismiss it,
        // through the compression failure path or submitFeedback's callbacks.
        loadingDialog.show();//显示加载动画
        if (imageBox.getAllImages().size() > 0) {
            //压缩图片
            compressedFiles.clear();
            //防止二次点击
            setCommitEnabled(false);
            // submitFeedback runs only once every image has been compressed. The compressed files
            // arrive in the same order as the displayed images.
            compressImages(imageBox.getAllImages(), new OnLubanFinishListener() {
                @Override
                public void onFinish(List<File> listFiles) {
                    //压缩图片集合
                    submitFeedback(listFiles);
                }

                @Override
                public void cancel() {
                    // Runs once for every image that fails to compress. onFinish is not called in
                    // that case, so nothing is submitted; the dialog closes and the button is
                    // enabled again for a retry.
                    loadingDialog.dismiss();
                    setCommitEnabled(true);
                    Toast.makeText(getContext(), "\u56fe\u7247\u8fc7\u5927\uff0c\u63d0\u4ea4\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            //直接提交，无图片，
            submitFeedback(new ArrayList<>());
        }
    }

    /**
     * 反馈问题类型 集合 加载
     */
    private void initFeedbackTypes() {

        // Clearing first keeps the list at exactly twelve entries even if the view is created
        // again.
        gridBeans.clear();

        // The third argument is the id sent as the feedback type. Ids 1 to 11 run in order, and
        // the last entry uses 17.
        gridBeans.add(new Feedback_grid_bean("\u6e38\u620f\u5145\u503c", false, 1));
        gridBeans.add(new Feedback_grid_bean("\u6076\u610f\u6263\u8d39", false, 2));
        gridBeans.add(new Feedback_grid_bean("\u8d26\u53f7\u95ee\u9898", false, 3));
        gridBeans.add(new Feedback_grid_bean("\u8fdd\u89c4\u5916\u6302", false, 4));
        gridBeans.add(new Feedback_grid_bean("\u66b4\u5229\u8272\u60c5", false, 5));
        gridBeans.add(new Feedback_grid_bean("\u8fdd\u6cd5\u4fe1\u606f", false, 6));
        gridBeans.add(new Feedback_grid_bean("\u4fb5\u72af\u7248\u6743", false, 7));
        gridBeans.add(new Feedback_grid_bean("\u6e38\u620f\u5185\u5bb9", false, 8));
        gridBeans.add(new Feedback_grid_bean("\u6e38\u620f\u4e0b\u8f7d", false, 9));
        gridBeans.add(new Feedback_grid_bean("\u8fd4\u5229\u95ee\u9898", false, 10));
        gridBeans.add(new Feedback_grid_bean("\u8d26\u53f7\u4ea4\u6613", false, 11));
        gridBeans.add(new Feedback_grid_bean("\u5176\u4ed6", false, 17));

    }


    /**
     * 打开图片选择器
     */
    private void openImagePicker() {
        // UsesPermission asks for the camera and storage permissions. onTrue runs when they are
        // granted, and the rest of the flow goes through onComplete.
        new UsesPermission((Activity) getContext(), permissions) {

            @Override
            protected void onTrue(@NonNull ArrayList<String> permissions) {
                //可以使用相机操作
                //打开图片选择器
                List<String> infoList = imageBox.getAllImages();
                //最多5张
                if (infoList.size() >= 5) {
                    com.welvivex.log.T.show(Feedback_game_fragment.this.getContext(), "\u6700\u591a\u6dfb\u52a05\u5f20\u622a\u56fe");
                    return;
                }
                // Same picker setup and five-image limit as onAddClick, so the two paths open an
                // identical picker.
                ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                builder.a(false);
                builder.setMaxSelectCount(5);//最多选5张
                builder.b(false);

                if (infoList.size() > 0) {
                    builder.setSelected((ArrayList<String>) infoList);//回显图片
                    builder.start((Activity) Feedback_game_fragment.this.getContext(), Feedback_game_fragment.this.requestCode);
                } else {
                    builder.start((Activity) Feedback_game_fragment.this.getContext(), Feedback_game_fragment.this.requestCode);
                }

            }

            @Override
            protected void onFalse(@NonNull ArrayList<String> grantedPermission, @NonNull ArrayList<String> shouldShowRequestPermission,
                             @NonNull ArrayList<String> deniedPermission) {
                super.onFalse(grantedPermission, shouldShowRequestPermission, deniedPermission);
            }

            @Override
            protected void onComplete(@NonNull ArrayList<String> unableToUsePermissions,
                             @NonNull ArrayList<String> permissionPermanentDenied,
                             @NonNull ArrayList<String> alreadyPermanentReject,
                             @NonNull ArrayList<String> successPermission,
                             @NonNull ArrayList<String> unLackPermission) {
                // Only logs; no extra handling happens once the permission request ends.
                L.log("Feedback_game_fragment", "onComplete is excute");
            }


        };
    }

    /**
     * 反馈小号接口 id/name list
     */
    private void loadSmallAccounts(String gameId) {
        // The game id is wrapped in a bean, serialized to JSON by Gson and passed to
        // HttpParamsBuild. That class supplies the auth key the decoding callback uses.
        GetresultBean getresultBean = new GetresultBean(gameId);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(getresultBean));
        HttpCallbackDecode<Game_account_bean> httpCallbackDecode = new HttpCallbackDecode<Game_account_bean>(getContext(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(Game_account_bean game_account_bean) {
                Log.e("Feedback_game_fragment", "\u5c0f\u53f7\u5217\u8868: " + game_account_bean.toString());
                // The whole response is kept because the account picker later reads each account's
                // server and role lists from it.
                gameAccount = game_account_bean;

                // A null response or list leaves accountItems as it was.
                if (game_account_bean != null && game_account_bean.getList() != null) {
                    for (int i = 0; i < game_account_bean.getList().size(); i++) {
                        Game_account_list_bean accountBean = (Game_account_list_bean) game_account_bean.getList().get(i);
                        // Each item pairs the small account id with its nickname. The empty-string
                        // prefix turns both into strings, so a null value becomes the text "null".
                        ApplySelectItemBean applySelectItemBean = new ApplySelectItemBean("" + accountBean.getSmallAccountId(),
                                ""+accountBean.getNickname());
                        accountItems.add(applySelectItemBean);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
            }
        };
        // Toasts are enabled, but the callback's own loading indicator is turned off. This lookup
        // runs quietly in the background.
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("feedback/smallAccountServerRoleInfo"), build.getHttpParams(),
                httpCallbackDecode);


    }


    /**
     * 不能输入 空格 和 换行
     */
    private void setNoSpaceFilter(EditText editText) {
        //编辑时同步消除空格
        InputFilter noSpaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Only an insertion that is exactly one space or one newline is dropped. Longer
                // insertions, such as pasted text with spaces, are kept unchanged, and returning
                // null accepts the input as typed.
                if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{noSpaceFilter});
    }


    private void setCommitEnabled(boolean status) {
        // Both properties are switched together so the button looks disabled and also ignores
        // taps.
        commitButton.setEnabled(status);
        commitButton.setClickable(status);
    }

    /**
     * 提交
     */
    private void submitFeedback(List<File> fileList) {
        // Builds the report from the validated fields. The first argument is the constant 1, and
        // the device model is added from Build.MODEL.
        Feedback_update feedback_update = new Feedback_update(1, feedbackType, Build.MODEL,
                mobile, content, gameId, gameName, accountId, accountName,placeName,peopleName);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(feedback_update));

        Log.e("Feedback_game_fragment", "commit: " + compressedFiles.toString());
        //单独区分图片
        if (fileList.size() > 0) {
            // Every file goes under the same "image[]" key, one entry per file, in compression
            // order.
            for (int i = 0; i < fileList.size(); i++) {
                Log.e("Feedback_game_fragment", "commit: " + fileList.toString());
                build.getHttpParams().put("image[]", fileList.get(i));
            }
        }
        // On success or failure the callbacks dismiss the loading dialog and turn the button back
        // on. Only a success with status 1 also opens the detail screen and finishes the host
        // activity.
        HttpCallbackDecode<Feedback_update_result> httpCallbackDecode = new HttpCallbackDecode<Feedback_update_result>(getContext(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(Feedback_update_result data) {
                // Only status 1 leaves the screen. Any other status closes the dialog and enables
                // the button again.
                if (data.getStatus() == 1) {
                    //反馈成功
                    loadingDialog.dismiss();//关闭动画形式
                    Toast.makeText(Feedback_game_fragment.this.getContext(), "\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_SHORT).show();
                    //跳转到详情
                    FeedbackDetailActivity.start(Feedback_game_fragment.this.getContext(), data.getFeedbackId());
                    //更新按钮状态
                    setCommitEnabled(true);
                    //关闭当前界面
                    getActivity().finish();
                } else {
                    loadingDialog.dismiss();
                    setCommitEnabled(true);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The server's message is shown as a toast so the user sees why the submission
                // failed.
                super.onFailure(code, msg);
                loadingDialog.dismiss();//关闭动画形式
                Toast.makeText(Feedback_game_fragment.this.getContext(), msg, Toast.LENGTH_SHORT).show();
                //更新按钮状态
                setCommitEnabled(true);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        // The request carries both the JSON fields and the attached image files.
        RxVolley.post(AppApi.buildUrl("feedback/add"), build.getHttpParams(),
                httpCallbackDecode);

    }


    /**
     * 使用Luban从目录中获取压缩图片
     * <p>
     * 这里设计个回调，压缩完成后掉API接口
     */
    private void compressImages(List<String> photos, OnLubanFinishListener mlistener) {

        // Works on a copy of the path list, so later changes to the image box do not affect the
        // loop. The cast assumes the box returns an ArrayList.
        List<String> uploadPhotosList = (List<String>) ((ArrayList<String>) photos).clone();
        // Pre-sized with one null slot per photo so each result can be written to its own index. A
        // slot stays null until that image is done.
        List<File> uploadFileList = new ArrayList<File>(Collections.nCopies(uploadPhotosList.size(), (File) null));

        Log.d("lubanLog", "SIZE" + photos.size());

        for (int i = 0; i < uploadPhotosList.size(); i++) {
            String file = uploadPhotosList.get(i);
            Log.d("lubanLog", "old\uff0f\u7b2c" + i + "\u4e2a\u56fe\u7247\u7684\u5927\u5c0f\u4e3a\uff1a" + uploadPhotosList.get(i).length() / 1024 + "KB");
            Log.d("lubanLog", "old/\u7b2c" + i + "\u4e2a\u56fe\u7247\u7684\u8def\u5f84\u4e3a\uff1a" + uploadPhotosList.get(i));
            // The loop index is copied into an effectively final local so the listener can write
            // to its own slot.
            int finalI = i;
            // Each image is compressed on its own and may finish in any order. For three images
            // finishing in the order 2, 0, 1, the slots go [null,null,f2], then [f0,null,f2], then
            // full.
            Luban.with(getContext())
                    .load(file)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File compressedFile) {
                            uploadFileList.set(finalI, compressedFile);
                            Log.d("lubanLog", "new/\u7b2c" + finalI + "\u4e2a\u56fe\u7247\u7684\u5927\u5c0f\u4e3a\uff1a" + compressedFile.length() / 1024 + "KB");
                            Log.d("lubanLog", "new/\u7b2c" + finalI + "\u4e2a\u56fe\u7247\u7684\u8def\u5f84\u4e3a\uff1a" + uploadFileList.get(finalI).getAbsolutePath().toString());
                            Log.d("lubanLog", uploadFileList.size() + "///");

                            // onFinish fires only when the last slot is filled. A failed image
                            // leaves its slot null, so a run with any failure never reaches
                            // onFinish.
                            if (!uploadFileList.contains(null)) {

                                mlistener.onFinish(uploadFileList);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Called on every failed image, so a run with several failures calls
                            // cancel more than once.
                            mlistener.cancel();
                        }
                    }).launch();
        }
    }

    /**
     * Connects compressImages to commitFeedback. onFinish gets the compressed files in input
     * order, and cancel reports a failure.
     */
    interface OnLubanFinishListener {
        /**
         * 返回压缩后的图片文件列表
         */
        public void onFinish(List<File> list);

        /**
         * 压缩失败
         */
        public void cancel();
    }


}
