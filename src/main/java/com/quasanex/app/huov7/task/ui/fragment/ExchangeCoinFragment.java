/*
 * Score mall page listing platform coin goods from score/goodsList through ExchangeListFragment.
 * The provider's exchange button goes to the base login check, and a logged-in user then sees the
 * ExchangeCoinDialogUtil dialog with the goods' price, coin amount and id.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import com.quasanex.app.huov7.task.model.ScoreGoodsBean;
import com.quasanex.app.huov7.task.provider.ScoreGoodsBeanProvider;
import com.quasanex.app.huov7.util.ExchangeCoinDialogUtil;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 积分商城->平台币: the platform coin goods, paged; exchanging one asks in the exchange dialog.
 */
public class ExchangeCoinFragment extends ExchangeListFragment<ScoreGoodsBean> {

    public ExchangeCoinFragment() {
        super("score/goodsList", "暂没有可兑换的平台币", ScoreGoodsBean.class);
    }

    public static ExchangeCoinFragment newInstance() {
        return new ExchangeCoinFragment();
    }

    @Override
    ItemViewProvider<ScoreGoodsBean, ?> provider() {
        // The listener is set here because ScoreGoodsBeanProvider ignores taps until one is
        // assigned.
        ScoreGoodsBeanProvider provider = new ScoreGoodsBeanProvider();
        provider.setOnExchangeListener(this::exchange);
        return provider;
    }

    @Override
    void showExchangeDialog(ScoreGoodsBean goods) {
        ExchangeCoinDialogUtil.Companion.getInstance()
                .showExchangeDialog(mContext, goods.getPrice(), goods.getPtbPrice(), goods.getId());
    }
}
