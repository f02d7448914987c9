package com.game.sdk.domain;

/**
 * The base of every API request body: the callers build one, turn it into JSON with Gson and hand
 * it to HttpParamsBuild. The common parameters (app, client, sign, token) are added there.
 */
public class BaseRequestBean {
}
