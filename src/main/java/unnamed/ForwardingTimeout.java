/*
 * Wraps another timeout and passes every query and setting call straight to it, so this object
 * keeps no deadline or timeout state of its own.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A Timeout that forwards all calls to another Timeout.
 */
public class ForwardingTimeout extends Timeout {
  public Timeout delegate;

  public ForwardingTimeout(Timeout delegate) {
    // The delegate must be non-null because every method dereferences it.
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }

  @Override public boolean hasDeadline() {
    return delegate.hasDeadline();
  }

  @Override public long deadlineNanoTime() {
    return delegate.deadlineNanoTime();
  }

  /**
   * Returns the delegate's result rather than this wrapper, so calls chained on the returned value
   * go to whatever the delegate returned.
   */
  @Override public Timeout deadline(long deadlineNanoTime) {
    return delegate.deadline(deadlineNanoTime);
  }

  @Override public Timeout clearDeadline() {
    return delegate.clearDeadline();
  }

  @Override public Timeout timeout(long timeout, TimeUnit unit) {
    return delegate.timeout(timeout, unit);
  }

  @Override public Timeout clearTimeout() {
    return delegate.clearTimeout();
  }

  @Override public void throwIfReached() throws IOException {
    delegate.throwIfReached();
  }
}
