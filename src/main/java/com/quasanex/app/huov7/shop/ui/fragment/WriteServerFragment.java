/*
 * Lets the user type a server name by hand. Tapping commit trims the text; a non-empty value is
 * posted as a SelectServerEvent and the host activity is finished. An empty value keeps the screen
 * open and calls T.show with a prompt.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.game.sdk.log.T;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:手动填写区服
 */

public class WriteServerFragment extends AutoLazyFragment {
    @BindView(R.id.et_server)
    EditText et_server;
    @BindView(com.jisheng.yxq.R.id.tv_commit)
    TextView tv_commit;

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(R.layout.fragment_write_server);
    }

    /**
     * The generated binding routes commit clicks here through a debouncing listener.
     */
    @OnClick({com.jisheng.yxq.R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.jisheng.yxq.R.id.tv_commit:
                // Trimming makes whitespace-only input count as empty.
                String serverStr = et_server.getText().toString().trim();
                if (!TextUtils.isEmpty(serverStr)) {
                    // The event is posted before the activity finishes.
                    EventBus.getDefault().post(new SelectServerEvent(serverStr));
                    getActivity().finish();
                } else {
                    T.show(context, "请您填写区服");
                }
                break;

        }
    }
}
