/*
 * Single-method callback that is handed a BackHandleFragment through handleBack.
 */
package unnamed;

import com.galvonor.libbase.BackHandleFragment;

public interface BackHandleCallback {
    void handleBack(BackHandleFragment backHandleFragment);
}
