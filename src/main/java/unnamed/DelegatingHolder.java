/*
 * Returns its LoggerContext as the delegate; the public field may be reassigned after
 * construction.
 */
package unnamed;

public class DelegatingHolder implements Delegating {
   public LoggerContext delegate;

   public DelegatingHolder(LoggerContext delegate) {
      this.delegate = delegate;
   }

   @Override
   public LoggerContext getDelegate() {
      return this.delegate;
   }
}
