/*
 * Shows the user's honour value records in a list that asks for twenty records a page through
 * MVCSwipeRefreshHelper. onCreate wires the helper to the list and starts a refresh. The helper
 * then calls loadPage with a page number, and each answer goes back to the helper together with
 * the shared items list, which RecordAdapter reads to draw rows. Each row shows the record's
 * content, its remark, and its creation time split into day and time of day. The helper is
 * destroyed with the activity.
 */
package com.quasanex.app.huov7.honor_vip.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.databinding.ActivityHonorVipExpRecordBinding;
import com.quasanex.app.huov7.databinding.ItemHonorVipExpRecordBinding;
import com.quasanex.app.huov7.honor_vip.model.HonorVipRecordBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipRecordResultBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 荣誉值记录: how the user's honour value changed (content is the change), a page at a time.
 */
public class HonorVipExpRecordActivity extends ImmerseActivity {
    /**
     * Records asked for per request; also used to turn the answer's total count into a page count.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Rows shown by RecordAdapter; the helper receives this list with every answer.
     */
    private final List<HonorVipRecordBean> items = new ArrayList<>();
    private MVCSwipeRefreshHelper refreshHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HonorVipExpRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHonorVipExpRecordBinding binding = ActivityHonorVipExpRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLeft.setOnClickListener(v -> finish());
        binding.detailRecordList.setLayoutManager(new MyLinearLayoutManager(mContext));
        binding.detailRecordList.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper = new MVCSwipeRefreshHelper(binding.swipeRefresh, "暂无记录");
        refreshHelper.setAdapter(new RecordAdapter());
        // The helper calls loadPage with each page number it wants; refresh() below starts the
        // first load.
        refreshHelper.setAdvRefreshListener(this::loadPage);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroy() {
        // Releases the refresh helper together with the activity.
        refreshHelper.destroy();
        super.onDestroy();
    }

    private void loadPage(int page) {
        CommPageRequstBean requestBean = new CommPageRequstBean();
        requestBean.setPage(page);
        // The page size goes in the offset field, so PAGE_SIZE records are asked for each time.
        requestBean.setOffset(PAGE_SIZE);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<HonorVipRecordResultBean> callback =
                new HttpCallbackDecode<HonorVipRecordResultBean>(mContext, build.getAuthkey()) {
                    @Override
                    public void onDataSuccess(HonorVipRecordResultBean data) {
                        // A missing answer or a missing list adds no rows for this page.
                        if (data == null || data.getList() == null) {
                            refreshHelper.resultLoadData(items, new ArrayList<>(), page);
                        } else {
                            // Rounds the total count up to whole pages: a count of 45 gives (45 +
                            // 19) / 20 = 3 pages, and a count of 0 gives 0.
                            int pages = (data.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
                            refreshHelper.resultLoadData(items, data.getList(), pages);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Keeps the base callback's failure handling, then reports the failed load
                        // to the helper with no list and no page count.
                        super.onFailure(code, msg);
                        refreshHelper.resultLoadData(items, null, null);
                    }
                };
        // Turns off the callback's own loading indicator for page loads.
        callback.setShowLoading(false);
        // The paged request is posted to gloryVip/experienceRecord with the encoded params.
        RxVolley.post(AppApi.buildUrl("gloryVip/experienceRecord"), build.getHttpParams(), callback);
    }

    /**
     * Holds the row's view binding, so binding a row needs no view lookups.
     */
    private static class RowHolder extends RecyclerView.ViewHolder {
        final ItemHonorVipExpRecordBinding row;

        RowHolder(ItemHonorVipExpRecordBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    private class RecordAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(ItemHonorVipExpRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            HonorVipRecordBean record = items.get(position);
            // createTime is in seconds; Date wants milliseconds.
            Date time = new Date(record.getCreateTime() * 1000);
            holder.row.exp.setText(record.getContent());
            holder.row.remark.setText(record.getRemark());
            // Both parts are formatted in the device's time zone, with new formatter objects made
            // on each bind.
            holder.row.date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time));
            holder.row.time.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(time));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
