/*
 * Walks from the account page to the delivery address screen, with a saved token and stubbed
 * answers for user info, address and save. It waits for the username, taps the delivery row, and
 * checks the edit title and the prefilled recipient. It then changes only the mobile number and
 * submits. The save request must carry the new mobile, the unchanged address and the address id 5
 * from user info, and the screen must finish with a success toast.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The delivery address, opened from the account page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeliveryAddressActivityTest extends ScreenTestSupport {


    @Test
    public void theAccountPageEditsItsDeliveryAddress() throws Exception {
        // The addressId 5 in the user-info stub is the id the save request is later checked to
        // carry. The address stub repeats it.
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/info", "{\"username\":\"player01\",\"addressId\":5}");
        api.put("api/v7/user/address/receivingAddress",
                "{\"consignee\":\"Li\",\"mobile\":\"13700000003\",\"address\":\"Road 1\",\"addressId\":5}");
        api.put("api/v7/user/address/saveOrUpdateAddress", "{\"status\":1}");
        AccountManageActivity account = open(AccountManageActivity.class, AccountManageActivity::start);
        TextView name = account.findViewById(R.id.tv_account);
        waitFor(() -> "player01".contentEquals(name.getText()), 15000);

        tap(account.findViewById(R.id.ll_delivery_address));
        // openStarted picks up the activity that the tap on the account page started, instead of
        // launching a new one.
        DeliveryAddressActivity address = openStarted(account, DeliveryAddressActivity.class);
        assertEquals("修改收货地址", address.tv_titleName.getText().toString());
        waitFor(() -> address.et_mobile.getText().length() > 0, 15000);
        assertEquals("Li", address.et_recipient_name.getText().toString());

        address.et_mobile.setText("13900000009");
        tap(address.btn_submit);
        waitFor(address::isFinishing, 15000);
        assertEquals("13900000009", sent("api/v7/user/address/saveOrUpdateAddress").param("mobile"));
        assertEquals("Road 1", sent("api/v7/user/address/saveOrUpdateAddress").param("address"));
        assertEquals("5", sent("api/v7/user/address/saveOrUpdateAddress").param("addressId"));
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
    }
}
