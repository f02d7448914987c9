package com.quasanex.app.huov7.video.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasanex.app.huov7.view.RatingBar;

/**
 * Full-screen popup for writing a comment on a video: a star rating (whole stars) above the input
 * row. It shows itself from the constructor and hands the editor to onShow; "发布" passes the
 * trimmed text and the stars to onCommit, which checks them; a tap above the input closes it.
 */
public class InputVideoCommentPop extends PopupWindow {

    public interface ShowAndCommitListener {
        void onShow(EditText editText);

        void onCommit(String commitContent, int star);
    }

    private int star;

    public InputVideoCommentPop(Context context, View anchorView, final ShowAndCommitListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View fill = new View(context);
        fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(fill, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setBackgroundColor(Color.WHITE);
        ratingBar.setPadding(pad, pad, pad, 0);
        ratingBar.setClickable(true);
        ratingBar.setStepSize(RatingBar.StepSize.Full);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                star = (int) ratingCount;
            }
        });
        LinearLayout starRow = new LinearLayout(context);
        starRow.setBackgroundColor(Color.WHITE);
        starRow.addView(ratingBar);
        root.addView(starRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final EditText editText = new EditText(context);
        TextView commit = new TextView(context);
        commit.setText("发布");
        root.addView(InputVideoReplyPop.inputRow(context, editText, commit));

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommit(editText.getText().toString().trim(), star);
                }
            }
        });

        setContentView(root);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A background lets the back key and outside touches close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // Keeps the input rows above the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        if (listener != null) {
            listener.onShow(editText);
        }
    }
}
