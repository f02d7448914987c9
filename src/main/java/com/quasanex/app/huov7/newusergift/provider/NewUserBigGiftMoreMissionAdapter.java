package com.quasanex.app.huov7.newusergift.provider;

import com.quasanex.app.huov7.newusergift.model.BigGiftdayListBean;
import com.quasanex.app.huov7.newusergift.model.BigGifttotalListBean;

import java.util.List;

/**
 * The total tasks of the new-user big gift, shown as the daily ones but "未完成" while to do; only
 * a done task takes its points (onGetScore).
 */
public class NewUserBigGiftMoreMissionAdapter extends NewUserBigGiftMissionAdapter {
    private OnClickLisener listener;

    public NewUserBigGiftMoreMissionAdapter(List<BigGifttotalListBean> tasks) {
        super(tasks, "未完成");
    }

    public void setOnClickListener(OnClickLisener listener) {
        this.listener = listener;
    }

    @Override
    void onTap(BigGiftdayListBean task) {
        if (listener != null && task.getStatus() == 1) {
            listener.onGetScore(task.getTaskKey());
        }
    }

    public interface OnClickLisener {
        void onGetScore(String taskKey);
    }
}
