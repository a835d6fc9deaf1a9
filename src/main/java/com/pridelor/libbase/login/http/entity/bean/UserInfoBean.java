/*
 * A plain data holder for the user-info page, filled field by field through its setters. Fields
 * are public, so a setter and a direct write have the same effect, and nothing is checked. Until a
 * setter runs, the two flags are false and the strings are null. Only phone has a getter, so the
 * other fields are read directly.
 */
package com.pridelor.libbase.login.http.entity.bean;

/**
 * The signed-in user as the user-info page shows it (UserInfoManager.toUserInfoBean).
 */
public class UserInfoBean {
    public String loginType;
    public boolean isLogin;
    public String userName;
    public String iconUrl;
    public String phone;
    public boolean isVip;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
