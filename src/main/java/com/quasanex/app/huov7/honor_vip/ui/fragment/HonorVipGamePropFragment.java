/*
 * Labels the prop application channel and loads the general customer service link from the VIP
 * centre's companion into a WebView with JavaScript on.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.quasanex.app.huov7.databinding.FragmentHonorVipGamePropBinding;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.welvivex.fragment.BaseFragment;

/**
 * 荣耀vip->游戏道具: game props are applied for through the platform's customer service, whose page
 * (the link the VIP centre's answer gave) is shown here.
 */
public class HonorVipGamePropFragment extends BaseFragment {

    public static HonorVipGamePropFragment newInstance() {
        return new HonorVipGamePropFragment();
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        FragmentHonorVipGamePropBinding binding = FragmentHonorVipGamePropBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // This is the general customer service link, not the VIP one that the exclusive service
        // page uses.
        String link = HonorVipCenterActivity.Companion.getCustomerServiceLink();
        // A null or empty link shows the channel as not open and loads nothing.
        binding.applyChannel.setText(TextUtils.isEmpty(link) ? "申请渠道暂未开放" : "申请渠道：联系客服");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps navigation inside this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(link)) {
            binding.webView.loadUrl(link);
        }
    }
}
