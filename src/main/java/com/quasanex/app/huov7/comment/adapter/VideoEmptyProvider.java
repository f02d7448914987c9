package com.quasanex.app.huov7.comment.adapter;

import com.jisheng.yxq.R;
import com.quasanex.hlrefresh.BaseRefreshLayout;

/** The placeholder row of EmptyProvider with light text, for the dark video pages. */
public class VideoEmptyProvider extends EmptyProvider {

    public VideoEmptyProvider(BaseRefreshLayout refreshLayout) {
        super(refreshLayout);
    }

    /**
     * Only the layout differs, and it must hold the same ll_empty and tv_empty_text ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_video_empty_view;
    }
}
