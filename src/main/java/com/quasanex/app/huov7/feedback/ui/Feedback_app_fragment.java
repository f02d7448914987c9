/*
 * Collects an in-app feedback report: the user picks one category from a grid, types a description
 * and a phone number, attaches up to five screenshots, and the report is posted to the
 * feedback/add endpoint. A grid click stores the category id in feedbackType. The add cell of the
 * image box checks permissions and launches an image selector, whose result comes back through
 * onActivityResult and refills the box. A commit click validates the inputs into the content and
 * mobile fields, shows a hint dialog, and on confirm compresses the box's images with Luban before
 * submitFeedback reads those fields and posts everything. While an upload is in flight the commit
 * button is disabled; failure paths enable it again, and success opens the feedback detail page
 * and finishes the host activity.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quasanex.app.huov7.feedback.provider.FeedBackGirdViewAdapter;
import com.quasanex.app.huov7.feedback.view.ZzImageBoxNew;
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
import com.welvivex.log.T;
import com.welvivex.rxvolley.LoadingDialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements OnClickListener itself so the commit button can register the fragment directly;
 * onClick only reacts to that button's id.
 */
public class Feedback_app_fragment extends Fragment implements View.OnClickListener {

    EditText contentInput,mobileInput;
    TabGridView gridView;
    FeedBackGirdViewAdapter gridAdapter;
    /**
     * Shared with the grid adapter by reference, so setting a bean's status here and calling
     * notifyDataSetChanged is what redraws the selection.
     */
    List<Feedback_grid_bean> gridBeans = new ArrayList<>();
    ZzImageBoxNew imageBox;
    TextView commitButton;

