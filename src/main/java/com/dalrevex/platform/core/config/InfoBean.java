/*
 * Read-only holder of a result code and request id; it has no setters.
 */
package com.dalrevex.platform.core.config;

/**
 * 只关心结果码的接口返回
 */
public class InfoBean {

    private int code;
    private String requestId;

    public int getCode() {
        return code;
    }

    public String getRequestId() {
        return requestId;
    }
}
