/*
 * A full-screen bottom popup for posting either a question (type 1) or an answer (any other type).
 * It shows itself during construction. It sets its prompt, button label and hint from the type,
 * and gives the EditText to the listener. On commit it checks the trimmed text and passes it to
 * onCommit, skipping taps that come too fast. A TextWatcher keeps the text at 100 characters or
 * fewer.
 */
package com.quasanex.app.huov7.comment.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.game.sdk.log.T;

/**
 * 发布提问和发布回答输入框
 */

public class InputQuesAndAnswerPop extends PopupWindow {
    private InputQuesAndAnswerPop.ShowAndCommitListener listener;
    private String targetName;
    private View anchorView;
    /**
     * 1 selects question mode. Every other value gives answer mode.
     */
    private int type;

    /**
     * Construction shows the popup at once. In question mode, targetName must not be null, because
     * its length is used to place the colour span.
     */
    public InputQuesAndAnswerPop(Context context, View anchorView, String targetName, final int type, InputQuesAndAnswerPop.ShowAndCommitListener listener) {
        super(context);
        this.anchorView = anchorView;
        this.listener = listener;
        this.targetName = targetName;
        this.type = type;
        initView(context);
    }

    private void initView(final Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.input_question_pop, null);
        View view_fill = inflate.findViewById(R.id.view_fill);
        TextView tv_played_count = (TextView) inflate.findViewById(com.jisheng.yxq.R.id.tv_played_count);
        TextView tv_commit = (TextView) inflate.findViewById(com.jisheng.yxq.R.id.tv_commit);
        final EditText et_ques_content = (EditText) inflate.findViewById(R.id.et_ques_content);
        // The layout text of tv_played_count is used as a format template, and targetName is put
        // into it.
        String playedStr = tv_played_count.getText().toString().trim();
        if (type == 1) {//提问
            tv_commit.setText("提问");
            String ss1 = String.format(playedStr, targetName);
            SpannableStringBuilder style = new SpannableStringBuilder(ss1);
            // The span covers indices 1 up to targetName.length() + 2, not including the end. For
            // example, a 3-character name colours indices 1 to 4. The formatted text must be at
            // least that long.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_f6c)), 1, targetName.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_played_count.setLongClickable(false);

            tv_played_count.setText(style);

            et_ques_content.setHint("5-100字范围内，请准确描述您的问题吧～");
        } else {//answer
            tv_played_count.setText("乐于助人的人，运气都不会太差哦！");
            tv_commit.setText("发布");
            et_ques_content.setHint("我玩过，我来答");
        }
        // The content view is set only after the texts are configured, and just before the popup
        // is sized and shown.
        setContentView(inflate);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        int softKeyBoardHeight = PhoneUtil.getSoftKeyboardHeight(context);
        // The popup sits the height of the soft keyboard above the bottom of the anchor's window.
        showAtLocation(anchorView, (Gravity.BOTTOM), 0, softKeyBoardHeight);

        if (listener != null) {
            listener.onEditorReady(et_ques_content);
        }

        view_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_ques_content.getText().toString().trim();
                // Empty or all-space input is rejected in both modes. Only question mode also
                // needs at least 5 characters. There is no upper limit here, because the
                // TextWatcher below already cuts the text at 100.
                if (TextUtils.isEmpty(content)) {
                    T.show(context, "请输入内容");
                    return;
                } else {
                    if (type == 1 && content.length() < 5) {
                        T.show(context, "您输入的字数不够，请描述详细一点～");
                        return;
                    }

                    if (listener != null) {
                        // isFastClick drops repeated taps, so one commit is not sent twice. A
                        // commit does not close the popup.
                        if (!CommonUtil.isFastClick()) {
                            listener.onCommit(content);
                        }
                    }
                }
            }
        });

        et_ques_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString();
                // Any text past 100 characters is removed. For example, pasting 120 characters
                // keeps the first 100. The delete calls the watcher again, but the length is then
                // 100, so it stops.
                if (s.length() > 100) {
                    s.delete(100, s.length());
                }

            }
        });
    }

    public interface ShowAndCommitListener {
        void onEditorReady(EditText editText);
        void onCommit(String content);
    }

}
