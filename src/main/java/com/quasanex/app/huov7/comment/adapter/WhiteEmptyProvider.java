package com.quasanex.app.huov7.comment.adapter;

import com.jisheng.yxq.R;
import com.quasanex.hlrefresh.BaseRefreshLayout;

/** The placeholder row of EmptyProvider on a white background, for lists on white pages. */
public class WhiteEmptyProvider extends EmptyProvider {

    public WhiteEmptyProvider(BaseRefreshLayout refreshLayout) {
        super(refreshLayout);
    }

    /**
     * Only the layout differs, and it must hold the same ll_empty and tv_empty_text ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_empty_view_white;
    }
}
