/*
 * Holds one flag, isOpen, which stays false unless a value is supplied.
 */
package com.quasanex.app.huov7.model

data class IsOpenNewUserWelfareResultData(
    var isOpen: Boolean = false
)
