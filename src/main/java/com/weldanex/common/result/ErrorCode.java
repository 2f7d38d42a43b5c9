/*
 * Defines the non-success codes used by Result's factory methods, each enum constant carrying its
 * int code.
 */
package com.weldanex.common.result;

/**
 * 通用错误码
 */
public enum ErrorCode {

    /** 下游服务不可用（熔断降级） */
    SERVICE_DOWN(50001);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    /**
     * Result.error(ErrorCode, String) passes this int straight into the response code.
     */
    public int getCode() {
        return code;
    }
}
