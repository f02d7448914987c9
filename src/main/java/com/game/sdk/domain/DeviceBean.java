package com.game.sdk.domain;

/** The device info sent with every request (the "device" parameter, as JSON). */
public class DeviceBean {
    /**
     * Field names are the JSON keys Gson writes; renaming one changes the request.
     */
    private String device_id;
    private String brand;
    private String model;
    private String os_version;

    public DeviceBean(String device_id, String brand, String model, String os_version) {
        this.device_id = device_id;
        this.brand = brand;
        this.model = model;
        this.os_version = os_version;
    }
}
