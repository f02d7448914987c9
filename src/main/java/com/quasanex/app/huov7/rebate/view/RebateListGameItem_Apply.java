/*
 * Shows one game as a row in the rebate-apply list: icon, name, tag chips, a corner mark, the
 * rebate amount, either an enter or a rebate action, and the payout date when the GameBean has
 * one. It has no size or game-type label. Each constructor inflates the apply-row layout into this
 * FrameLayout and binds its views. setGameBean fills them and can be called again on a reused row,
 * because it resets the tags and mark before adding new ones.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.log.L;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

// 游戏item类，用来设置游戏标签
public class RebateListGameItem_Apply extends FrameLayout {

    @BindView(com.jisheng.yxq.R.id.iv_game_img)
    RoundedImageView ivGameImg;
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
    @BindView(R.id.tv_pay_date)
    TextView tv_pay_date;

    public RebateListGameItem_Apply(Context context) {
        super(context);
        initView();
    }

    public RebateListGameItem_Apply(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RebateListGameItem_Apply(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Before the view has a parent the params are normally null, so a full-width, wrap-height
        // default is set here.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.item_rebate_game_list_apply_item, this, true);
        // Must run after the inflate, because the bound views only exist once the layout is
        // attached under this view.
        ButterKnife.bind(this);
    }

    public RebateGameTagView getGameTagView() {
        return gameTagView;
    }

    public LinearLayout getLlRebateMoney() {
        return llRebateMoney;
    }

    /**
     * 显示进入按钮或返利按钮
     */
    public void setEnterVisible(boolean isGameDetail) {
        // Exactly one of the enter and rebate labels is visible at a time.
        tvEnter.setVisibility(isGameDetail ? View.VISIBLE : View.GONE);
        tvRebate.setVisibility(isGameDetail ? View.GONE : View.VISIBLE);
    }

    public void setGameBean(GameBean gameBean) {
        tvGameName.setText(gameBean.getGamename());
        // No radius is passed here; the RoundedImageView itself gives the rounded shape.
        GlideUtils.loadImage(ivGameImg, gameBean.getIcon(),R.mipmap.default_icon_2);

        gameTagView.clearTags();
        tvTagMark.setText("");
        tvTagMark.setVisibility(View.GONE);
        //应用保留类型1，普通
        //  兼容推荐、热门标签
        //  角标标签
        if (gameBean.getType() != null) {
            for (GameBean.TypeBean info : gameBean.getType()) {
                // Type 1 adds a chip whose colours get a "#" prefix; any other type overwrites the
                // corner mark, so the last such entry is shown.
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

        //发放日期
        String pay_date = gameBean.getPay_date();
        // An empty or null date hides the label.
        if (!TextUtils.isEmpty(pay_date)) {
            tv_pay_date.setVisibility(View.VISIBLE);
            try {
                // The date must match yyyy-MM-dd and is rewritten as two-digit month and day
                // followed by the Chinese month and day characters.
                String ss = DateUtil.formatDate(DateUtil.toMillis(pay_date, "yyyy-MM-dd"), "MM月dd日");
                tv_pay_date.setText(ss);
            } catch (Exception e) {
                e.printStackTrace();
                L.log("", e.toString());
            }
        }else {
            tv_pay_date.setVisibility(GONE);
        }

        // Concatenating "" turns the amount into text whatever its type.
        tvRebateMoney.setText(gameBean.getAmount() + "");
    }

}
