/*
 * Extends BaseModel with a single data field that has no default, so it must be passed in.
 */
package com.quasanex.app.huov7.model

data class IsOpenNewUserWelfareResultBean(
    var data: IsOpenNewUserWelfareResultData
) : BaseModel()
