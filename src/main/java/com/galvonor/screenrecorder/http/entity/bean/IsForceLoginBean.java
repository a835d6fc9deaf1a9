/*
 * Wraps one flag saying whether login is forced; the accessors name the property forceLogin while
 * the field is isForceLogin.
 */
package com.galvonor.screenrecorder.http.entity.bean;

public class IsForceLoginBean {

    private boolean isForceLogin;

    public boolean isForceLogin() {
        return isForceLogin;
    }

    public void setForceLogin(boolean forceLogin) {
        this.isForceLogin = forceLogin;
    }

    @Override
    public String toString() {
        return "IsForceLoginBean{" +
                "isForceLogin=" + isForceLogin +
                '}';
    }
}
