package com.game.sdk.http;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.http.AppApi;
import com.welvivex.security.HttpEncrypt;

import java.util.Map;
import java.util.UUID;

/**
 * The parameters of one API request: the common ones of AppApi.createParams (app, client, channel,
 * app version, timestamp, device and the user token when logged in), then each field of the
 * request bean's JSON (a bean's value wins over a common one of the same name), then "sign" over
 * all of them (HttpEncrypt, with the client key) in place of createParams' own.
 */
public class HttpParamsBuild {
    /**
     * createParams' own "sign" is overwritten below, once the bean's fields are in.
     */
    private final HttpParams httpParams = AppApi.createParams("");
    /**
     * 16 hex characters: the dashes of a random UUID are removed and the first 16 of its 32 digits
     * are kept.
     */
    private final String authkey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

    public HttpParamsBuild(String json) {
        // A null json or a non-object (array, primitive) adds no fields, and the sign is still
        // computed. Text that is not JSON makes parseString throw.
        JsonElement bean = json == null ? null : JsonParser.parseString(json);
        if (bean != null && bean.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) bean).entrySet()) {
                JsonElement v = e.getValue();
                // Null fields are left out, so a common parameter of the same name keeps its
                // value.
                if (!v.isJsonNull()) {
                    // Strings and numbers go as their text, objects and arrays as their JSON, e.g.
                    // [1,2].
                    httpParams.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        // This comes last so the sign covers every field; a field put in after it would go
        // unsigned.
        httpParams.put("sign", HttpEncrypt.sign(httpParams, SdkConstant.HS_CLIENTKEY));
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }

    /**
     * The key of this request, handed to its HttpCallbackDecode. Answers come as plain JSON here,
     * so nothing is enciphered or deciphered with it.
     */
    public String getAuthkey() {
        return authkey;
    }
}
