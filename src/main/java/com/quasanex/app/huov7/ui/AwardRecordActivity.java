/*
 * Lists the user's award records in the shared paged-list screen. The parent class does the
 * requesting, paging and empty state. This class supplies the endpoint, the empty text, the
 * layout, the row provider, the rows of each response, and the page count worked out from the
 * total record count.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.PagedListActivity;
import com.quasanex.app.huov7.model.AwardRecordResultBean;
import com.quasanex.app.huov7.provider.AwardRecordProvider;

import java.util.List;

/** The awards the user won, 20 a page (user/award/list). */
public class AwardRecordActivity extends PagedListActivity<AwardRecordResultBean> {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RecyclerView recyclerview;
    SwipeRefreshLayout swrefresh;

    public AwardRecordActivity() {
        super("user/award/list", "亲，您还没有获奖记录哦");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_award_record);
        ButterKnife.bind(this);
        showList("获奖记录", recyclerview, swrefresh, AwardRecordResultBean.DataBean.class, new AwardRecordProvider());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and the right title text both just close the screen.
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    @Override
    protected List<?> rows(AwardRecordResultBean data) {
        return data.getList();
    }

    @Override
    protected int pageCount(AwardRecordResultBean data, int page) {
        // Rounds up so that a partial last page still counts. With a count of 45 and a PAGE_SIZE
        // of 20, 45 / 20.0 = 2.25 becomes 3 pages. A count of 0 gives 0 pages.
        return (int) Math.ceil(data.getCount() / (double) PAGE_SIZE);
    }
}
