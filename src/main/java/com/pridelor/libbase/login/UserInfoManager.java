/*
 * Keeps the signed-in user's profile, login state and VIP flag as separate key-value entries in an
 * MMKV store, reached through a process-wide singleton. Each getter and setter reopens the store
 * through getStorage and reads or writes one key, so values persist across restarts and are shared
 * by all callers. saveUserInfo and clearUserInfo write groups of keys together. toUserInfoBean
 * copies a subset of them into a UserInfoBean.
 */
package com.pridelor.libbase.login;

import com.pridelor.libbase.login.http.entity.bean.UserInfoBean;
import com.tencent.mmkv.MMKV;

public class UserInfoManager {
    public static String KEY_USER_NAME = "userName";
    public static String KEY_IS_LOGIN = "isLogin";
    public static final String KEY_IS_ORDER_PAY = "IS_ORDER_PAY";
    public static String KEY_LOGIN_TYPE = "loginType";
    public static String KEY_GENDER = "gender";
    public static String KEY_ICON_URL = "iconUrl";
    public static String KEY_OPENID = "openid";
    public static String KEY_UNIONID = "unionid";
    public static String KEY_USER_PHONE = "userPhone";
    public static String KEY_VIP_STATUS = "vipStatus";

    private UserInfoManager() {
    }

    /**
     * The holder class delays creating the single instance until getInstance first loads it, and
     * Java's class initialisation makes that thread-safe.
     */
    public static class InstanceHolder {
        public static final UserInfoManager INSTANCE = new UserInfoManager();

        public static UserInfoManager getInstance() {
            return INSTANCE;
        }
    }

    public static UserInfoManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public final MMKV getStorage() {
        // Opened in single-process mode with a fixed crypt key on every call. Every accessor goes
        // through here, so changing the mode or key changes which data all of them see.
        return MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY");
    }

    public void clearUserInfo() {

        // Overwrites each field with an empty string or false instead of removing the key, so
        // string getters return empty values afterwards; the order-pay flag is left untouched.
        setUserName("");
        setIconUrl("");
        setGender("");
        setOpenId("");
        setUnionId("");
        setLogin(false);
        setLoginType("");
        setVipStatus(false);
        setUserPhone("");
    }

    public void setUserName(String userName) {
        getStorage().encode(KEY_USER_NAME, userName);
    }

    public String getUserName() {

        return getStorage().decodeString(KEY_USER_NAME);
    }

    public void setIconUrl(String iconUrl) {
        getStorage().encode(KEY_ICON_URL, iconUrl);
    }

    public String getIconUrl() {

        return getStorage().decodeString(KEY_ICON_URL);
    }

    public void setGender(String gender) {
        getStorage().encode(KEY_GENDER, gender);
    }

    public String getGender() {

        return getStorage().decodeString(KEY_GENDER);
    }

    public void setLogin(boolean isLogin) {
        getStorage().encode(KEY_IS_LOGIN, isLogin);
    }

    public boolean isLogin() {

        // Defaults to false when the key has never been written.
        return getStorage().decodeBool(KEY_IS_LOGIN, false);

    }

    public void setLoginType(String loginType) {
        getStorage().encode(KEY_LOGIN_TYPE, loginType);
    }

    public String getLoginType() {

        return getStorage().decodeString(KEY_LOGIN_TYPE);
    }

    public void setOpenId(String openid) {
        getStorage().encode(KEY_OPENID, openid);
    }

    public String getOpenId() {

        return getStorage().decodeString(KEY_OPENID);
    }

    public void setUnionId(String unionid) {
        getStorage().encode(KEY_UNIONID, unionid);
    }

    public String getUnionId() {

        return getStorage().decodeString(KEY_UNIONID);
    }

    public void setUserPhone(String phone) {
        getStorage().encode(KEY_USER_PHONE, phone);
    }


    public String getUserPhone() {

        return getStorage().decodeString(KEY_USER_PHONE);
    }

    public void setVipStatus(boolean vipStatus) {

        getStorage().encode(KEY_VIP_STATUS, vipStatus);

    }


    public boolean isVip() {

        // Reads through the SharedPreferences-style getBoolean instead of decodeBool, defaulting
        // to false.
        return getStorage().getBoolean(KEY_VIP_STATUS, false);

    }

    /**
     * Marks the user as signed in along with the profile fields; login type, phone and VIP status
     * keep their stored values.
     */
    public void saveUserInfo(String userName, String iconUrl, String gender, String openId, String unionId) {
        setUserName(userName);
        setIconUrl(iconUrl);
        setGender(gender);
        setOpenId(openId);
        setUnionId(unionId);
        setLogin(true);
    }

    public UserInfoBean toUserInfoBean() {
        // Gender, openid and unionid are not copied into the bean.
        UserInfoBean bean = new UserInfoBean();
        bean.setLoginType(getLoginType());
        bean.setLogin(isLogin());
        bean.setUserName(getUserName());
        bean.setIconUrl(getIconUrl());
        bean.setPhone(getUserPhone());
        bean.setVip(isVip());
        return bean;
    }

    public boolean isOrderPay() {
        // Defaults to false when the key is absent; no setter in this class writes it.
        return getStorage().decodeBool(KEY_IS_ORDER_PAY, false);
    }
}
