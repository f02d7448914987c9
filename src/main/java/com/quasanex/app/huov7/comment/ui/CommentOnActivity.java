/*
 * Lets a user write a review of one game: they rate it from one to five stars, enter text, attach
 * up to six screenshots, and then post it. start puts the game id and name into the launching
 * intent, and initViews reads them back and wires up the image box and the rating bar. Tapping
 * publish in the title bar first validates the text. A CompressImageTask then compresses the
 * chosen images off the main thread, and its onPostExecute calls commitComment, which sends the
 * score, text and files in one request. The fields score, commentContent and compressedImages
 * carry state between these steps, so commentContent must be set before the task is started.
 */
package com.quasanex.app.huov7.comment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.model.CommitCommentEvent;
import com.quasanex.app.huov7.comment.model.CommitCommentRequestBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommentCountUpdateEvent;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.shop.ui.ZzImageBox;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;
import com.quasanex.app.huov7.ui.dialog.PermissionTipCamraPhotoDialog;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.RatingBar;
import com.quasanex.permission.UsesPermission;
import com.quasanex.permission.com_hjq_permissions.Permission;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.welvivex.log.T;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class CommentOnActivity extends ImmerseActivity {
    /**
     * Request code used by both image-selector launch paths; onActivityResult accepts only results
     * that carry this value.
     */
    private int requestCode = 234;
    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(com.jisheng.yxq.R.id.tv_titleRight)
    TextView tv_titleRight;
    @BindView(com.jisheng.yxq.R.id.rating_score)
    RatingBar rating_score;
    @BindView(R.id.iv_expression)
    ImageView iv_expression;
    @BindView(R.id.tv_score_des)
    TextView tv_score_des;
    @BindView(R.id.et_comment_content)
    EditText et_comment_content;
    @BindView(R.id.imagebox)
    ZzImageBox imagebox;
    @BindView(R.id.tv_audit_standard)
    TextView tv_audit_standard;
    @BindView(R.id.tv_reply_rule)
    TextView tv_reply_rule;

    /**
     * Filled by CompressImageTask from the image box and read by commitComment; it is cleared
     * before each publish attempt.
     */
    private List<File> compressedImages = new ArrayList<>();
    private Dialog ruleDialog;

    /**
     * Score labels, looked up by score minus one, so a rating of 3 shows the third entry. Both
     * this array and the icon array need exactly five entries to cover the one-to-five range.
     */
    private String[] scoreTexts = new String[]{
            "讨厌", "不喜欢", "还可以", "很不错", "非常棒"
    };
    private int[] scoreExpressionIcons = {
            R.mipmap.one_score_expression,
            R.mipmap.two_score_expression,
            R.mipmap.three_score_expression,
            R.mipmap.four_score_expression,
            R.mipmap.five_score_expression,
    };
    /**
     * Whole-star rating from the rating bar. It stays 0, and 0 is sent, if the user never rates.
     */
    private int score = 0;

    private String gameId;
    private String gameName;

    private CompressImageTask compressTask;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results that have no data or come from another request, such as a selector
        // closed without a result.
        if (data != null && requestCode == this.requestCode) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // The selector is preloaded with the box's current images, so its result is the full
            // new selection; the box is therefore emptied and rebuilt. A missing or empty list
            // leaves the existing images untouched.
            if(images != null && images.size() > 0) {
                imagebox.removeAllImages();
                for (String img : images){
                    imagebox.addImage(img);
                }
            }
        }
    }

    @OnClick({com.jisheng.yxq.R.id.iv_titleLeft, com.jisheng.yxq.R.id.tv_titleRight, R.id.tv_audit_standard, R.id.tv_reply_rule})
    public void onClick(View v){
        switch (v.getId()){
            case com.jisheng.yxq.R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_audit_standard:
                CommentAuditStandardActivity.start(mContext);
                break;
            case R.id.tv_reply_rule:
                showRuleDialog();
                break;
            case com.jisheng.yxq.R.id.tv_titleRight:
                // The checks run in order: a muted user, then a rapid repeat tap, then the
                // content. Each failure shows a toast and returns before any compression or upload
                // starts.
                if (SdkConstant.isForbiddenWords){
                    T.show(mContext,"您当前已被禁止发言");
                    return;
                }
                if(CommonUtil.isFastClick()){
                    return;
                }
                commentContent = et_comment_content.getText().toString().trim();
                if(TextUtils.isEmpty(commentContent)){
                    T.show(mContext,"请您输入点评内容");
                    return;
                }
                // Length is counted in chars of the trimmed text, so it must be between 15 and
                // 1000 inclusive; for example, 14 chars is rejected and 15 passes.
                if(commentContent.length()<15){
                    T.show(mContext,"亲，点评内容不要少于15字哦～");
                    return;
                }
                if(commentContent.length()>1000){
                    T.show(mContext,"亲，点评内容字数在15-1000字之间哦～");
                    return;
                }
                // If compression throws, this list stays empty and the comment is sent without
                // images, rather than with files from an earlier attempt.
                compressedImages.clear();
                // A new task is created on every publish because an AsyncTask instance can run
                // only once; the request itself is sent from its onPostExecute.
                compressTask = new CompressImageTask();
                compressTask.execute();
                break;
        }
    }

    /**
     * Camera and storage permissions, checked before the image selector is opened.
     */
    String[] permissions = new String[]{
            Permission.CAMERA,
            Permission.READ_EXTERNAL_STORAGE
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_on);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Empties the text and the images; called just before finishing after a successful post.
     */
    private void clearInput(){
        et_comment_content.setText("");
        imagebox.removeAllImages();
    }

    /**
     * Asks for the camera and storage permissions through UsesPermission. Only in onTrue does it
     * open the selector, after repeating the six-image limit check.
     */
    private void pickImagesWithPermission() {
        new UsesPermission((Activity) mContext, permissions) {
            @Override
            protected void onTrue(@NonNull ArrayList<String> successList) {
                List<String> images = CommentOnActivity.this.imagebox.getAllImages();
                // Refuses when the box already holds six images.
                if (images.size() >= 6){
                    T.show(CommentOnActivity.this.mContext,"最多添加6张截图");
                    return;
                }
                ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                builder.a(false);
                builder.setMaxSelectCount(6);
                builder.b(false);
                // Existing images are passed as the preselection, so the list returned to
                // onActivityResult is the whole new set.
                if(images.size() > 0){
                    builder.setSelected((ArrayList<String>) images);
                    builder.start(CommentOnActivity.this,CommentOnActivity.this.requestCode);
                }else{
                    builder.start(CommentOnActivity.this,CommentOnActivity.this.requestCode);
                }
            }

            @Override
            protected void onFalse(@NonNull ArrayList<String> successList, @NonNull ArrayList<String> failureList, @NonNull ArrayList<String> neverAskPermissionList) {
                super.onFalse(successList, failureList, neverAskPermissionList);
            }

            @Override
            protected void onComplete(@NonNull ArrayList<String> requestList, @NonNull ArrayList<String> successList, @NonNull ArrayList<String> failureList, @NonNull ArrayList<String> failureAskAgainList, @NonNull ArrayList<String> neverAskPermissionList) {
                L.debug(CommentOnActivity.this.TAG,"onComplete is excute");
            }
        };
    }

    String commentContent;
    private void initViews() {
        // Extras put by start; gameId later becomes the request's topic id.
        gameId = getIntent().getStringExtra("game_id");
        gameName = getIntent().getStringExtra("game_name");
        tv_titleName.setText(gameName);
        tv_titleRight.setVisibility(View.VISIBLE);
        tv_titleRight.setText("发表");
        tv_titleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_titleRight.setBackgroundResource(R.drawable.deal_tip_buttom_bg);

        imagebox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String imagePath, ImageView v) {
                // Wraps every image path as a MediaResource of type 1 and opens the viewer at the
                // tapped position.
                ArrayList<String> imagePaths = (ArrayList<String>) imagebox.getAllImages();
                if(imagePaths.size() > 0){
                    ArrayList<MediaResource> resources = new ArrayList<>();
                    for (String url : imagePaths){
                        resources.add(new MediaResource(url, 1));
                    }
                    GameMediaResourceDetailActivity.launchWithType(mContext,resources,position,2);
                }
            }

            @Override
            public void onDeleteClick(int position, String imagePath) {
                imagebox.removeImage(position);
            }

            @Override
            public void onAddClick() {

                // With the permissions already granted, the selector opens straight away.
                // Otherwise an explanatory dialog is shown first, and pickImagesWithPermission
                // requests the permissions only on confirm; cancel does nothing.
                if (EasyPermissions.hasPermissions(CommentOnActivity.this,permissions)){
                    List<String> images = imagebox.getAllImages();
                    if (images.size() >= 6){
                        T.show(mContext,"最多添加6张截图");
                        return;
                    }
                    ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                    builder.a(false);
                    builder.setMaxSelectCount(6);
                    builder.b(false);
                    if(images.size() > 0){
                        builder.setSelected((ArrayList<String>) images);
                        builder.start(CommentOnActivity.this,requestCode);
                    }else{
                        builder.start(CommentOnActivity.this,requestCode);
                    }
                } else {
                    //打开弹窗
                    PermissionTipCamraPhotoDialog dialog = new PermissionTipCamraPhotoDialog();
                    dialog.show(mContext, new PermissionTipCamraPhotoDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            pickImagesWithPermission();
                        }
                        @Override
                        public void cancel() {
                        }
                    });
                }
            }
        });
        rating_score.setClickable(true);
        rating_score.setStepSize(RatingBar.StepSize.Full);
        rating_score.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The bar steps in full stars, so the cast loses nothing. For example, 4.0 gives
                // score 4 and index 3 for the label and icon, while 0 clears both.
                score = (int) ratingCount;
                if (score > 0) {
                    tv_score_des.setText(scoreTexts[score - 1]);
                        iv_expression.setBackgroundResource(scoreExpressionIcons[score - 1]);
                }else {
                    tv_score_des.setText("");
                    iv_expression.setBackground(null);
                }
            }
        });
    }

    /**
     * Builds a new dialog on each tap, as wide as the screen minus 40dp and as tall as its
     * content. It closes from its own button, an outside touch, or back.
     */
    private void showRuleDialog(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_rule_tip_layout, null);
        ruleDialog = new Dialog(mContext, R.style.dialog_bg_style);
        View knowView = view.findViewById(R.id.tv_i_know);
        ruleDialog.setContentView(view);
        Window dlgwin = ruleDialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.width = BaseAppUtil.getScreenWidth(mContext) - BaseAppUtil.dpToPx(mContext, 40f);// 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度设置为wrap_content
        dlgwin.setAttributes(lp);
        ruleDialog.setCanceledOnTouchOutside(true);
        ruleDialog.setCancelable(true);
        ruleDialog.show();
        knowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.dismiss();
            }
        });
    }
    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Entry point for opening this screen; both extras are read in initViews.
     */
    public static void start(Context context, String gameId, String gameName){
        Intent intent = new Intent(context,CommentOnActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("game_name", gameName);
        context.startActivity(intent);
    }

    /**
     * Serializes the score, text, game id and a fixed topic type to JSON as the request body, then
     * adds each compressed file under the repeated key image[]. A reply status of 1 posts EventBus
     * events to refresh the comment list and the comment count, then clears the input and closes.
     * Any other status shows an error toast. On failure, code 400 shows the server's message and
     * any other code shows the generic error.
     */
    private void commitComment(String content){
        CommitCommentRequestBean requestBean = new CommitCommentRequestBean();
        requestBean.setTopic_id(gameId);
        requestBean.setTopic_type("1");//游戏类型
        requestBean.setScore(score);
        requestBean.setContent(content);
        String data = GsonUtil.getGson().toJson(requestBean);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(data);
        if (compressedImages.size() > 0) {
            for (File file : compressedImages) {
                httpParamsBuild.getHttpParams().put("image[]", file);
            }
        }
        HttpCallbackDecode<OptStatusBean> httpCallback = new HttpCallbackDecode<OptStatusBean>(mContext,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean o) {

            }

            @Override
            public void onDataSuccess(OptStatusBean data, String status, String msg) {
                if (data.getStatus() == 1) {//成功
                    T.show(CommentOnActivity.this.mContext,"已提交，请等待审核！");
                    //发送更新评论列表消息
                    EventBus.getDefault().post(new CommitCommentEvent());
                    //发送更新评论次数消息
                    EventBus.getDefault().post(new CommentCountUpdateEvent());
                    CommentOnActivity.this.clearInput();
                    CommentOnActivity.this.finish();
                } else {
                    T.show(CommentOnActivity.this.mContext, "发表失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (code.equals("400")) {
                    T.show(CommentOnActivity.this.mContext, msg);
                } else {
                    T.show(CommentOnActivity.this.mContext, "发表失败");
                }
            }
        };
        // A loading indicator that cannot be cancelled covers the screen while the request runs.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        // Skips the request if the activity is already closing, for example when the user left
        // during compression.
        if (!isFinishing()) {
            RxVolleyUtil.request(AppApi.buildUrlV8("comment/add"), httpParamsBuild.getHttpParams(), httpCallback);
        }
    }

    /**
     * Compresses the box's images synchronously with Luban on a background thread, then passes
     * control to commitComment on the main thread.
     */
    class CompressImageTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (isCancelled()) {
                return null;
            }
            // An IOException is only logged. compressedImages then keeps the empty list set by the
            // click handler, and the post still goes ahead without images.
            try {
                // 同步方法直接返回压缩后的文件
                compressedImages = Luban.with(CommentOnActivity.this.mContext).load(imagebox.getAllImages()).get();
            } catch (IOException e){
                e.printStackTrace();
            }
            if (isCancelled()) {
                return null;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            if (isCancelled()) {
                return;
            }
        }


        /**
         * AsyncTask does not call this after cancellation. Otherwise it always submits, even when
         * compression failed.
         */
        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            commitComment(commentContent);
        }

    }
}
