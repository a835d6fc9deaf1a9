/*
 * An error built from a code and a message, passing 0 and null for the base's other arguments.
 */
package unnamed;

public class ErrorDetail extends ErrorBase {
	public ErrorDetail(String code, Object message) {
		super(0, code, message, null);
	}
}
