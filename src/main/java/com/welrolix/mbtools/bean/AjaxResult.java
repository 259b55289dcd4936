package com.welrolix.mbtools.bean;

import java.util.HashMap;

/**
 * The JSON map answered to the management pages' ajax calls; code 0 is success.
 */
public class AjaxResult extends HashMap<String, Object> {

    public static AjaxResult error(String msg) {
        AjaxResult json = new AjaxResult();
        json.put("msg", msg);
        json.put("code", 1);
        return json;
    }
}
