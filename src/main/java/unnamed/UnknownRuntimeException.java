/*
 * Unchecked exception with an optional message; neither constructor sets a cause.
 */
package unnamed;

public final class UnknownRuntimeException extends RuntimeException {
  private static final long serialVersionUID = 8517344746016032542L;

  public UnknownRuntimeException() { }
  public UnknownRuntimeException(String name) { super(name); }
}
