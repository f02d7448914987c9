/*
 * Holds one notice entry's fields; each field has a zero or empty default, so it can be built with
 * no arguments.
 */
package com.quasanex.app.huov7.model

data class DialogHuodongNoticeBean(
    var id: Int = 0,
    var name: String = "",
    var type: Int = 0,
    var image: String = "",
    var login_require: Int = 0,
    var target_url_type: String = "",
    var target_url: String = ""
)
