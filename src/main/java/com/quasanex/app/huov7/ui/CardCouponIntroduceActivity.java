/*
 * Shows the card-and-coupon explanation list on the shared paged-list screen. It overrides the
 * request body with an empty JSON object, so no paging fields are sent. It also reports a single
 * page, which means the list is always exactly one server response. Rows come from the response's
 * list, and each is drawn by the introduce provider.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.PagedListActivity;
import com.quasanex.app.huov7.model.CardCouponIntroduceResultBean;
import com.quasanex.app.huov7.provider.CardCouponIntroduceProvider;

import java.util.List;

/** What each kind of card and coupon is for, as the API lists them (coupon/introduce): one page. */
public class CardCouponIntroduceActivity extends PagedListActivity<CardCouponIntroduceResultBean> {

    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;
    LinearLayout activityCardCouponIntroduce;

    public CardCouponIntroduceActivity() {
        super("coupon/introduce", "暂无卡券说明");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_card_coupon_introduce);
        ButterKnife.bind(this);
        showList("卡券说明", recyclerView, swrefresh, CardCouponIntroduceResultBean.DataBean.class, new CardCouponIntroduceProvider());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    @Override
    protected String requestJson(int page) {
        // Every load sends the same empty object, so page numbers never reach the server.
        return "{}";
    }

    @Override
    protected List<?> rows(CardCouponIntroduceResultBean data) {
        return data.getList();
    }

    @Override
    protected int pageCount(CardCouponIntroduceResultBean data, int page) {
        // Fixed at one page whatever the response holds, so no request for a further page is made.
        return 1;
    }
}
