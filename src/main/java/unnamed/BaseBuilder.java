/*
 * Self-typed builder base whose clone and copy both use Object.clone, a shallow field copy. copy
 * returns the concrete CHILD type, and a CloneNotSupportedException is rethrown as a
 * RuntimeException.
 */
package unnamed;

public abstract class BaseBuilder<CHILD extends BaseBuilder<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {

  @Override
  public Object clone() throws CloneNotSupportedException {
    try {
      return (BaseBuilder<?, ?>) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  public final CHILD copy() {
    try {
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }
}
