/*
 * Generic subclass that hands its RxConfig to NonNullSourceBase and adds nothing else.
 */
package unnamed;

public final class PassThroughTransformer<T> extends NonNullSourceBase {
   public PassThroughTransformer(RxConfig xRef) {
      super(xRef);
   }
}
