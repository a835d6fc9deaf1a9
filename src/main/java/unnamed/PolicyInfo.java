/*
 * Plain Serializable data with public fields and matching getters. PolicyManager.isUpdateNeeded
 * compares privacyVersion with the version the user has read.
 */
package unnamed;

import java.io.Serializable;

/**
 * A privacy policy notice: its version, date, text and whether it asks for renewed consent.
 */
public class PolicyInfo implements Serializable {
    public int privacyVersion;
    public String updatedTime;
    public String updateDesc;
    public int renewPrivacy;

    public int getPrivacyVersion() {
        return privacyVersion;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public int getRenewPrivacy() {
        return renewPrivacy;
    }
}
