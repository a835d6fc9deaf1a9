/*
 * A single shared instance is created when InstanceHolder is first used; mediaType reads 0 until a
 * selector sets it.
 */
package com.galvonor.screenrecorder.ui.selector;

/**
 * The selectors' shared query setting: which media the folder query lists, 1 images or 2 videos.
 */
public class PictureSelectionConfig {
    public int mediaType;

    public static class InstanceHolder {
        public static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();
    }
}
