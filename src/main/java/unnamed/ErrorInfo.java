/*
 * Holds the request, arguments, message, cause and connection of a failure in public fields and
 * exposes them through the ErrorHolder getters. Callers assign the fields directly.
 */
package unnamed;

/**
 * 错误异常信息
 */
public class ErrorInfo implements ErrorHolder
{
    public RequestInfo request;
    public Object[] args;
    public String message;
    public Throwable cause;
    public NameNode connection;
    public DelegatingLogger logger;

    @Override
    public RequestInfo getRequest()
    {
        return request;
    }

    @Override
    public Object[] getArgs()
    {
        return args;
    }

    @Override
    public String getMessage()
    {
        return message;
    }

    @Override
    public Throwable getCause()
    {
        return cause;
    }

    /**
     * The response getter returns the connection field.
     */
    @Override
    public NameNode getResponse()
    {
        return connection;
    }
}
