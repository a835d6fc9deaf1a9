/*
 * Typed holder for the selector screen's navigation arguments, built from a Bundle with fromBundle
 * and read with getMediaSelectorType. Its one required string argument is checked on creation, and
 * equals, hashCode and toString all derive from it.
 */
package com.galvonor.screenrecorder.ui.selector;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringBuilderUtil;

public class MediaSelectorFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Only fromBundle fills it, with the one key
     * mediaSelectorType.
     */
    public final HashMap arguments = new HashMap();

    private MediaSelectorFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static MediaSelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MediaSelectorFragmentArgs __result = new MediaSelectorFragmentArgs();
        // Sets the class loader before reading so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(MediaSelectorFragmentArgs.class.getClassLoader());
        // A missing key and a null value both throw IllegalArgumentException. There is no default,
        // so every navigation here must pass a non-null type such as TYPE_MERGE.
        if (bundle.containsKey("mediaSelectorType")) {
            String mediaSelectorType;
            mediaSelectorType = bundle.getString("mediaSelectorType");
            if (mediaSelectorType == null) {
                throw new IllegalArgumentException("Argument \"mediaSelectorType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mediaSelectorType", mediaSelectorType);
        } else {
            throw new IllegalArgumentException("Required argument \"mediaSelectorType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMediaSelectorType() {
        return (String) arguments.get("mediaSelectorType");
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
        MediaSelectorFragmentArgs that = (MediaSelectorFragmentArgs) object;
        // Two instances are equal only if both have the key or both lack it, and their type
        // strings are equal or both null.
        if (arguments.containsKey("mediaSelectorType") != that.arguments.containsKey("mediaSelectorType")) {
            return false;
        }
        return getMediaSelectorType() == null ? that.getMediaSelectorType() == null : getMediaSelectorType().equals(that.getMediaSelectorType());
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // With a null type the result is 31; otherwise it is 31 plus the string's hash.
        result = 31 * result + (getMediaSelectorType() != null ? getMediaSelectorType().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return StringBuilderUtil.newBuilder("MediaSelectorFragmentArgs{mediaSelectorType=")
                .append(getMediaSelectorType())
                .append("}")
                .toString();
    }
}
