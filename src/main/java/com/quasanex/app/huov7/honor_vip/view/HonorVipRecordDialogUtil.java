/*
 * Builds the full-screen, paged record dialog that each subclass specializes. A subclass supplies
 * the layout with its close button, top space, refresh layout and list, plus the API path, and it
 * may replace createRow and bindRow together. showRecords builds the dialog and an
 * MVCSwipeRefreshHelper whose page requests go through loadPage. Each answer is passed to the
 * helper with the shared items list that RecordAdapter draws. One instance shows at most one
 * dialog at a time, and dismissing it destroys the helper.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.databinding.ItemHonorVipDetailRecordBinding;
import com.quasanex.app.huov7.honor_vip.model.HonorVipRecordBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipRecordResultBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * What the honor VIP record dialogs share: a full-screen dialog whose empty top closes it, and a
 * paged list of HonorVipRecordBean rows loaded from the subclass's API path.
 */
abstract class HonorVipRecordDialogUtil<B extends ViewBinding> {

    /**
     * Records asked for per page; also used to divide the answer's count into pages.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The dialog now shown, or null; dismiss() clears it.
     */
    private Dialog dialog;
    private MVCSwipeRefreshHelper refreshHelper;
    /**
     * Rows drawn by RecordAdapter, handed to the helper with each answer.
     */
    private final List<HonorVipRecordBean> items = new ArrayList<>();

    /** Inflates the dialog's layout. */
    abstract B inflate(Context context);

    /**
     * Views of the subclass's layout: the close button, the empty top area, the refresh layout and
     * the list.
     */
    abstract View closeView(B binding);

    abstract View spaceTop(B binding);

    abstract SwipeRefreshLayout swipeRefresh(B binding);

    abstract RecyclerView recyclerView(B binding);

    /** The API path of the record list. */
    abstract String path();

    /** Makes the row holder: by default a detail-record row. */
    RecyclerView.ViewHolder createRow(ViewGroup parent) {
        // A subclass that replaces this must also replace bindRow, whose default casts the holder
        // to DetailRowHolder.
        return new DetailRowHolder(ItemHonorVipDetailRecordBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Shows the record in the row: content, remark, day and time; the "more" mark opens the list
     * of the record's items when it has any.
     */
    void bindRow(RecyclerView.ViewHolder holder, HonorVipRecordBean record) {
        ItemHonorVipDetailRecordBinding row = ((DetailRowHolder) holder).binding;
        row.content.setText(record.getContent());
        row.remark.setText(record.getRemark());
        row.date.setText(formatDate(record.getCreateTime()));
        row.time.setText(formatTime(record.getCreateTime()));
        final ArrayList<String> tags = record.getTags();
        // Recycled rows may still hold a listener from an earlier record, so a record without tags
        // clears the listener as well as hiding the mark.
        if (tags == null || tags.isEmpty()) {
            row.more.setVisibility(View.GONE);
            row.rightContainer.setOnClickListener(null);
        } else {
            row.more.setVisibility(View.VISIBLE);
            // The popup lists the tags, anchored to the more mark.
            row.rightContainer.setOnClickListener(v -> new HonorVipAwardRecordMorePopUtil().showPopup(row.more, tags));
        }
    }

    void showRecords(Context context) {
        // A second call first dismisses the dialog still showing, so dialogs never stack.
        dismiss();
        B binding = inflate(context);
        dialog = new Dialog(context, R.style.dialog_bg_style_status_bar);
        dialog.setContentView(binding.getRoot());
        // The window's attributes are widened to fill the screen in both directions.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // The listener reads the refreshHelper field when the dialog closes, so the assignment
        // further down need not come first.
        dialog.setOnDismissListener(d -> refreshHelper.destroy());
        dialog.show();
        // The close button and the top space both go through dismiss(), which also clears the
        // field.
        closeView(binding).setOnClickListener(v -> dismiss());
        spaceTop(binding).setOnClickListener(v -> dismiss());

        RecyclerView recyclerView = recyclerView(binding);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh(binding), "暂无记录");
        refreshHelper.setAdapter(new RecordAdapter());
        // Each page request carries the dialog's context into loadPage.
        refreshHelper.setAdvRefreshListener(page -> loadPage(context, page));
        refreshHelper.refresh();
    }

    void dismiss() {
        // Does nothing when no dialog is showing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void loadPage(Context context, final int page) {
        CommPageRequstBean requestBean = new CommPageRequstBean();
        requestBean.setPage(page);
        requestBean.setOffset(PAGE_SIZE);
        // The page request is turned into JSON before the params are built from it.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<HonorVipRecordResultBean> callback =
                new HttpCallbackDecode<HonorVipRecordResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HonorVipRecordResultBean data) {
                // A missing answer or a missing list counts as an empty page.
                List<HonorVipRecordBean> list = data == null || data.getList() == null
                        ? new ArrayList<>() : data.getList();
                // Rounded up to whole pages below: a count of 41 gives (41 + 19) / 20 = 3, and a
                // count of 0 gives 0.
                int count = data == null ? 0 : data.getCount();
                refreshHelper.resultLoadData(items, list, (count + PAGE_SIZE - 1) / PAGE_SIZE);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure hands the helper no list and no page count.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // The callback shows no loading indicator of its own while pages load.
        callback.setShowLoading(false);
        // The subclass's path() picks the endpoint the request is posted to.
        RxVolley.post(AppApi.buildUrl(path()), httpParamsBuild.getHttpParams(), callback);
    }

    /** The record's day, "2024-01-15". */
    static String formatDate(long seconds) {
        // Seconds times 1000, as a long, gives milliseconds; the day is formatted in the device's
        // time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** The record's time of day, "08:30". */
    static String formatTime(long seconds) {
        // Same conversion as formatDate, shown as a 24-hour hour and minute.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * Keeps the default row's binding for bindRow's cast.
     */
    static class DetailRowHolder extends RecyclerView.ViewHolder {
        final ItemHonorVipDetailRecordBinding binding;

        DetailRowHolder(ItemHonorVipDetailRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Uses a single view type: every row comes from createRow and is filled by bindRow with the
     * record at its position.
     */
    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createRow(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindRow(holder, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
