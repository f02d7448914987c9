/*
 * A full-size popup, shown below an anchor view as soon as it is constructed, that lists game
 * categories in a five-column grid. Tapping a category marks it as the only selected entry in the
 * list, redraws the grid, reports it to the listener and closes the popup. Tapping the filler view
 * closes it with no selection. The category list is held by reference, so the selection flags set
 * here stay on the caller's objects.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.StartServerGameCategoryAdapter;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.view.MyGridLayoutManager;

import java.util.List;

public class StartServerGameCategoryPop extends PopupWindow {

    private View anchorView;
    private List<GameClassifyListModel.GameClassify> categories;
    private OnRequestDataListener listener;

    public StartServerGameCategoryPop(Context context, View anchorView, List<GameClassifyListModel.GameClassify> categories, OnRequestDataListener listener) {
        super(context);
        this.anchorView = anchorView;
        this.categories = categories;
        this.listener = listener;

        // Fields are assigned before this call because initView shows the popup against anchorView
        // and reads categories.
        initView(context);
    }

    public void setListener(OnRequestDataListener listener) {
        this.listener = listener;
    }

    private void initView(final Context context) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_startserver_game_category_dialog, null);
        View viewFill = contentView.findViewById(R.id.view_fill);
        RecyclerView rlvGameCategory = contentView.findViewById(com.jisheng.yxq.R.id.rlv_game_category);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable together with outside-touchable lets a touch outside dismiss the
        // popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is shown before the grid and click listeners are attached; they are set on the
        // already displayed content view.
        showPopup(StartServerGameCategoryPop.this, anchorView, 0, 0);

        viewFill.setOnClickListener(view -> dismiss());

        StartServerGameCategoryAdapter adapter = new StartServerGameCategoryAdapter(categories);
        rlvGameCategory.setLayoutManager(new MyGridLayoutManager(context, 5));
        rlvGameCategory.setItemAnimator(new RecyclerViewNoAnimator());
        rlvGameCategory.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // Sets every other flag to false, so exactly one category is selected after a tap; for
            // example, tapping position 2 of 5 leaves only index 2 true.
            for (int i = 0; i < categories.size(); i++) {
                categories.get(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();

            // The listener can be replaced through setListener; if it is null, the callback is
            // skipped but the popup still closes.
            if(listener != null) {
                listener.onSelected(categories.get(position));
            }
            dismiss();
        });

    }

    //7.0及以上版本按锚点下方的剩余屏幕高度设置弹窗高度
    private void showPopup(PopupWindow popupWindow, View v, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            // Height is the display height minus the anchor's bottom edge on screen; for example,
            // 2340 − 400 = 1940 px, so the popup fills only the space below the anchor.
            int h = v.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(v, xoff, yoff);
        } else {
            // Below N, the MATCH_PARENT height set in initView is kept.
            popupWindow.showAsDropDown(v, xoff, yoff);
        }
    }

    public interface OnRequestDataListener {
        void onSelected(GameClassifyListModel.GameClassify classify);
    }
}
