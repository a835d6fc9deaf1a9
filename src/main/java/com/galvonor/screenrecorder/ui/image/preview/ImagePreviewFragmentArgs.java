/*
 * Turns a navigation Bundle into a map holding two required, non-null values: the images path
 * array and the selectImage string. The private constructor leaves fromBundle as the only way to
 * build an instance. Each getter casts its entry back out of values, and equals and hashCode are
 * defined over the same two entries.
 */
package com.galvonor.screenrecorder.ui.image.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class ImagePreviewFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    private ImagePreviewFragmentArgs() {
    }

    @NonNull
    public static ImagePreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ImagePreviewFragmentArgs __result = new ImagePreviewFragmentArgs();
        // Sets the class loader on the bundle before any value is read from it.
        bundle.setClassLoader(ImagePreviewFragmentArgs.class.getClassLoader());
        // Keys are checked in order, so a bundle missing both reports images first; an absent key
        // and a key holding null raise different messages.
        if (bundle.containsKey("images")) {
            String[] images;
            images = bundle.getStringArray("images");
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("images", images);
        } else {
            throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectImage")) {
            String selectImage;
            selectImage = bundle.getString("selectImage");
            if (selectImage == null) {
                throw new IllegalArgumentException("Argument \"selectImage\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("selectImage", selectImage);
        } else {
            throw new IllegalArgumentException("Required argument \"selectImage\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getImages() {
        // Returns null only if values was changed after fromBundle, since fromBundle never stores
        // null.
        return (String[]) values.get("images");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectImage() {
        return (String) values.get("selectImage");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ImagePreviewFragmentArgs that = (ImagePreviewFragmentArgs) object;
        // Key presence is compared before contents, so an instance lacking a key never equals one
        // that has it.
        if (values.containsKey("images") != that.values.containsKey("images")) {
            return false;
        }
        if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
            return false;
        }
        if (values.containsKey("selectImage") != that.values.containsKey("selectImage")) {
            return false;
        }
        if (getSelectImage() != null ? !getSelectImage().equals(that.getSelectImage()) : that.getSelectImage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode hashes the array contents, and a null array gives 0; with array hash A
        // and string hash S the result is 31 * (31 + A) + S.
        result = 31 * result + (Arrays.hashCode(getImages()));
        result = 31 * result + (getSelectImage() != null ? getSelectImage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImagePreviewFragmentArgs{"
                + "images=" + getImages()
                + ", selectImage=" + getSelectImage()
                + "}";
    }
}
