/*
 * Public-field holder for a member status flag with a title and slogan text.
 */
package com.galvonor.screenrecorder.http.entity;

public class VipInfoEntity {
    public boolean isVip;
    public String title;
    public String slogan;
}
