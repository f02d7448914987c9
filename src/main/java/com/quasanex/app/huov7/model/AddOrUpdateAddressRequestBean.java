package com.quasanex.app.huov7.model;

/**
 * Body of user/address/saveOrUpdateAddress; addressId 0 adds a new address, another id updates
 * that one.
 */
public class AddOrUpdateAddressRequestBean {
    private String mobile;
    private String consignee;
    private String address;
    /**
     * 0 adds a new address. Pass AddressBean.getAddressId() to update that address instead of
     * adding another.
     */
    private long addressId;

    public AddOrUpdateAddressRequestBean(String mobile, String consignee, String address,
            long addressId) {
        this.mobile = mobile;
        this.consignee = consignee;
        this.address = address;
        this.addressId = addressId;
    }
}
