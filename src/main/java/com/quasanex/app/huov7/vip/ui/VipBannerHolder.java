package com.quasanex.app.huov7.vip.ui;

import com.quasanex.app.huov7.vip.adapter.VipImageHolderView;

/**
 * One page of the VIP centre's activity banner: the activity's image, as any notice banner page.
 */
class VipBannerHolder extends VipImageHolderView {
}
