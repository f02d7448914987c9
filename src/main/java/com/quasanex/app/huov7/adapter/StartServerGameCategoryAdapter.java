package com.quasanex.app.huov7.adapter;

import android.graphics.Color;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;

import java.util.List;

/**
 * The game type chips of the start-server filter pop-up. The selection is kept on the types; a tap
 * tells the listener, which moves it.
 */
public class StartServerGameCategoryAdapter extends GameCategoryItemAdapter {
    public StartServerGameCategoryAdapter(List<GameClassifyListModel.GameClassify> categories) {
        super(categories, R.layout.item_startserver_game_category);
    }

    @Override
    void showSelected(ViewHolder holder, boolean selected) {
        // These are the same colors as the game type tabs in the hall drawer.
        holder.tvCategory.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
        holder.tvCategory.setBackgroundColor(selected ? Color.parseColor("#55A0F8") : Color.parseColor("#F5F5F5"));
    }
}
