package com.quasanex.app.huov7.model;

/** The delivery address of user/address/receivingAddress. */
public class AddressBean {
    /**
     * These values are read-only; changes go back through AddOrUpdateAddressRequestBean.
     */
    private String consignee;
    private String mobile;
    private String address;
    /** The address's id, which user/address/saveOrUpdateAddress takes to update it. */
    private long addressId;

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public long getAddressId() {
        return addressId;
    }
}
