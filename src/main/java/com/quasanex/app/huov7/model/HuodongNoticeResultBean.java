/*
 * Extends BaseModel and holds the activity notice answer in data.
 */
package com.quasanex.app.huov7.model;

/** The answer of activity/placeholderActivity. */
public class HuodongNoticeResultBean extends BaseModel {
    private HuodongNoticeBean data;

    public HuodongNoticeBean getData() {
        return data;
    }
}
