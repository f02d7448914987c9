package com.quasanex.app.huov7.task.ui.fragment;

import com.quasanex.app.huov7.task.model.BargainGiftBean;
import com.quasanex.app.huov7.task.provider.BargainGiftBeanProvider;
import com.quasanex.app.huov7.util.ExchangeBarGainDialogUtil;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 积分商城->超值礼品: the bargain gifts (VIP cards and the like), paged; exchanging one asks in the
 * exchange dialog. Same list layout as the platform coin page.
 */
public class ExchangeBargainGiftFragment extends ExchangeListFragment<BargainGiftBean> {

    /**
     * Passes the API path, the text shown when the list is empty, and the class each row is read
     * into.
     */
    public ExchangeBargainGiftFragment() {
        super("score/bargainGiftList", "暂没有可兑换的礼品", BargainGiftBean.class);
    }

    public static ExchangeBargainGiftFragment newInstance() {
        return new ExchangeBargainGiftFragment();
    }

    @Override
    ItemViewProvider<BargainGiftBean, ?> provider() {
        // Passes exchange rather than showExchangeDialog, so a logged-out user is sent to log in
        // first.
        return new BargainGiftBeanProvider(this::exchange);
    }

    @Override
    void showExchangeDialog(BargainGiftBean gift) {
        ExchangeBarGainDialogUtil.Companion.getInstance()
                .showExchangeDialog(mContext, gift.getScore(), gift.getContent(), gift.getId());
    }
}
