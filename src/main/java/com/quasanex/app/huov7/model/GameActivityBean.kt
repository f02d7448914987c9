/*
 * Holds one activity's fields; each value has a default, with validType starting at 2 rather than
 * 0.
 */
package com.quasanex.app.huov7.model

data class GameActivityBean(
    var id: Int = 0,
    var name: String = "",
    var startTime: Long = 0,
    var validType: Int = 2,
    var isTransferGame: Int = 0
)
