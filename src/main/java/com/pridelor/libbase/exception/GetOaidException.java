/*
 * Throwable subclass that carries only a message, for failures reported as a GetOaid error;
 * callers must declare or catch it.
 */
package com.pridelor.libbase.exception;

import androidx.annotation.Nullable;

public class GetOaidException extends Throwable {
    public GetOaidException(@Nullable String msg) {
        super(msg);
    }
}
