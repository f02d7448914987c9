package com.quasanex.app.huov7.vip.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.vip.adapter.VipIntroduceImgHolderView;
import com.welvivex.views.convenientbanner.ConvenientBanner;

import java.util.ArrayList;

/**
 * The VIP privileges, one page each (the privilege's picture and its text), in a dialog that
 * opens on the privilege tapped; the pages can be swiped through.
 */
public class VipPrivilegeIntroduceDialogUtil {
    private final Context context;

    public VipPrivilegeIntroduceDialogUtil(Context context) {
        this.context = context;
    }

    /**
     * @param point       the page to open on, an index into icons
     * @param icons       the privileges' pictures, in page order
     * @param valueAddTip the text of the recycle value page
     * @param costTip     the text of the cost relief page
     */
    public void show(int point, ArrayList<Integer> icons, String valueAddTip, String costTip) {
        ConvenientBanner<Object> banner = new ConvenientBanner<>(context);
        banner.setPages(() -> new VipIntroduceImgHolderView(valueAddTip, costTip, point), new ArrayList<Object>(icons));
        banner.setPageIndicator(new int[]{R.drawable.main_banner_default_indicator, R.drawable.main_banner_focus_indicator});
        // Moves point pages on from the banner's current page, without the slide animation.
        banner.getViewPager().setCurrentItem(banner.getViewPager().getCurrentItem() + point, false);

        Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        // 30 dp of margin on each side. On a 1080 px screen at density 3 this is 1080 - 180 = 900
        // px.
        int width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f);
        // A pager fills the height it is given: the dialog is as tall as its tallest page, with
        // the dots' row (8 dp dots, 10 dp margins) under it.
        int height = 0;
        // Each page is measured with a throwaway holder. With no icons the height stays 0, and
        // only the 28 dp row is left.
        for (int i = 0; i < icons.size(); i++) {
            VipIntroduceImgHolderView page = new VipIntroduceImgHolderView(valueAddTip, costTip, point);
            View view = page.createView(context);
            page.updateUI(context, i, icons.get(i));
            // The exact width makes the text wrap as it will on the real page, and the unbounded
            // height lets the page report its full size.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            height = Math.max(height, view.getMeasuredHeight());
        }
        // For example, a tallest page of 1200 px at density 3 gives 1200 + 84 = 1284 px.
        dialog.setContentView(banner, new ViewGroup.LayoutParams(width, height + BaseAppUtil.dpToPx(context, 28f)));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
