/*
 * Shows a list of strings in a popup window placed at the right side of the screen, level with the
 * top of an anchor view. showPopup closes any popup this instance already holds, inflates the
 * layout, sizes and shows the window, and then fills its RecyclerView through ContentAdapter and
 * ViewHolder. The window is at most four 40 dp rows tall, so longer lists scroll inside it.
 * dismissPopup clears the window reference, so repeated calls do nothing.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.ItemAwardContentLayoutBinding;
import com.quasanex.app.huov7.databinding.LayoutAwardRecordContentPopBinding;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HonorVipAwardRecordMorePopUtil {

    PopupWindow popupWindow;
    RecyclerView recyclerView;
    private Context context;
    private LayoutAwardRecordContentPopBinding awardRecordBinding;

    public void showPopup(View anchorView, ArrayList<String> tags) {
        // Each instance keeps only one popup, so an earlier one is closed before its reference is
        // replaced.
        dismissPopup();
        context = anchorView.getContext();
        awardRecordBinding = LayoutAwardRecordContentPopBinding.inflate(LayoutInflater.from(context));
        int mItemHeight = BaseAppUtil.dpToPx(context, 40);
        // The width is a third of the screen width less 5 dp. On a 1080 px wide screen that is 360
        // px minus the pixel size of 5 dp.
        int popupWindowW = BaseAppUtil.getScreenWidth(context) / 3
                - BaseAppUtil.dpToPx(context, 5);
        // Allows one 40 dp row per item, capped at four rows. 2 tags give 80 dp, and 7 tags give
        // 160 dp with scrolling. An empty list gives a height of 0.
        int popupWindowH = tags.size() < 4 ? mItemHeight * tags.size() : mItemHeight * 4;
        popupWindow = new PopupWindow();
        //设置窗口的宽
        popupWindow.setWidth(popupWindowW);
        //设置窗口的高
        popupWindow.setHeight(popupWindowH);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点外部PopWindow消失，必须设置一个背景，否则无效
        popupWindow.setFocusable(true);
        //设置窗口的视图
        popupWindow.setContentView(awardRecordBinding.getRoot());
        int[] location = new int[2];
        // getLocationOnScreen fills both x and y, but only y is used below.
        anchorView.getLocationOnScreen(location);
        // With RIGHT|TOP gravity, the x offset counts in from the right screen edge. The popup
        // therefore sits 20 dp from that edge, with its top at the anchor's top.
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP,
                BaseAppUtil.dpToPx(anchorView.getContext(), 20), location[1]);
        // The list is wired after the window is shown. The RecyclerView lays out its rows once its
        // adapter is set.
        recyclerView = awardRecordBinding.recyclerView;
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        ContentAdapter adapter = new ContentAdapter(tags);
        recyclerView.setAdapter(adapter);
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Setting the field to null makes later dismissPopup calls, including the one at the
            // start of showPopup, do nothing.
            popupWindow = null;
        }
    }

    /**
     * Keeps the item binding so onBindViewHolder reaches the divider and text views directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ItemAwardContentLayoutBinding binding;

        public ViewHolder(@NonNull ItemAwardContentLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ContentAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Holds the caller's list itself rather than a copy.
         */
        private List<String> items;

        public ContentAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // INVISIBLE keeps the divider's space. The first row is laid out like the others but
            // shows no divider line.
            if (position == 0) {
                holder.binding.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.divider.setVisibility(View.VISIBLE);
            }
            holder.binding.tvContent.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With attachToParent false, the RecyclerView adds the view itself while the parent
            // still supplies its layout params.
            ItemAwardContentLayoutBinding binding = ItemAwardContentLayoutBinding.inflate(LayoutInflater
                    .from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }
    }
}
