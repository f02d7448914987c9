package com.quasanex.app.huov7.provider;

import com.quasanex.app.huov7.adapter.NewGameRecentAdapter;
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;

/**
 * A tap on a game of the recent-games section: opens the game's detail page with its video.
 */
public class EnterDetailHandler implements NewGameRecentAdapter.OnEnterDetailListener {
    /**
     * Only used for its context when the detail page opens.
     */
    private final NewGameRecentProvider.ViewHolder holder;

    public EnterDetailHandler(NewGameRecentProvider.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onEnterDetail(int pos, NewGameFirstReleaseDataBean dataBean) {
        // Opens the detail page with the game's video address taken from the tapped entry.
        GameDetailActivity.startWithVideo(holder.itemView.getContext(), dataBean.getId(), dataBean.getVideo().getVideoUrl());
    }
}
