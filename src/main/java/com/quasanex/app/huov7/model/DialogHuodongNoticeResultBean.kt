/*
 * Pairs a code and message with a list of notice entries; data has no default and must always be
 * supplied.
 */
package com.quasanex.app.huov7.model

import java.util.ArrayList

data class DialogHuodongNoticeResultBean(
    var code: Int = 0,
    var msg: String = "",
    var data: ArrayList<DialogHuodongNoticeBean>
)
