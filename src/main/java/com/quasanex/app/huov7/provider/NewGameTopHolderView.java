/*
 * Renders one recommended game as a banner page, with its artwork, icon, tag, name, category,
 * player count and score. The banner calls createView first to inflate the page and keep its child
 * views in fields. It then calls updateUI with each item's data, so createView must run before
 * updateUI on the same instance. Optional parts are hidden with GONE when their data is missing,
 * so the remaining views close up.
 */
package com.quasanex.app.huov7.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameRecommendBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.convenientbanner.holder.Holder;

import java.util.List;

public class NewGameTopHolderView implements Holder<NewGameRecommendBean> {

    /**
     * Set once in createView and rewritten on every updateUI call for this page.
     */
    private ImageView gameImage;
    private TextView tagView;
    private ImageView gameIcon;
    private TextView nameView;
    private TextView typeView;
    private TextView playedCountView;
    private TextView scoreView;

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so no parent layout params are applied to the page's root.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_newgame_recommend, null);
        gameImage = (ImageView) view.findViewById(com.jisheng.yxq.R.id.iv_game_img);
        tagView = (TextView) view.findViewById(R.id.tv_game_tag);
        gameIcon = (ImageView) view.findViewById(R.id.iv_game_icon);
        nameView = (TextView) view.findViewById(com.jisheng.yxq.R.id.tv_game_name);
        typeView = (TextView) view.findViewById(R.id.tv_game_type);
        playedCountView = (TextView) view.findViewById(com.jisheng.yxq.R.id.tv_played_count);
        scoreView = (TextView) view.findViewById(R.id.tv_score);
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateUI(Context context, int position, NewGameRecommendBean data) {
        // The wide artwork is loaded straight through Glide, while the icon below goes through
        // GlideUtils with a default placeholder resource.
        Glide.with(context).load(data.getNewRecmdImage()).into(gameImage);
        GlideUtils.loadImage(gameIcon, data.getIcon(), R.mipmap.default_icon_2);
        if (TextUtils.isEmpty(data.getFineTag())) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(data.getFineTag());
        }
        nameView.setText(data.getName());
        // Only the first two categories are shown. For example, ["角色","动作","冒险"] gives "角色·动作",
        // and a single entry is shown on its own.
        List<String> tags = data.getGameClassifyList();
        if (tags == null || tags.size() == 0) {
            typeView.setVisibility(View.GONE);
        } else {
            typeView.setVisibility(View.VISIBLE);
            if (tags.size() == 1) {
                typeView.setText(tags.get(0));
            } else {
                typeView.setText(tags.get(0) + "·" + tags.get(1));
            }
        }
        // The unit suffix is appended to the formatted player count.
        playedCountView.setText(CommonUtil.formatCount(data.getPlayerCount())+"人在玩");
        // The score is shown only when it is non-empty and parses to a value above zero. For
        // example, "0" hides the view and "8.5" shows "8.5分". NaN also hides it, because the
        // negated comparison is true.
        if (TextUtils.isEmpty(data.getScore()) || !(Float.valueOf(data.getScore()) > 0)) {
            scoreView.setVisibility(View.GONE);
        } else {
            scoreView.setVisibility(View.VISIBLE);
            scoreView.setText(data.getScore()+"分");
        }
    }
}
