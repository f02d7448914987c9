package com.quasanex.app.huov7.constant;

/**
 * Results of the message requests (mark read, delete), posted on the EventBus to the message
 * screens: MSG_* for the interactive messages, SYS_MSG_* for the system messages.
 */
public enum AppMsgStatusEnum {
    /**
     * Success and fail come in pairs per request. The SYS_ values belong to the system messages
     * only.
     */
    MSG_READED_SUCCESS,
    MSG_READED_FAIL,
    MSG_DELETE_SUCCESS,
    MSG_DELETE_FAIL,
    SYS_MSG_READED_SUCCESS,
    SYS_MSG_READED_FAIL,
    SYS_MSG_DELETE_SUCCESS,
    SYS_MSG_DELETE_FAIL
}
