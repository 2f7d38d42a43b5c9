/*
 * Gives every inter-service response one shape: an int code, a message and typed data. success
 * sets code 200 and message "success", while error and fail set the given code and message and
 * leave data null. ExampleApplication reads only getData, so a failed call looks the same to it as
 * a successful call with no data.
 */
package com.weldanex.common.result;

import java.io.Serializable;

/**
 * 服务间统一响应体
 *
 * @param <T> 业务数据类型
 */
public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 成功码 */
    public static final int SUCCESS_CODE = 200;

    /** 响应码 */
    private int code;

    /** 响应消息 */
    private String message;

    /** 业务数据 */
    private T data;

    /**
     * Builds code 200, message "success" and data null.
     */
    public static <T> Result<T> success() {
        return success(null);
    }

    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.setCode(SUCCESS_CODE);
        result.setMessage("success");
        result.setData(data);
        return result;
    }

    /**
     * data is left null. For example, error(404, "missing") gives code 404, message "missing" and
     * no data.
     */
    public static <T> Result<T> error(int code, String message) {
        Result<T> result = new Result<>();
        result.setCode(code);
        result.setMessage(message);
        return result;
    }

    public static <T> Result<T> error(ErrorCode errorCode, String message) {
        return error(errorCode.getCode(), message);
    }

    /**
     * Same as error(ErrorCode, String). For example, fail(SERVICE_DOWN, "down") gives code 50001,
     * message "down" and data null.
     */
    public static <T> Result<T> fail(ErrorCode errorCode, String message) {
        return error(errorCode, message);
    }

    /**
     * code is a primitive int, so a Result built with the no-arg constructor and never set has
     * code 0, not SUCCESS_CODE.
     */
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
