/*
 * Generic reply holder. T is the payload type, so one class serves every endpoint.
 */
package com.norvorix.vn.base;

/**
 * Envelope of every server answer: errorCode 0 means success, message explains anything else,
 * result holds the payload.
 */
public class BaseEntity<T> {
    /**
     * Defaults to 0 when the reply omits it, so a missing code reads as success.
     */
    private int errorCode;
    private String message;
    private T result;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
