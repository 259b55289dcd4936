package com.welrolix.mbtools.bean;

/**
 * The JSON body of the wx and management calls: code, message and data.
 */
public class HttpResponseEntity {

    private String code;
    private String message;
    private Object data;

    public static HttpResponseEntity createBySuccessData(Object data) {
        return createBySuccessDataAndMessage(data, RespomseCode.SUCCESS.getDesc());
    }

    public static HttpResponseEntity createBySuccessDataAndMessage(Object data, String message) {
        HttpResponseEntity entity = createByErrorCodeMessage(RespomseCode.SUCCESS.getCode(), message);
        entity.data = data;
        return entity;
    }

    public static HttpResponseEntity createByErrorCodeMessage(String code, String message) {
        HttpResponseEntity entity = new HttpResponseEntity();
        entity.code = code;
        entity.message = message;
        return entity;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
