/*
 * Reports whether privacy consent has already been given, and treats any failure to read AppConfig
 * as not agreed.
 */
package com.pridelor.libbase.utils;

import unnamed.AppConfig;

public class PrivacyCheckUtil {

    /**
     * @return false if the consent check fails
     */
    public static boolean isAgreePrivacy() {
        boolean needsPrivacyConsent = true;

        try {
            needsPrivacyConsent = AppConfig.getInstance().needsPrivacyConsent();
        } catch (Throwable e) {
            return false;
        }

        return !needsPrivacyConsent;
    }
}
