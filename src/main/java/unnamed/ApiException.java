/*
 * An ErrorBase whose first constructor argument is always 1, with an optional cause that is passed
 * as null when omitted.
 */
package unnamed;

public class ApiException extends ErrorBase {

    public ApiException(String code, Object errorBody) {
        super(1, code, errorBody, null);
    }

    public ApiException(String code, Object errorBody, Throwable throwable) {
        super(1, code, errorBody, throwable);
    }
}
