/*
 * Throwable subclass that wraps another throwable as its cause, so callers must declare or catch
 * it.
 */
package com.pridelor.libbase.exception;

import androidx.annotation.Nullable;

public class InstallComponentException extends Throwable {

    public InstallComponentException(@Nullable Throwable cause) {
        super(cause);
    }
}
