// Stand-in for rxvolley's HttpParams (com.kymjs.rxvolley, not served by any registry): the
// parameters of one request. Text values keep one value a key, in the order first put; files
// are kept in a list, so several files may share one name.
package com.kymjs.rxvolley.client;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    private final Map<String, String> textParams = new LinkedHashMap<>();
    private final List<Map.Entry<String, File>> fileParams = new ArrayList<>();

    /** A null value is left out. */
    public void put(String key, String value) {
        if (value != null) {
            textParams.put(key, value);
        }
    }

    public void put(String key, int value) {
        textParams.put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        fileParams.add(new AbstractMap.SimpleEntry<>(key, file));
    }

    /** The text values as a query string, "?k=v&k2=v2" (URL-encoded), or "" when there are none. */
    public StringBuilder getUrlParams() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : textParams.entrySet()) {
                sb.append(sb.length() == 0 ? '?' : '&')
                        .append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb;
    }

    public Map<String, String> getTextParams() {
        return textParams;
    }

    public List<Map.Entry<String, File>> getFileParams() {
        return fileParams;
    }
}
