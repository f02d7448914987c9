/*
 * Lists today's server openings as grouped rows: each group is a header with a time label followed
 * by game rows. Group and child counts come from the shared list of TodayStartServerGroup, and
 * binding reads the same list by group and child position. Each game row shows icon, name, up to
 * two category tags, server name and a remind button. A tap on the button is forwarded to an
 * OnRemindListener registered from outside, and a tap on the row opens the game's detail page.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quasanex.app.huov7.model.StartServerGame;
import com.quasanex.app.huov7.model.TodayStartServerGroup;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.jisheng.yxq.R;

import java.util.List;

public class GroupListAdapter extends GroupedRecyclerViewAdapter {

    private List<TodayStartServerGroup> groups;
    /**
     * May stay null; clicks are ignored until setOnRemindListener supplies one.
     */
    OnRemindListener remindListener;

    public interface OnRemindListener {
        /**
         * time is in milliseconds, and remind carries the game's current remind state at the
         * moment of the click.
         */
        void onRemind(int id, long time, boolean remind, int groupPosition, int childPosition);
    }

    public GroupListAdapter(Context context, List<TodayStartServerGroup> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Disables footers; every group has a header.
     */
    @Override
    public boolean hasFooter(int viewType) {
        return false;
    }

    @Override
    public boolean hasHeader(int viewType) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null child list counts as having no children.
        List<StartServerGame> childGames = groups.get(groupPosition).getChildGames();
        return childGames == null ? 0 : childGames.size();
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        // Never used for layout, since hasFooter always returns false.
        return 0;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_today_startserver_head_layout;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_startserver_child_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_time_category, groups.get(groupPosition).getHeader());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Binding assumes the group's child list is non-null here, as getChildrenCount reported
        // children for it.
        StartServerGame game = groups.get(groupPosition).getChildGames().get(childPosition);
        ImageView rivGameIcon = (ImageView) holder.get(R.id.riv_game_icon);
        GlideUtils.loadImage(rivGameIcon, game.getIcon(), R.mipmap.default_icon_2);
        holder.setText(R.id.tv_game_name, game.getGameName());

        List<String> gameClassifyList = game.getGameClassifyList();
        // The tag text is cleared first so a recycled row never shows the previous game's tags.
        holder.setText(R.id.tv_type_name, "");
        if (gameClassifyList.size() > 0) {
            // The tags "满V" and "GM游戏" are removed from the list the getter returns before
            // display. For example, ["满V", "角色", "仙侠"] becomes ["角色", "仙侠"] and shows "角色·仙侠".
            if (gameClassifyList.contains("满V"))
                gameClassifyList.remove("满V");
            if (gameClassifyList.contains("GM游戏"))
                gameClassifyList.remove("GM游戏");
            // Shows at most two remaining tags joined by a dot. When no tags remain, the text is
            // left empty.
            if (gameClassifyList.size() > 0) {
                if (gameClassifyList.size() == 1) {
                    holder.setText(R.id.tv_type_name, gameClassifyList.get(0));
                } else {
                    holder.setText(R.id.tv_type_name, gameClassifyList.get(0) + "·" + gameClassifyList.get(1));
                }
            }
        }

        holder.setText(R.id.tv_server_name, game.getSerName());
        // The start-time view is always hidden in this list.
        holder.get(R.id.tv_start_server_time).setVisibility(View.GONE);
        TextView tvRemind = (TextView) holder.get(R.id.tv_remind);

        // An already opened server gets a non-clickable label and the default background.
        // Otherwise the text and background reflect whether a reminder is set, with a distinct
        // background only for "添加提醒".
        if (game.isOpen()) {
            tvRemind.setClickable(false);
            tvRemind.setText("已开服");
            tvRemind.setBackgroundResource(R.drawable.shape_startserver_remind_default_bg);
        } else {
            tvRemind.setClickable(true);
            if (game.isRemind()) {
                tvRemind.setText("取消提醒");
                tvRemind.setBackgroundResource(R.drawable.shape_startserver_remind_default_bg);
            } else {
                tvRemind.setText("添加提醒");
                tvRemind.setBackgroundResource(R.drawable.shape_startserver_remind_bg);
            }

            tvRemind.setOnClickListener(v -> {
                if (remindListener != null) {
                    // The start time is multiplied by 1000L in long arithmetic, for example 1,000
                    // becomes 1,000,000. The group and child positions identify the row that was
                    // tapped.
                    remindListener.onRemind(game.getGameId(),
                            game.getStartTime() * 1000L, game.isRemind(), groupPosition, childPosition);
                }
            });
        }

        // The game id is passed to the detail page as a string.
        holder.itemView.setOnClickListener(view -> GameDetailActivity.start(view.getContext(), String.valueOf(game.getGameId())));
    }


    public void setOnRemindListener(OnRemindListener remindListener) {
        this.remindListener = remindListener;
    }
}
