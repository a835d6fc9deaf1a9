/*
 * Turns a navigation Bundle into a map holding one required, non-null string, imageSelectorType.
 * Instances come only from fromBundle, since the constructor is private. The getter casts the
 * entry back, and equals, hashCode and toString all use that entry.
 */
package com.galvonor.screenrecorder.ui.image.select;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ImageSelectFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    private ImageSelectFragmentArgs() {
    }

    @NonNull
    public static ImageSelectFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ImageSelectFragmentArgs __result = new ImageSelectFragmentArgs();
        // Sets the class loader on the bundle before the value is read from it.
        bundle.setClassLoader(ImageSelectFragmentArgs.class.getClassLoader());
        // An absent key and a key holding null both throw IllegalArgumentException, with different
        // messages.
        if (bundle.containsKey("imageSelectorType")) {
            String imageSelectorType;
            imageSelectorType = bundle.getString("imageSelectorType");
            if (imageSelectorType == null) {
                throw new IllegalArgumentException("Argument \"imageSelectorType\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("imageSelectorType", imageSelectorType);
        } else {
            throw new IllegalArgumentException("Required argument \"imageSelectorType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImageSelectorType() {
        // Returns null only if values was changed after fromBundle, since fromBundle never stores
        // null.
        return (String) values.get("imageSelectorType");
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
        ImageSelectFragmentArgs that = (ImageSelectFragmentArgs) object;
        // Key presence is compared first, so an instance missing the key never equals one that has
        // it.
        if (values.containsKey("imageSelectorType") != that.values.containsKey("imageSelectorType")) {
            return false;
        }
        if (getImageSelectorType() != null ? !getImageSelectorType().equals(that.getImageSelectorType()) : that.getImageSelectorType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With string hash h the result is 31 + h; a null value, possible only if values was
        // changed after fromBundle, gives 31.
        result = 31 * result + (getImageSelectorType() != null ? getImageSelectorType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImageSelectFragmentArgs{"
                + "imageSelectorType=" + getImageSelectorType()
                + "}";
    }
}
