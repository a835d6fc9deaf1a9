package com.pridelor.libbase.login.http;

/**
 * 登录HTTP接口配置
 */
public class HttpConfig {
    // 获取验证码
    public static final String SEND_VERIFICATION_CODE = "/user/sendCod";
    // 绑定手机
    public static final String BIND_PHONE = "/user/bindPhone";
    // 绑定uuid
    public static final String BIND_UUID_AND_UNIONID = "/user/bindUuid";
    // 登出
    public static final String LOGOUT_ACCOUNT = "/user/logout";
    // 拉取用户信息
    public static final String GET_USER_INFO = "/user/userInfo";
    // 检查登录
    public static final String CHECK_LOGIN_VALID = "/user/checkBind";
}
