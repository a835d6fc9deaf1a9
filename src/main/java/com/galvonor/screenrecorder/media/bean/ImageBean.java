/*
 * Equality and hash use only imagePath, with Objects handling null. Two beans for one path
 * therefore count as the same set or map key, and changing the path after insertion loses the
 * entry.
 */
package com.galvonor.screenrecorder.media.bean;

import java.util.Objects;

/**
 * One image file, identified by its path.
 */
public class ImageBean {
    public String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageBean && Objects.equals(imagePath, ((ImageBean) o).imagePath);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(imagePath);
    }
}
