/*
 * Maps an exception message to user text by checking in order; the HTTP 401 test must come before
 * the general "HTTP " prefix test.
 */
package com.evlavik.business.utils;

/**
 * Turns a failed request's exception message into text for the merchant.
 */
public class ErrorHandler {

    /**
     * For example, "HTTP 500 Internal" gives the server text; a message that matches none of the
     * checks is returned unchanged.
     */
    public static String getMessage(String throwableMessage) {
        if (throwableMessage == null) {
            return "网络异常，请稍后重试";
        }
        if (throwableMessage.startsWith("HTTP 401")) {
            return "登录已过期，请重新登录";
        }
        if (throwableMessage.startsWith("HTTP ")) {
            return "服务器异常，请稍后重试";
        }
        if (throwableMessage.contains("timeout") || throwableMessage.contains("Failed to connect")
                || throwableMessage.contains("Unable to resolve host")) {
            return "网络连接失败，请检查网络";
        }
        return throwableMessage;
    }
}
