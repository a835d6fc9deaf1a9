/*
 * isCodeLogin reads no state and returns false on every call, so each caller takes its
 * phone-binding path.
 */
package com.pridelor.libbase.login;

/**
 * Whether the phone page signs in with a code rather than binding a phone. No sign-in service is
 * in this build, so it never does.
 */
public class LoginMode {
    public static boolean isCodeLogin() {
        return false;
    }
}
