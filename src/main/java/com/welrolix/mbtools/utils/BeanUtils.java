package com.welrolix.mbtools.utils;

public class BeanUtils {

    /**
     * Copies every property of src onto dest, nulls included.
     */
    public static void copyBeanProp(Object dest, Object src) {
        org.springframework.beans.BeanUtils.copyProperties(src, dest);
    }
}
