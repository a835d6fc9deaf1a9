package com.galvonor.screenrecorder.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.galvonor.screenrecorder.App;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorItemVideoBinding;
import com.galvonor.screenrecorder.en.R;
import java.io.File;
import org.bytedeco.javacpp.Loader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import unnamed.NewVideoListDao;
import unnamed.NewVideoListData;
import unnamed.StoragePaths;

/** A new recording in the app's video folder is listed on the Video page, with the new-video mark. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    @Test
    @SuppressWarnings("unchecked")
    public void listsTheRecordedVideo() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = StoragePaths.getVideoDir(app);
        dir.mkdirs();
        File clip = new File(dir, "clip.mp4");
        String ffmpeg = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        ProcessBuilder make = new ProcessBuilder(ffmpeg, "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10",
                "-t", "1", "-pix_fmt", "yuv420p", clip.getPath()).inheritIO();
        make.environment().put("LD_LIBRARY_PATH", new File(ffmpeg).getParent());
        assertEquals(0, make.start().waitFor());
        DataSource source = DataSource.toDataSource(app, Uri.parse(clip.getPath()));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        // A new recording's path is stored as new (Room forbids the main thread).
        Thread insert = new Thread(() -> ((NewVideoListDao) app.appConfigViewModel.repository.database.getVideoDao()).insertionAdapter.insert(new NewVideoListData(clip.getPath())));
        insert.start();
        insert.join();

        FragmentActivity main = (FragmentActivity) StartScreen.start();
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        VideoFragment page = (VideoFragment) mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoFragment).findFirst().get();
        for (int i = 0; i < 100 && (page.adapter.getData().isEmpty() || app.appConfigViewModel.newVideoList.getValue() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, page.adapter.getData().size());
        assertEquals(clip.getPath(), page.adapter.getData().get(0).getPath());
        // As onResume does: rebind so the row reads the new-video list; then lay the list out (the host gives the page no size).
        page.adapter.notifyDataSetChanged();
        RecyclerView list = page.binding6.videoList;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        LayoutGalvonorItemVideoBinding row = ((BaseDataBindingHolder<LayoutGalvonorItemVideoBinding>) list.findViewHolderForAdapterPosition(0)).getDataBinding();
        assertEquals("clip", row.tvVideoName.getText().toString());
        assertEquals(View.VISIBLE, row.tvIsNewVideo.getVisibility());
    }
}
