/*
 * Loads the VIP customer service link, taken from the VIP centre's companion, into a WebView with
 * JavaScript on, and labels the page by whether a link exists.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.quasanex.app.huov7.databinding.FragmentHonorVipExclusiveServiceBinding;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.welvivex.fragment.BaseFragment;

/**
 * 荣耀vip->专属客服: the VIP customer service page (the link the VIP centre's answer gave).
 */
public class HonorVipExclusiveServiceFragment extends BaseFragment {

    public static HonorVipExclusiveServiceFragment newInstance() {
        return new HonorVipExclusiveServiceFragment();
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        FragmentHonorVipExclusiveServiceBinding binding =
                FragmentHonorVipExclusiveServiceBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        String link = HonorVipCenterActivity.Companion.getVipCustomerServiceLink();
        // A null or empty link shows the not-yet-open text and leaves the WebView blank.
        binding.service.setText(TextUtils.isEmpty(link) ? "专属客服暂未开放" : "荣誉会员专属客服");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of in another app.
        binding.webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(link)) {
            binding.webView.loadUrl(link);
        }
    }
}
