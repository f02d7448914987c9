package com.quasanex.app.huov7.model;

import com.game.sdk.domain.NotProguard;

import java.util.List;

/**
 * The answer of bootScreenImage/list: the launch ad images. The field name data must match the
 * JSON key.
 */
@NotProguard
public class LaunchAdImageNet extends BaseModel {
    /**
     * Public, so it is read without a getter; it may be null.
     */
    public List<LaunchImageBean> data;
}
