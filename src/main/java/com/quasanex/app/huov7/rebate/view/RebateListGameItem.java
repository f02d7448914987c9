/*
 * Shows one game as a list row: icon, name, size, tag chips, a corner mark, up to two game-type
 * names, the rebate amount, and either an enter or a rebate action. Each constructor inflates the
 * row layout into this FrameLayout and binds its views. setGameBean then fills them from a
 * GameBean. It can be called again on the same row, because it clears the tags and the mark first.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

// 游戏item类，用来设置游戏标签
public class RebateListGameItem extends FrameLayout {

    @BindView(com.jisheng.yxq.R.id.iv_game_img)
    ImageView ivGameImg;
    @BindView(R.id.tv_game_type)
    TextView tv_game_type;
    @BindView(com.jisheng.yxq.R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.gameTagView)
    RebateGameTagView gameTagView;
    @BindView(R.id.tv_rebate_money)
    TextView tvRebateMoney;
    @BindView(R.id.ll_rebate_money)
    LinearLayout llRebateMoney;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_tag_mark)
    TextView tvTagMark;
    @BindView(com.jisheng.yxq.R.id.tv_game_size)
    TextView tvGameSize;

    public RebateListGameItem(Context context) {
        super(context);
        initView();
    }

    public RebateListGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RebateListGameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // In a constructor the view has no parent yet, so the params are usually null and a
        // full-width, wrap-height default is set; a parent can still replace them when the row is
        // added.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.item_rebate_game_list_item, this, true);
        // Binding must follow the inflate, since the bound ids exist only once the layout is
        // attached under this view.
        ButterKnife.bind(this);
    }

    /**
     * 显示进入按钮或返利按钮
     */
    public void setEnterVisible(boolean isGameDetail) {
        // Exactly one of the two actions is shown; hideActions hides both.
        tvEnter.setVisibility(isGameDetail ? View.VISIBLE : View.GONE);
        tvRebate.setVisibility(isGameDetail ? View.GONE : View.VISIBLE);

    }

    public RebateGameTagView getGameTagView() {
        return gameTagView;
    }

    public LinearLayout getLlRebateMoney() {
        return llRebateMoney;
    }

    public void setGameBean(GameBean gameBean) {
        tvGameName.setText(gameBean.getGamename());
        // Passes 5 as the corner value for the rounded icon, with default_icon_2 as the fallback
        // image.
        GlideUtils.loadRoundImage(ivGameImg, gameBean.getIcon(), R.mipmap.default_icon_2, 5);

        // Resetting first keeps a reused row from showing the previous game's tags or mark.
        gameTagView.clearTags();
        tvTagMark.setText("");
        tvTagMark.setVisibility(View.GONE);
        //应用保留类型1，普通
        //  兼容推荐、热门标签
        //  角标标签
        tvGameSize.setText(gameBean.getSize());
        if (gameBean.getType() != null) {
            for (GameBean.TypeBean info : gameBean.getType()) {
                // Type 1 becomes a coloured chip with "#" prefixed to each colour, so "FF5500"
                // becomes "#FF5500". Every other type overwrites the corner mark, so the last such
                // entry wins.
                if (info.getGtype() == 1) {
                    gameTagView.addTag(info.getName(),
                            "#" + info.getFont_color(), "#" + info.getBg_color());
                } else {
                    tvTagMark.setText(info.getName());
                    tvTagMark.setVisibility(View.VISIBLE);
                }
            }
        }
        gameTagView.showTags();

        // 游戏类型标签显示
        List<String> gameTypeList = gameBean.getGameTypeList();
        // With no types the label is made INVISIBLE rather than GONE, so it still holds its space
        // in the row.
        if (gameTypeList != null && gameTypeList.size() > 0) {

            // 设置 tv_game_type 可见
            tv_game_type.setVisibility(View.VISIBLE);

            // At most two names are shown: ["RPG"] gives "RPG  |", while ["RPG", "Card", "MMO"]
            // gives "RPG·Card  |".
            if (gameTypeList.size() == 1) {
                tv_game_type.setText(gameTypeList.get(0) + "  |");
            } else {
                tv_game_type.setText(gameTypeList.get(0) + "·" + gameTypeList.get(1) + "  |");
            }
        } else {
            // 设置 tv_game_type 不可见
            tv_game_type.setVisibility(View.INVISIBLE);
        }

        // Concatenating "" turns the amount into text whatever its type.
        tvRebateMoney.setText(gameBean.getAmount() + "");
    }

    public void hideActions() {
        tvEnter.setVisibility(View.GONE);
        tvRebate.setVisibility(View.GONE);
    }
}
