/*
 * Renders a FootprintBean as one row of a multitype list. onCreateViewHolder inflates
 * item_footprint_list, and the ViewHolder binds its fields through ButterKnife. onBindViewHolder
 * then fills those fields from the bean each time the row is shown. Every row shares the Context
 * given to the constructor and uses it for the click action: online games open GameDetailActivity,
 * and offline ones pass a message to T.show. Each bind sets every view's state, because
 * RecyclerView reuses holders across beans.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.FootprintBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.log.T;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class FootprintListProvider extends ItemViewProvider<FootprintBean, FootprintListProvider.ViewHolder> {

    private Context context;

    public FootprintListProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_footprint_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final FootprintBean footprint) {
        // A new listener is set on every bind and captures this bean, so a reused holder never
        // acts on the previous row's game.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // online 才有详情页（非下线）
                if (footprint.isOnline()) {
                    GameDetailActivity.start(context, String.valueOf(footprint.getGameId()));
                } else {
                    T.show(context, "游戏已下线");
                }
            }
        });

        // The bean's time is in seconds and Date takes milliseconds, hence the factor of 1000.
        long firstPayTime = footprint.getFirstPayTime();
        // SimpleDateFormat uses the device's default zone and locale. With a UTC default, a
        // firstPayTime of 90 gives Date(90000) and the text 1970-01-01 00:01.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(firstPayTime * 1000L));
        holder.tv_date.setText(date);

        GlideUtils.loadImage(holder.riv_game_icon, footprint.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(footprint.getGameName());

        List<String> gameTypeList = footprint.getGameTypeList();
        // A null list hides tv_game_type, as an empty one does.
        if (gameTypeList != null) {
            // Two or more tags show the first two.
            switch (gameTypeList.size()) {
                // INVISIBLE rather than GONE keeps the space the tag line takes in the layout.
                case 0:
                    holder.tv_game_type.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    holder.tv_game_type.setVisibility(View.VISIBLE);
                    holder.tv_game_type.setText(gameTypeList.get(0));
                    break;
                default:
                    holder.tv_game_type.setVisibility(View.VISIBLE);
                    // Example: tags [RPG, Card, Idle] give the text RPG·Card, and the third tag is
                    // dropped.
                    String typeText = gameTypeList.get(0) + "·" + gameTypeList.get(1);
                    holder.tv_game_type.setText(typeText);
                    break;
            }
        } else {
            holder.tv_game_type.setVisibility(View.INVISIBLE);
        }

        // GONE frees the badge's space entirely when the bean is not new.
        holder.iv_is_new.setVisibility(footprint.isNew() ? View.VISIBLE : View.GONE);

        // The offline mark is the inverse of isOnline, the same flag the click listener checks, so
        // a row showing the mark is one whose click does not open the detail page.
        holder.iv_offline.setVisibility(footprint.isOnline() ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(R.id.iv_is_new)
        ImageView iv_is_new;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_game_type)
        TextView tv_game_type;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_offline)
        ImageView iv_offline;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
