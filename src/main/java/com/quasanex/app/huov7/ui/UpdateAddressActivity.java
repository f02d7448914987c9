/*
 * Fetches the stored recipient address when the screen opens and fills the three fields with it,
 * then on submit checks the fields and posts them, with the id from the fetch, to save or update.
 * load and save share addressId: a fetch that returns nothing leaves it at 0. A save the server
 * accepts with status 1 closes the screen; otherwise a message is shown and the entries stay.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AddOrUpdateAddressRequestBean;
import com.quasanex.app.huov7.model.AddressBean;
import com.quasanex.app.huov7.model.OptStatusBean;

/** Changes the recipient and address that prizes are sent to: shows the stored one and saves the edit. */
public class UpdateAddressActivity extends ImmerseActivity {
    private EditText etName;
    private EditText etMobile;
    private EditText etAddress;
    /** The stored address's id; 0 while there is none, so saving adds one. */
    private long addressId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdateAddressActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        ((TextView) findViewById(R.id.tv_titleName)).setText("收件人地址");
        etName = findViewById(R.id.et_recipient_name);
        etMobile = findViewById(R.id.et_mobile);
        etAddress = findViewById(R.id.et_delivery_address);
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // The fetch starts last, after the fields are found, since its callback writes into them.
        load();
    }

    private void load() {
        // The body carries nothing beyond a BaseRequestBean as JSON; the callback is given the
        // auth key of this same build.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<AddressBean> callback = new HttpCallbackDecode<AddressBean>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(AddressBean data) {
                // A null result leaves the fields blank and addressId at 0, so a later save adds a
                // new address.
                if (data != null) {
                    addressId = data.getAddressId();
                    etName.setText(data.getConsignee());
                    etMobile.setText(data.getMobile());
                    etAddress.setText(data.getAddress());
                }
            }
        };
        // No stored address is no error worth a toast.
        callback.setShowTs(false);
        // With no loading view the fields can be typed into while the fetch runs; a late non-null
        // reply then overwrites what was typed.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/address/receivingAddress"), build.getHttpParams(), callback);
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Name and address only need to be non-empty after trimming; the phone is checked on its
        // own below.
        if (name.isEmpty() || address.isEmpty()) {
            T.show(mContext, "请输入收件人和地址");
            return;
        }
        // matches() needs the whole string to fit: "1" then exactly ten digits, eleven in all; a
        // ten-digit entry, or one with a space or dash inside, is refused.
        if (!mobile.matches("1\\d{10}")) {
            T.show(mContext, "请输入正确的手机号");
            return;
        }
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(
                new AddOrUpdateAddressRequestBean(mobile, name, address, addressId)));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Only status 1 counts as saved; a null body or any other status shows the
                // server's content when present, else the fixed failure text.
                if (data != null && data.getStatus() == 1) {
                    T.show(mContext, "保存成功");
                    finish();
                } else {
                    T.show(mContext, data != null && data.getContent() != null ? data.getContent() : "保存失败");
                }
            }
        };
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("user/address/saveOrUpdateAddress"), build.getHttpParams(), callback);
    }
}
