/*
 * Declares one no-argument callback method, beInjectedDebug, for implementers.
 */
package com.android.antidebug;

public interface IAntiDebugCallback {
    void beInjectedDebug();
}