    private LoadingDialogView loadingDialog;
    /**
     * Passed to the image selector on launch and compared in onActivityResult, so only that
     * picker's result updates the image box.
     */
    private int requestCode = 0x12d;

    ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Cleared before compression and logged at submit time; the list actually attached to the
     * request is the parameter of the same name in submitFeedback.
     */
    private List<File> compressedFiles  = new ArrayList<>();
    /**
     * Stays -1 until a grid item is tapped, and onClick refuses to submit while it is -1.
     */
    private int feedbackType =-1;
    private String mobile= "";
    private String content = "";
    /**
     * Checked with EasyPermissions before the picker opens and requested through UsesPermission in
     * openImagePicker.
     */
    String[] permissions = new String[]{Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE};
    /**
     * Clears first so rebuilding the view does not append a second set of six items; every bean
     * starts unselected, and its id becomes feedbackType when tapped.
     */
    private void initGridData(){
        gridBeans.clear();
        gridBeans.add(new Feedback_grid_bean("平台币充值",false,12));

        gridBeans.add(new Feedback_grid_bean("平台活动",false,13));

        gridBeans.add(new Feedback_grid_bean("平台建议",false,14));

        gridBeans.add(new Feedback_grid_bean("客服投诉",false,15));

        gridBeans.add(new Feedback_grid_bean("恶意营销",false,16));

        gridBeans.add(new Feedback_grid_bean("其他",false,17));

    }
    /**
     * Used after the permission tip dialog is confirmed; the picker is launched from onTrue, with
     * the same five-image cap and preselection as onAddClick.
     */
    private void openImagePicker() {
        new UsesPermission((Activity) getContext(), permissions) {
            @Override
            protected void onTrue(@NonNull ArrayList<String> successList) {
                List<String> currentImages = imageBox.getAllImages();
                if (currentImages.size() >= 5) {
                    T.show(Feedback_app_fragment.this.getContext(), "最多添加5张截图");
                    return;
                }
                ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                builder.a(false);
                builder.setMaxSelectCount(5);
                builder.b(false);
                // Passing the current paths as preselected means the picker returns the whole
                // chosen set, which onActivityResult relies on when it clears the box and refills
                // it.
                if (currentImages.size() > 0) {
                    builder.setSelected(((ArrayList<String>) currentImages));
                    builder.start((Activity) Feedback_app_fragment.this.getContext(), Feedback_app_fragment.this.requestCode);
                } else {
                    builder.start((Activity) Feedback_app_fragment.this.getContext(), Feedback_app_fragment.this.requestCode);
                }
            }
            @Override
            protected void onFalse(@NonNull ArrayList<String> successList, @NonNull ArrayList<String> failList, @NonNull ArrayList<String> intactList) {
                super.onFalse(successList, failList, intactList);
            }
            @Override
            protected void onComplete(@NonNull ArrayList<String> successList, @NonNull ArrayList<String> failList, @NonNull ArrayList<String> intactList,
                             @NonNull ArrayList<String> waitingList, @NonNull ArrayList<String> uselessList) {
                L.log("Feedback_app_fragment", "onComplete is excute");
            }
        };
    }
    /**
     * The returned list replaces the previous selection instead of adding to it; a null or empty
     * result leaves the box as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == this.requestCode) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            if (list != null && list.size() >0) {
                selectedImages.clear();
                imageBox.removeAllImages();
                selectedImages.addAll(list);
                Log.e("Feedback_app_fragment", "feedback_pic00: "+list.toString() );
                for(int i =0;i < selectedImages.size();i++){
                    imageBox.addImage(selectedImages.get(i));
                }
                // Scrolls to the index equal to the image count, one past the last image; with
                // three images it scrolls to position 3.
                imageBox.getLayoutManager().scrollToPosition(imageBox.getAllImages().size());
            }
        }

    }
    /**
     * Checks run in a fixed order and stop at the first failure: category, then description, then
     * phone number, each with its own toast.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == commitButton.getId()){

            if(feedbackType == -1){
                Toast.makeText(getContext(),"请选择反馈问题类型",Toast.LENGTH_SHORT).show();
                return;
            }
            content = contentInput.getText().toString().trim();
            if(TextUtils.isEmpty(content)){
                Toast.makeText(getContext(),"请填写问题描述",Toast.LENGTH_SHORT).show();
                return;
            }

            mobile = mobileInput.getText().toString().trim();
            // Only the length is checked: a 10-character entry is rejected, while any 11 or more
            // characters pass.
            if(mobile.length() < 11){
                Toast.makeText(getContext(),"请填写您的正确手机号",Toast.LENGTH_SHORT).show();
                return;
            }

            //显示提示
            FeedbackHintDialogUtil  dialogHint =new FeedbackHintDialogUtil();
            // Nothing is uploaded until the user confirms. Cancel re-enables the commit button, so
            // a dismissed hint leaves the form usable.
            dialogHint.show(getContext(), new FeedbackHintDialogUtil.OnButtonListener() {
                @Override
                public void confirm() {
                      uploadImagesAndSubmit();
                }

                @Override
                public void cancel() {
                    setCommitEnabled(true);
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_feedback,container,false);
    }

    /**
     * Finds the views, prefills the phone number, builds the category grid and wires the image box
     * callbacks.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gridView = view.findViewById(R.id.gv_list);
        imageBox = view.findViewById(R.id.imagebox);
        mobileInput = view.findViewById(R.id.et_mobile);
        // Prefills the phone field with the first stored username that CommonUtil.isMobileNumber
        // accepts; if none match, the field starts empty.
        List<UserInfo> list  = UserLoginInfodao.getInstance(getContext()).getAllUsers();
        String userPhone = "";
        for(int i =0;i < list.size();i++){
            if (CommonUtil.isMobileNumber(list.get(i).username)){
                userPhone = list.get(i).username;
                break;
            }
        }

        mobileInput.setText(userPhone);
        contentInput = view.findViewById(R.id.et_feedback_content);
        commitButton = view.findViewById(com.jisheng.yxq.R.id.tv_commit);

        commitButton.setOnClickListener(this);

        // Not cancelable, so it stays up until a compression or network callback dismisses it.
        loadingDialog = new LoadingDialogView(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.setTitle("正在提交");


        initGridData();
        // Single selection: the tapped item's id becomes feedbackType and its status is set true
        // while every other item is set false, so exactly one item is highlighted.
        gridAdapter =new FeedBackGirdViewAdapter(getContext(), gridBeans, new FeedBackGirdViewAdapter.ItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                feedbackType = gridBeans.get(position).getId();
                for(int i =0 ;i < gridBeans.size();i++) {
                    if (i == position) {
                        gridBeans.get(position).setStatus(true);
                    } else {
                        gridBeans.get(i).setStatus(false);
                    }
                }
                gridAdapter.notifyDataSetChanged();
            }
        });
        gridView.setAdapter(gridAdapter);

        // Tapping an image opens a full-screen viewer over all current images, starting at the
        // tapped position.
        imageBox.setOnImageClickListener(new ZzImageBoxNew.OnImageClickListener(){

            @Override
            public void onImageClick(int position, String path, ImageView imageView) {
                List<String> images = imageBox.getAllImages();
                if (images.size()>0) {

                    ArrayList<MediaResource> sourcelist = new ArrayList<MediaResource>();

                    for(int i = 0; i < images.size(); i++){
                        sourcelist.add(new MediaResource(images.get(i),1));
                    }

                    GameMediaResourceDetailActivity.launchWithType(getContext(), sourcelist, position,2);
                }
            }

            @Override
            public void onDeleteClick(int position, String path) {

                // Only the box is changed; selectedImages keeps the old path, but submission reads
                // the box through getAllImages.
                imageBox.removeImage(position);
            }

            @Override
            public void onAddClick() {
                // Without both permissions, a tip dialog is shown first, and only its confirm
                // button goes on to request them; cancel does nothing.
                if(!EasyPermissions.hasPermissions(getContext(), permissions)){
                    new PermissionTipCamraPhotoDialog().show(getContext(), new PermissionTipCamraPhotoDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            openImagePicker();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    return;
                }
                List<String> currentImages = imageBox.getAllImages();
                if (currentImages.size() >= 5) {
                    T.show(getContext(), "最多添加5张截图");
                    return;
                }
                ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                builder.a(false);
                builder.setMaxSelectCount(5);
                builder.b(false);
                if (currentImages.size() > 0) {
                    builder.setSelected(((ArrayList<String>) currentImages));
                    builder.start((Activity) getContext(), requestCode);
                } else {
                    builder.start((Activity) getContext(), requestCode);
                }

            }
        });
    }

    /**
     * Disables both enabled and clickable state, so repeated taps cannot start a second
     * submission.
     */
    private void setCommitEnabled(boolean enabled){
        commitButton.setEnabled(enabled);
        commitButton.setClickable(enabled);

    }

