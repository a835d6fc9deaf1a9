/*
 * Adapts ApiResult to responses whose text arrives in a message field; getMsg and setMsg both go
 * through that one field.
 */
package com.galvonor.screenrecorder.http;

import unnamed.ApiResult;

public class QApiResult<T> extends ApiResult<T> {
    private String message;

    public String getMessage() {
        return message;
    }

    @Override
    public String getMsg() {
        return getMessage();
    }

    @Override
    public boolean isOk() {
        // Success means code 600 only; any other code, 200 included, counts as failure.
        return getCode() == 600;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setMsg(String msg) {
        this.message = msg;
    }
}
