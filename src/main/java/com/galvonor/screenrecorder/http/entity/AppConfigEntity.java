/*
 * Plain data holder for the app configuration returned by the server: update flags and text, an
 * upload switch with two integer settings, a switch string, a code string and a nested
 * content-page entry. It has no logic of its own. Every field has a getter, and every field but
 * icpCode has a setter.
 */
package com.galvonor.screenrecorder.http.entity;

public class AppConfigEntity {
    private ContentPageConfig contentPageConfig;
    /**
     * Its accessors are isForceUpdate and setForceUpdate, so a property-based mapper sees the name
     * forceUpdate while a field-based one sees isForceUpdate; isOpenUploadPic follows the same
     * pattern.
     */
    private boolean isForceUpdate;
    private int intervals;
    private boolean isOpenUploadPic;
    private String lastVersion;
    private String updateDesc;
    private String hidesSwitch;
    private int uploadMinDur;
    /**
     * Has a getter but no setter, so only field-level population can fill it; otherwise it stays
     * null.
     */
    private String icpCode;

    public String getIcpCode() {
        return icpCode;
    }

    public ContentPageConfig getContentPageConfig() {
        return contentPageConfig;
    }

    public String getHidesSwitch() {
        return hidesSwitch;
    }

    public int getIntervals() {
        return intervals;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public int getUploadMinDur() {
        return uploadMinDur;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isOpenUploadPic() {
        return isOpenUploadPic;
    }

    public void setContentPageConfig(ContentPageConfig contentPageConfig) {
        this.contentPageConfig = contentPageConfig;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public void setHidesSwitch(String hidesSwitch) {
        this.hidesSwitch = hidesSwitch;
    }

    public void setIntervals(int intervals) {
        this.intervals = intervals;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setOpenUploadPic(boolean openUploadPic) {
        isOpenUploadPic = openUploadPic;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setUploadMinDur(int uploadMinDur) {
        this.uploadMinDur = uploadMinDur;
    }

    /**
     * Name, link and icon of one content-page entry; contentPageConfig stays null when nothing
     * sets it.
     */
    public static class ContentPageConfig {
        private String name;
        private String link;
        private String icon;

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
