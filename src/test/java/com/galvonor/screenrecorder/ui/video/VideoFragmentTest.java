/*
 * Covers the Video page's list of recordings in the app's video folder. recording writes a real
 * one-second clip into the StoragePaths video folder and registers its metadata with the shadow
 * retriever. videoPage starts the app and polls until the page's adapter holds data, and firstRow
 * rebinds the rows and lays out the list so that a row view holder exists. The tests check the
 * shown name, the new-video mark, deletion through the row's popup menu and confirm dialog, and
 * sharing through a chooser, with a shadow media scanner supplying the share Uri.
 */
package com.galvonor.screenrecorder.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MediaRows;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorItemVideoBinding;
import com.galvonor.screenrecorder.en.R;
import java.io.File;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.bytedeco.javacpp.Loader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import unnamed.NewVideoListDao;
import unnamed.NewVideoListData;
import unnamed.StoragePaths;

/** A recording in the app's video folder is listed on the Video page (new-video mark); its row deletes and shares it. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    @Test
    public void dottedNameKeepsItsDotsWhenTheRowIsBoundAgain() throws Exception {
        recording((App) RuntimeEnvironment.getApplication(), "my.clip.mp4");
        VideoFragment page = videoPage();
        // The row is bound once and then bound again, so the name read below comes from a rebind,
        // not the first bind.
        firstRow(page);
        LayoutGalvonorItemVideoBinding row = firstRow(page);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last extension is dropped: "my.clip.mp4" is shown as "my.clip".
        assertEquals("my.clip", row.tvVideoName.getText().toString());
    }

    @Test
    public void listsTheRecordedVideo() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        File clip = recording(app, "clip.mp4");
        // A new recording's path is stored as new (Room forbids the main thread).
        Thread insert = new Thread(() -> ((NewVideoListDao) app.appConfigViewModel.repository.database.getVideoDao()).insertionAdapter.insert(new NewVideoListData(clip.getPath())));
        // Joined before the page opens, so the path is already in the table when the page loads.
        insert.start();
        insert.join();

        VideoFragment page = videoPage();
        // Polls for up to about 5 s for the new-video list; videoPage itself waits only for the
        // folder's rows.
        for (int i = 0; i < 100 && app.appConfigViewModel.newVideoList.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, page.adapter.getData().size());
        assertEquals(clip.getPath(), page.adapter.getData().get(0).getPath());
        LayoutGalvonorItemVideoBinding row = firstRow(page);
        assertEquals("clip", row.tvVideoName.getText().toString());
        // The mark is visible because the clip's path is stored in the new-video table.
        assertEquals(View.VISIBLE, row.tvIsNewVideo.getVisibility());
    }

    @Test
    public void rowMenuDeletesTheVideo() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        File clip = recording(app, "clip.mp4");
        VideoFragment page = videoPage();
        // Registers MediaRows under the media store authority, so the deletion's media-store calls
        // have a provider to answer them.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows(null, null));

        firstRow(page).ibMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup menu lives in its own window, so every view the window manager holds is
        // searched for a shown ListView.
        ListView items = (ListView) ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)))
                .getViews().stream().map(VideoFragmentTest::listIn).filter(v -> v != null && v.isShown()).findFirst().get();
        // The delete entry is located by its menu id, not by a fixed position.
        int delete = 0;
        while (((MenuItem) items.getItemAtPosition(delete)).getItemId() != R.id.ib_video_delete) {
            delete++;
        }
        // Passing the entry's view, position and id matches a user's tap on that entry.
        items.performItemClick(items.getChildAt(delete), delete, items.getItemIdAtPosition(delete));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Each round queues an empty task on the serial executor and waits for it, so every task
        // queued before it has run; the looper then delivers the updated list. The loop stops
        // after 100 rounds.
        for (int i = 0; i < 100 && !page.adapter.getData().isEmpty(); i++) {
            FutureTask<Void> drained = new FutureTask<>(() -> null);
            app.helper.serialExecutor.execute(drained);
            drained.get(10, TimeUnit.SECONDS);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both the file on disk and its adapter row must be gone.
        assertFalse(clip.exists());
        assertTrue(page.adapter.getData().isEmpty());
    }

    /**
     * Runs with ScanningMediaScanner standing in for MediaScannerConnection's static scanFile.
     */
    @Test
    @Config(shadows = ScanningMediaScanner.class)
    public void shareButtonOffersTheVideo() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        File clip = recording(app, "clip.mp4");
        VideoFragment page = videoPage();

        firstRow(page).ibShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // Other activities may have been started on the way, so started intents are skipped until
        // the chooser appears; reaching null first throws.
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(app).getNextStartedActivity();
        }
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        // The stream must be the Uri the shadow scanner returned for this clip's path.
        assertEquals(ScanningMediaScanner.uriOf(clip.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }


    /** The system's media scanner: each scanned file is answered with its media-store Uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningMediaScanner {
        /**
         * Builds a media-store style Uri from the absolute value of the path's hash, so the same
         * path always gives the same Uri and the test can predict it.
         */
        static Uri uriOf(String path) {
            return Uri.parse("content://media/external/video/media/" + Math.abs(path.hashCode()));
        }

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                callback.onScanCompleted(path, uriOf(path));
            }
        }
    }

    /** A one-second clip in the app's video folder, with the metadata the list reads. */
    private static File recording(App app, String name) throws Exception {
        // Storage permissions are granted first so that the page may read the folder.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = StoragePaths.getVideoDir(app);
        // The folder is created if missing; the result is not checked, since an existing folder is
        // fine.
        dir.mkdirs();
        File clip = new File(dir, name);
        String ffmpeg = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        // -y overwrites any earlier file with the same name.
        ProcessBuilder make = new ProcessBuilder(ffmpeg, "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10",
                "-t", "1", "-pix_fmt", "yuv420p", clip.getPath()).inheritIO();
        make.environment().put("LD_LIBRARY_PATH", new File(ffmpeg).getParent());
        assertEquals(0, make.start().waitFor());
        // Metadata is registered only under the Uri form of the path, with 64x48 and 1000 ms
        // matching the encode.
        DataSource source = DataSource.toDataSource(app, Uri.parse(clip.getPath()));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        return clip;
    }

    /** Starts the app and waits until its Video page lists the folder. */
    private static VideoFragment videoPage() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        VideoFragment page = (VideoFragment) mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoFragment).findFirst().get();
        // Waits up to about 5 s for the first rows. An empty list is then returned as it is, and
        // the callers' assertions fail.
        for (int i = 0; i < 100 && page.adapter.getData().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    /** The list inside a window's view tree (the popup menu's items), or null. */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Searches depth first, and the first ListView in child order wins; a view that is not a
        // group ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** As onResume does, rebinds the rows; then lays the list out (the host gives the page no size) and returns the first row. */
    @SuppressWarnings("unchecked")
    private static LayoutGalvonorItemVideoBinding firstRow(VideoFragment page) {
        // notifyDataSetChanged makes every row bind again.
        page.adapter.notifyDataSetChanged();
        RecyclerView list = page.binding6.videoList;
        // Exact specs of 720x1280 give the list a size; without one, no row is laid out and the
        // holder lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Position 0's holder exists only after layout, and the cast matches the adapter's
        // data-binding holders.
        return ((BaseDataBindingHolder<LayoutGalvonorItemVideoBinding>) list.findViewHolderForAdapterPosition(0)).getDataBinding();
    }
}
