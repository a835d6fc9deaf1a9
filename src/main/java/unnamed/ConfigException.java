package unnamed;

public class ConfigException extends Exception
{
    /**
     * A fixed serialVersionUID keeps serialized instances compatible. Change it only when the
     * serialized form should break.
     */
    private static final long serialVersionUID = 1112493363728774021L;

    /**
     * Creates a new instance.
     * @param message detail message
     */
    public ConfigException(String message)
    {
        super(message);
    }

    /**
     * Creates a new instance.
     * @param message the detail message.
     * @param cause the underlying cause.
     */
    public ConfigException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
