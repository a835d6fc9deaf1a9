package unnamed;

/**
 * An unchecked exception that wraps another exception or carries a message.
 */
public class UncheckedException extends RuntimeException {
	/**
	 * Serial version UID for this Class, which is Serializable.
	 */
    private static final long serialVersionUID = -6760181416658938878L;
    
    /**
     * Keeps the checked exception as the cause so it can be thrown without a throws clause.
     */
    public UncheckedException(Exception e){
        super(e);
    }
    public UncheckedException(String detailMessage) {
        super(detailMessage);
    }
}
