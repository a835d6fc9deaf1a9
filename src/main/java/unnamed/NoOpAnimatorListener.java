/*
 * Animator listener that keeps every callback of AnimatorListenerAdapter as the inherited empty
 * method.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public class NoOpAnimatorListener extends AnimatorListenerAdapter {
}
