/*
 * Declares a prepare step and an isReady query that implementers must both supply.
 */
package unnamed;

public interface Pausable {
  void prepare();

  boolean isReady();
}
