package com.welrolix.mbtools.utils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.springframework.util.StreamUtils;

public class HttpUtils {

    /**
     * GETs url?param and returns the body, or an empty string when the call fails.
     */
    public static String sendGet(String url, String param) {
        try (InputStream in = new URL(url + "?" + param).openStream()) {
            return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
