/*
 * Result type whose isOk accepts only code 0x258 (600); getMsg and setMsg read and write the same
 * message field as getMessage and setMessage.
 */
package qcom.common;

import unnamed.ApiResult;

public class QApiResult<T> extends ApiResult<T> {

    public String message;

    public String getMessage() {
        return message;
    }

    @Override
    public boolean isOk() {
        return (getCode() == 0x258);
    }

    public void setMessage(String msg) {
        message = msg;
    }

    @Override
    public String getMsg() {
        return getMessage();
    }

    @Override
    public void setMsg(String msg) {
        message = msg;
    }
}
