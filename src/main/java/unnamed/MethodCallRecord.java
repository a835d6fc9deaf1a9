package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Stores a method and its arguments as fields so that they can be printed with
 * {@link #toString()}.
 */
public final class MethodCallRecord {
  /** The called method. */
  public final Method method;
  /** The list of arguments, as an unmodifiable view. */
  public final List<?> args;

  /**
   * Only a view is kept, so later changes to the caller's list still show here. A null list
   * throws.
   */
  public MethodCallRecord(Method method, List<?> args) {
    this.method = method;
    this.args = Collections.unmodifiableList(args);
  }

  @Override
  public String toString() {
    // Prints as "com.example.Foo.bar() [1, 2]", with the arguments in List order.
    return String.format("%s.%s() %s",
        method.getDeclaringClass().getName(), method.getName(), args);
  }
}
