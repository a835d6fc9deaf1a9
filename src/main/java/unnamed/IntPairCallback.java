/*
 * Callback taking a start and a length as two ints.
 */
package unnamed;

public interface IntPairCallback {
	void onOffsetChanged(int start, int length);
}
