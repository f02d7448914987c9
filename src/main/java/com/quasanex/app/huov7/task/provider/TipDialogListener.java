package com.quasanex.app.huov7.task.provider;

import com.quasanex.app.huov7.task.model.OpenWechatEvent;
import com.quasanex.app.huov7.task.ui.TaskTipDialogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The action of a newbie task's tip dialog: action type 2 ("前往微信") asks the task screen to
 * open WeChat.
 */
public class TipDialogListener implements TaskTipDialogUtil.OnTipActionListener {

    @Override
    public void onAction(int actionType) {
        // Every other action type is ignored; the screen that opens WeChat must be subscribed to
        // OpenWechatEvent.
        if (actionType == 2) {
            EventBus.getDefault().post(new OpenWechatEvent());
        }
    }
}
