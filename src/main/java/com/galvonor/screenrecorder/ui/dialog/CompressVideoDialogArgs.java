/*
 * Holds the dialog's navigation arguments. fromBundle copies the required videoPath string from a
 * Bundle into the arguments map, and getVideoPath reads it back with a cast. A missing key or a
 * null value throws IllegalArgumentException, so an instance built by fromBundle holds a non-null
 * path. equals, hashCode and toString depend only on that path.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CompressVideoDialogArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle puts the single videoPath entry.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances are obtained through fromBundle.
     */
    private CompressVideoDialogArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static CompressVideoDialogArgs fromBundle(@NonNull Bundle bundle) {
        CompressVideoDialogArgs __result = new CompressVideoDialogArgs();
        // The class loader is set before any read so that values are unparceled with this app's
        // classes.
        bundle.setClassLoader(CompressVideoDialogArgs.class.getClassLoader());
        if (bundle.containsKey("videoPath")) {
            String videoPath;
            videoPath = bundle.getString("videoPath");
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("videoPath", videoPath);
        } else {
            throw new IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoPath() {
        return (String) arguments.get("videoPath");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CompressVideoDialogArgs that = (CompressVideoDialogArgs) object;
        // Two instances differ if only one has the key; otherwise their paths are compared with a
        // null-safe equals.
        if (arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
            return false;
        }
        if (getVideoPath() != null ? !getVideoPath().equals(that.getVideoPath()) : that.getVideoPath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the 31*result pattern over the path alone, so equal paths give equal hashes, which
        // matches equals.
        result = 31 * result + (getVideoPath() != null ? getVideoPath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CompressVideoDialogArgs{"
                + "videoPath=" + getVideoPath()
                + "}";
    }
}
