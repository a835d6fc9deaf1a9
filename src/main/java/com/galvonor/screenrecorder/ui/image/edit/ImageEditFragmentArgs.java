/*
 * Reads and holds this screen's navigation arguments, of which imagePath is the only one.
 * fromBundle accepts the bundle only when it contains a non-null imagePath string and otherwise
 * throws IllegalArgumentException. Equality, hashing and the string form all depend on that path
 * alone.
 */
package com.galvonor.screenrecorder.ui.image.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.LogUtils;

public class ImageEditFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values; fromBundle stores only "imagePath" here.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ImageEditFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ImageEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ImageEditFragmentArgs __result = new ImageEditFragmentArgs();
        // The class loader is set on the bundle before its values are read.
        bundle.setClassLoader(ImageEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("imagePath")) {
            String imagePath;
            imagePath = bundle.getString("imagePath");
            if (imagePath == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("imagePath", imagePath);
        } else {
            throw new IllegalArgumentException("Required argument \"imagePath\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImagePath() {
        return (String) arguments.get("imagePath");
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
        ImageEditFragmentArgs that = (ImageEditFragmentArgs) object;
        // Checks first that both instances hold the key, then compares the path values
        // null-safely.
        if (arguments.containsKey("imagePath") != that.arguments.containsKey("imagePath")) {
            return false;
        }
        if (getImagePath() != null ? !getImagePath().equals(that.getImagePath()) : that.getImagePath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 plus the path's hash, or exactly 31 when the path is null.
        result = 31 * result + (getImagePath() != null ? getImagePath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return LogUtils.newStringBuilder("ImageEditFragmentArgs{imagePath=")
                .append(getImagePath())
                .append("}").toString();
    }
}
