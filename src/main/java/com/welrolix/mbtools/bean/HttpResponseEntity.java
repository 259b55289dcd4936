/*
 * Immutable reply body holding a code, a message and optional data, all set once through the
 * private constructor. Callers build it only with the static factories. The success factories take
 * their code from ResponseCode.SUCCESS, and createBySuccessData also uses its description as the
 * message. The error factory takes any code and message and leaves data null.
 */
package com.welrolix.mbtools.bean;

/**
 * The JSON body of the wx and management calls: code, message and data.
 */
public class HttpResponseEntity {

    private final String code;
    private final String message;
    private final Object data;

    private HttpResponseEntity(String code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static HttpResponseEntity createBySuccessData(Object data) {
        return createBySuccessDataAndMessage(data, ResponseCode.SUCCESS.getDesc());
    }

    public static HttpResponseEntity createBySuccessDataAndMessage(Object data, String message) {
        return new HttpResponseEntity(ResponseCode.SUCCESS.getCode(), message, data);
    }

    public static HttpResponseEntity createByErrorCodeMessage(String code, String message) {
        return new HttpResponseEntity(code, message, null);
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
