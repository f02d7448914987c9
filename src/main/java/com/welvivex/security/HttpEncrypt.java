package com.welvivex.security;

import com.kymjs.rxvolley.client.HttpParams;

import java.util.Map;
import java.util.TreeMap;

/** Request signing. */
public class HttpEncrypt {

    /**
     * MD5 of the text parameters sorted by name, "k1=v1&k2=v2", followed by "&key=" and the
     * sign key. A "sign" parameter already present is left out.
     */
    public static String sign(HttpParams params, String signKey) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            // TreeMap sorts keys in String order, so {b=2, a=1} with key K signs "a=1&b=2&key=K".
            for (Map.Entry<String, String> e : new TreeMap<>(params.getTextParams()).entrySet()) {
                if (!"sign".equals(e.getKey())) {
                    sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
                }
            }
        }
        // With null or empty params, the signed text is just "key=" followed by signKey.
        return MD5.md5(sb.append("key=").append(signKey).toString());
    }
}