    /**
     * With images, the loading dialog is shown and the button disabled before compression starts;
     * without images, the report is submitted at once with an empty file list.
     */
    private void  uploadImagesAndSubmit(){
        if(imageBox.getAllImages().size() > 0){
            compressedFiles.clear();
            loadingDialog.show();
            setCommitEnabled(false);
            // Compression runs asynchronously; submitFeedback is called from onFinish only after
            // every image has a compressed file.
            compressImages(imageBox.getAllImages(), new OnLubanFinishListener() {
                @Override
                public void onFinish(List<File> compressedFiles) {
                    submitFeedback(compressedFiles);
                }

                @Override
                public void cancel() {
                    // The loading dialog is dismissed and the commit button enabled again so the
                    // user can retry.
                    loadingDialog.dismiss();
                    setCommitEnabled(true);
                    Toast.makeText(getContext(),"图片过大，提交失败",Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            submitFeedback(new ArrayList<File>());
        }
    }

    /**
     * The category, device model, phone number and description come from fields set earlier in
     * onClick, so this must run after a validated commit.
     */
    private void submitFeedback(List<File> compressedFiles){
        // The report is serialized to JSON and handed to HttpParamsBuild, which also supplies the
        // auth key used by the callback.
        Feedback_update feedback_update = new Feedback_update(2,feedbackType, Build.MODEL,
                mobile,content,"","","","","","");
        HttpParamsBuild spb = new HttpParamsBuild(GsonUtil.getGson().toJson(feedback_update));

        Log.e("Feedback_app_fragment", "commit: "+this.compressedFiles.toString() );
        if(compressedFiles.size()>0){
            // Every file is put under the same "image[]" key, so three compressed screenshots
            // become three parts sharing that name.
            for(int i =0; i < compressedFiles.size(); i++){
                Log.e("Feedback_app_fragment", "commit: "+compressedFiles.toString() );
                spb.getHttpParams().put(
                        "image[]", compressedFiles.get(i));
            }
        }

        HttpCallbackDecode<Feedback_update_result> callback = new HttpCallbackDecode<Feedback_update_result>(getContext(),spb.getAuthkey()) {

            @Override
            public void onDataSuccess(Feedback_update_result data) {
                // The dialog is dismissed, the detail page opened and the host activity finished
                // only when the status is 1; any other status dismisses the dialog and enables
                // the commit button again.
                if(data.getStatus() == 1){
                    loadingDialog.dismiss();
                    Toast.makeText(Feedback_app_fragment.this.getContext(),"提交成功",Toast.LENGTH_SHORT).show();
                    FeedbackDetailActivity.start(Feedback_app_fragment.this.getContext(),data.getFeedbackId());
                getActivity().finish();
                }else{
                    loadingDialog.dismiss();
                    setCommitEnabled(true);
                }

            }
            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                loadingDialog.dismiss();
                setCommitEnabled(true);
                Toast.makeText(Feedback_app_fragment.this.getContext(),msg,Toast.LENGTH_SHORT).show();

            }
        };
        // The callback's own loading indicator is turned off because this fragment manages
        // loadingDialog itself; with setShowTs(true) the callback is also set to show toasts.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The URL comes from AppApi.buildUrl; the response goes to onDataSuccess or onFailure
        // above.
        RxVolley.post(AppApi.buildUrl("feedback/add"), spb.getHttpParams(), callback);
    }

    /**
     * 压缩完成callback
     */
    public interface OnLubanFinishListener{
        /**
         * Receives the compressed files in the same order as the source paths.
         */
        void onFinish(List<File> compressedFiles);
        /**
         * Called once for each image that fails to compress.
         */
        void cancel();

    }
    /**
     * Starts one Luban job per photo and joins the asynchronous results by index.
     */
    private void compressImages(List<String> photos,final OnLubanFinishListener finishListener){
        // Works on a copy, so removing an image from the box during compression does not shift the
        // indexes the listeners write to.
        List<String> photosold= (List<String>) ((ArrayList<String>)photos).clone();
        // Pre-fills one null slot per photo (three photos give [null, null, null]); a null slot
        // marks a result that has not arrived yet.
        final  List<File> listcompress =new ArrayList<File>(Collections.nCopies(photosold.size(), (File) null));
        Log.d("lubanLog", "SIZE"+photos.size());
        for(int i=0;i<photosold.size();i++) {
            String stringold=photosold.get(i);
            Log.d("lubanLog", "old／第" + i + "个图片的大小为：" + stringold.length()/1024 + "KB");
            Log.d("lubanLog","old/第" + i + "个图片的路径为：" + photosold.get(i));
            Luban.Builder builder= Luban.with(getContext());
            builder.load(stringold);
            // Captured by this iteration's listener so each result lands in its own slot.
            final int index=i;
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }
                @Override
                public void onSuccess(File file) {
                    // Each result is stored at the position of its source path, so the list
                    // passed on follows the order of the photos as loaded; the callback for a
                    // given index is its own listener instance.
                    listcompress.set(index,file);
                    Log.d("lubanLog", "new/第" + index + "个图片的大小为：" + file.length()/1024 + "KB");
                    Log.d("lubanLog", "new/第" + index + "个图片的路径为：" +listcompress.get(index).getAbsolutePath().toString());
                    Log.d("lubanLog", listcompress.size() + "///");
                    // Completion is detected once every slot holds a file: with three photos,
                    // onFinish fires on the third successful result, whichever image it belongs to.
                    if(!listcompress.contains(null)){
                        finishListener.onFinish(listcompress);
                    }
                }
                @Override
                public void onError(Throwable e) {
                    // Each failing image calls cancel, so several errors give several calls;
                    // onFinish is then never reached, because that slot stays empty.
                    finishListener.cancel();
                }
            });
            // Launches the job for this photo; the loop does not wait for it, so all jobs run at
            // the same time.
            builder.launch();
        }
    }
}
