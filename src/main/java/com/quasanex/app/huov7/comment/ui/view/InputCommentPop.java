/*
 * A full-screen popup for typing a reply. It shows itself at the bottom of the anchor's window as
 * soon as it is constructed. It gives its EditText to the listener once it is visible, and sends
 * the trimmed text to onCommit only if it is non-empty and at most 100 characters long.
 */
package com.quasanex.app.huov7.comment.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.game.sdk.log.T;

public class InputCommentPop extends PopupWindow {
    private ShowAndCommitListener listener;
    private View anchorView;
    /**
     * Building the popup also shows it, because initView calls showAtLocation. The anchorView must
     * already be attached to a window.
     */
    public InputCommentPop(Context context, View anchorView,ShowAndCommitListener listener) {
        super(context);
        this.anchorView=anchorView;
        this.listener=listener;
        initView(context);
    }

    private void initView(final Context context){
       View inflate = LayoutInflater.from(context).inflate(R.layout.input_comment_pop, null);
        setContentView(inflate);
        View view_fill=inflate.findViewById(R.id.view_fill);
        TextView tv_commit=(TextView) inflate.findViewById(com.jisheng.yxq.R.id.tv_commit);
        final EditText et_reply_content=(EditText) inflate.findViewById(R.id.et_reply_content);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        int softKeyBoardHeight = PhoneUtil.getSoftKeyboardHeight(context);
        // The y offset from the bottom is the soft keyboard height, so the input area sits above
        // the keyboard.
        showAtLocation(anchorView, (Gravity.BOTTOM), 0, softKeyBoardHeight);

        // This runs after showAtLocation, so the listener gets an editor that is already on
        // screen, for example to focus it or fill it.
        if (listener != null) {
            listener.onEditorReady(et_reply_content);
        }

        // view_fill is the area outside the input box, and tapping it closes the popup without
        // committing.
        view_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Checks run on the trimmed text. Text of only spaces counts as empty, 101
              // characters is rejected with a toast, and 100 characters is committed. With no
              // listener, a valid commit does nothing and the popup stays open.
              String content=  et_reply_content.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                   T.show(context,"请输入内容");
               }else if (content.length() > 100){
                    T.show(context,"回复的内容必须在100字以内哦");
                }else {
                    if (listener != null) {
                        listener.onCommit(content);
                        dismiss();
                   }
              }
            }
        });
    }

    public interface ShowAndCommitListener{
        void onEditorReady(EditText editText);
        void onCommit(String content);
    }

}
