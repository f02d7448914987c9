/*
 * Shows a static screen with the comment and reply audit standard. onCreate sets the layout, binds
 * the title view and sets the title text. Tapping the left title icon finishes the screen.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.jisheng.yxq.R;

public class CommentAuditStandardActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tv_titleName;

    /**
     * Adds no extras or flags; whatever is shown comes from the layout.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CommentAuditStandardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void setStatusBarColor() {
        // The status bar is made transparent with light mode turned on, so the page draws beneath
        // it.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this,true);
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        int id = view.getId();
        // The handler checks the id because it is tied to a list of view ids.
        if (id == R.id.iv_titleLeft) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_comment_audit_standard);
        // The binding must run after setContentView, so that the ids it looks up exist.
        ButterKnife.bind(this);

        tv_titleName.setText("点评(回复)审核规范");
    }
}
