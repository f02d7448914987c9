/*
 * Screen that lets the user enter an amount, or copy the full displayed balance, and post it to a
 * transfer endpoint. The balance comes from the launching intent's "amount" extra. Clicks arrive
 * through onClick, and confirm rejects empty input before submitTransfer parses the text,
 * serializes it to JSON and posts it. On success an event goes out on the default EventBus and the
 * activity finishes.
 */
package com.quasanex.app.huov7.shop.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.TransfromEnent;
import com.quasanex.app.huov7.shop.model.AccountAmountBean;
import com.quasanex.app.huov7.shop.model.AmountTransferBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;

public class TransformActivity extends ImmerseActivity {
    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_all_transform)
    TextView tv_all_transform;
    @BindView(com.jisheng.yxq.R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * One handler serves all three bound views, and the binding delivers clicks to it through
     * debouncing listeners.
     */
    @OnClick({com.jisheng.yxq.R.id.iv_titleLeft,R.id.tv_all_transform,com.jisheng.yxq.R.id.tv_confirm})
    public void onClick (View v) {
        switch (v.getId()) {
            case com.jisheng.yxq.R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_all_transform:
                // Copies whatever tv_count shows, either the intent's amount or the default 0.00,
                // into the input and moves the cursor to its end.
                String all = tv_count.getText().toString().trim();
                et_number.setText(all);
                et_number.setSelection(all.length());
                break;
            case com.jisheng.yxq.R.id.tv_confirm:
                // Only emptiness after trimming is checked here; text that is not a number is
                // caught later when submitTransfer parses it.
                if(TextUtils.isEmpty(et_number.getText().toString().trim())){
                    T.show(context,"请输入转换金额");
                }else{
                    submitTransfer();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transform);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since it writes to bound views.
        showInitialAmount();


    }

    private void showInitialAmount() {
        tv_titleName.setText("转换平台币");
        String amount = getIntent().getStringExtra("amount");
        // A missing or empty extra shows 0.00 rather than leaving the count blank.
        if(TextUtils.isEmpty(amount)){
            tv_count.setText("0.00");
        }else{
            tv_count.setText(amount);
        }
    }

    private void submitTransfer() {
        String amountStr = et_number.getText().toString().trim();
        AmountTransferBean amountTransferBean = new AmountTransferBean();
        float amount;
        try {
            // Float.valueOf accepts forms such as "12.5" or "1e2". Anything it rejects shows the
            // same prompt as empty input, and no request is sent.
            amount = Float.valueOf(amountStr);
        } catch (NumberFormatException e) {
            T.show(context,"请输入转换金额");
            return;
        }
        amountTransferBean.setAmount(amount);
        // The callback takes its auth key from this same builder, so the params and the callback
        // must come from one HttpParamsBuild instance.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(amountTransferBean));
        HttpCallbackDecode<AccountAmountBean> callback = new HttpCallbackDecode<AccountAmountBean>(context,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AccountAmountBean accountAmountBean) {
                T.show(TransformActivity.this.context,"转换成功");
                TransfromEnent transfromEnent = new TransfromEnent();
                // Posted before finish, so subscribers on the default bus hear of the transfer
                // before this screen closes.
                EventBus.getDefault().post(transfromEnent);
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(TransformActivity.this.tag, code + " " + msg);
                T.show(TransformActivity.this.context, "转换失败");
            }

            @Override
            public void onDataSuccess(AccountAmountBean accountAmountBean, String subcode, String submsg) {
                super.onDataSuccess(accountAmountBean, subcode, submsg);
                T.show(TransformActivity.this.context, "转换成功");
            }
        };
        // Toasts stay enabled, and a non-cancelable loading indicator is shown while the request
        // is pending.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        // Sent as a POST, with the result handled by the callback above.
        RxVolley.post(AppApi.buildUrl("deal/account/transferPtb"), httpParamsBuild.getHttpParams(), callback);
    }
}
