/*
 * Read-only view of a failure: its cause, request, response, message and format arguments.
 */
package unnamed;

public interface ErrorHolder {

    Throwable getCause();

    RequestInfo getRequest();

    NameNode getResponse();

    String getMessage();

    Object[] getArgs();
}
