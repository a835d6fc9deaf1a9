/*
 * Lists the image folder, has the StoragePaths singleton group the files into section entries,
 * sorts them and publishes the list to the fragment's view model. It then clears the importing
 * flag.
 */
package unnamed;

import android.content.Context;

import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;
import com.galvonor.screenrecorder.ui.image.ImageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Collects the screenshots of the image folder into date sections, newest first, and posts them
 * with postValue so it can run off the main thread.
 */
public final class LoadImagesTask implements Runnable {
    public final ImageFragment fragment;

    public LoadImagesTask(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Context context = fragment.hostActivity;
        // A set, so each day's header is kept once however many images share that day.
        LinkedHashSet<ImageSectionEntity> sections = new LinkedHashSet<>();
        // listFiles gives null when the folder is absent or cannot be read; then no sections are
        // collected and an empty list is still posted.
        File[] files = StoragePaths.getImageDir(context).listFiles();
        if (files != null) {
            StoragePaths.InstanceHolder.instance.collectImageSections(sections, files);
        }
        List<ImageSectionEntity> list = new ArrayList<>(sections);
        // Sorts by ImageSectionEntity's own compareTo, so the order shown is whatever that
        // comparison defines.
        Collections.sort(list);
        // The list is posted before isImporting turns false, so the loading state ends only after
        // the data has been handed over.
        fragment.imageViewModel.imageSections.postValue(list);
        fragment.imageViewModel.isImporting.postValue(false);
    }
}
