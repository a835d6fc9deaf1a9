/*
 * Exercises the Image page of the running app in Robolectric. imagePage writes PNG screenshots and
 * a text file into the app's image folder, opens the page from the bottom navigation and waits for
 * the list, which loads off the main thread. The tests then act through the adapter's data and
 * laid-out cells: editMode long-presses a cell, tapCell scrolls to a screenshot's cell and clicks
 * it, and shownPaths reads the listed paths in adapter order, skipping day headers. Deletes are
 * checked on disk and in the list, and, where MediaRows is registered, in the media store's
 * recorded delete statements.
 */
package com.galvonor.screenrecorder.ui.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MediaRows;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.media.bean.ImageBean;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;
import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import unnamed.StoragePaths;

/**
 * The Image page lists the screenshots of the image folder and no other file; a long press enters edit mode, where the
 * selected ones are deleted, at most 20 are chosen; a delete in the preview leaves the page without the file.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectTest {
    @Test
    public void dayHeaderSortsAboveAnImageOfItsDayTakenLater() {
        // A day's header carries the time of the first image listed that day, which may be the older one.
        ImageSectionEntity header = new ImageSectionEntity(new GregorianCalendar(2026, 11, 15, 10, 0).getTimeInMillis(), true);
        // GregorianCalendar months count from 0, so 11 is December; both entries fall on the same
        // day, one hour apart.
        ImageSectionEntity later = new ImageSectionEntity(new GregorianCalendar(2026, 11, 15, 11, 0).getTimeInMillis(), new ImageBean("b.png"));
        // Both directions are checked, so the order stays consistent when the list is sorted.
        assertTrue(header.compareTo(later) < 0);
        assertTrue(later.compareTo(header) > 0);
    }

    @Test
    public void deletesTheSelectedScreenshot() throws Exception {
        // Robolectric's media store deletes by row id only; the device's answers a delete by path.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows(null, null));
        // Two screenshots, then edit mode, so the tap below selects the cell rather than opening
        // the preview.
        ImageFragment page = editMode(imagePage(2));
        List<String> shown = shownPaths(page);
        tapCell(page, shown.get(0));
        page.binding.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete reloads the list off the main thread, so the page is polled until one
        // screenshot remains.
        waitForList(page, 1);
        assertFalse(new File(shown.get(0)).exists());
        assertEquals(List.of(shown.get(1)), shownPaths(page));
        // The first recorded delete goes to the external images URI and names the file by its path
        // in the selection arguments, not by row id.
        ShadowContentResolver.DeleteStatement row = shadowOf(page.requireContext().getContentResolver()).getDeleteStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertArrayEquals(new String[] {shown.get(0)}, row.getSelectionArgs());
    }

    @Test
    public void refusesTheTwentyFirstSelection() throws Exception {
        // 21 screenshots, one more than edit mode lets the user choose.
        ImageFragment page = editMode(imagePage(21));
        List<String> shown = shownPaths(page);
        for (String path : shown.subList(0, 20)) {
            tapCell(page, path);
        }
        // The 21st tap is refused: its box stays unchecked, the selection keeps only the first 20,
        // and a toast shows the limit message.
        CheckBox last = tapCell(page, shown.get(20));
        assertFalse(last.isChecked());
        // List equality also checks that the selection keeps the order of the taps.
        assertEquals(shown.subList(0, 20), page.adapter.selectedPaths);
        assertEquals(page.getString(R.string.galvonor_image_check_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewDeleteLeavesThePageWithoutTheFile() throws Exception {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows(null, null));
        App app = (App) RuntimeEnvironment.getApplication();
        // Not in edit mode, so tapping a cell opens the preview instead of checking it.
        ImageFragment page = imagePage(2);
        List<String> shown = shownPaths(page);
        tapCell(page, shown.get(0));
        FragmentActivity main = page.requireActivity();
        // The preview is the primary fragment of the activity's nav host.
        ImagePreviewFragment preview = (ImagePreviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // the preview's delete, then the confirmation
        preview.binding.dateText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the dialog hands the click on through the main looper, which queues the delete
        shadowOf(Looper.getMainLooper()).idle();
        // An empty task on the app's serial executor returns once the work queued before it there
        // has run; the main looper then delivers the results.
        FutureTask<Void> drained = new FutureTask<>(() -> null);
        app.helper.serialExecutor.execute(drained);
        drained.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(shown.get(0)).exists());
        waitForList(page, 1);
        assertEquals(List.of(shown.get(1)), shownPaths(page));
    }

    /** Puts count screenshots and a text file in the app's image folder and opens the Image page, which lists the screenshots. */
    private static ImageFragment imagePage(int count) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Storage permissions are granted before the page opens, so the folder can be read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = StoragePaths.getImageDir(app);
        // mkdirs returns false when the folder already exists; the result is ignored.
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "shot" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each screenshot is a real 20x10 PNG, so it decodes as an image.
                Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Every screenshot gets the same modification time.
            file.setLastModified(1700000000000L);
        }
        // A non-image file in the same folder; waitForList counts only the screenshots, which
        // shows it is left out.
        Files.writeString(new File(dir, "notes.txt").toPath(), "not a picture");
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // The bottom navigation's Image item switches the nav host to the page that holds
        // ImageFragment.
        main.findViewById(R.id.navigation_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // ImageFragment is found by type among the children of the nav host's primary fragment;
        // get() throws if there is none.
        ImageFragment page = (ImageFragment) mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageFragment).findFirst().get();
        waitForList(page, count);
        return page;
    }

    /** A long press on the first cell turns the page's edit mode on. */
    private static ImageFragment editMode(ImageFragment page) {
        // Long-presses the view at adapter position 1; findViewHolderForAdapterPosition gives null
        // for a position not laid out, which would fail here.
        page.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Edit mode is confirmed by the check title bar becoming visible.
        assertEquals(View.VISIBLE, page.binding.checkTitleBar.getVisibility());
        return page;
    }

    /** Waits for the list loaded off the main thread to hold count screenshots. */
    private static void waitForList(ImageFragment page, int count) throws Exception {
        // At most 100 rounds of 50 ms, about 5 s, idling the main looper each round so posted list
        // updates land.
        for (int i = 0; i < 100 && shownPaths(page).size() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The assertion comes after the loop, so a timeout fails with the expected and the actual
        // count.
        assertEquals(count, shownPaths(page).size());
    }

    private static List<String> shownPaths(ImageFragment page) {
        List<String> paths = new ArrayList<>();
        for (Object item : page.adapter.getData()) {
            // Headers carry no image, so only non-header entries give a path.
            if (!((ImageSectionEntity) item).isHeader()) {
                paths.add(((ImageSectionEntity) item).getImageBean().getImagePath());
            }
        }
        return paths;
    }

    /** Scrolls the list to the screenshot and taps its cell, whose check box edit mode shows. */
    private static CheckBox tapCell(ImageFragment page, String path) {
        List<?> data = page.adapter.getData();
        int position = 0;
        // Walks the adapter data to the screenshot's position; a path that is not listed runs past
        // the end, and List.get throws IndexOutOfBoundsException.
        while (((ImageSectionEntity) data.get(position)).isHeader() || !((ImageSectionEntity) data.get(position)).getImageBean().getImagePath().equals(path)) {
            position++;
        }
        // The list is scrolled and idled first, because a view holder exists only for laid-out
        // positions.
        page.binding.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View cell = page.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        CheckBox box = cell.findViewById(R.id._cb_check);
        // The check box is visible exactly when the adapter is in edit mode.
        assertEquals(page.adapter.isEditMode ? View.VISIBLE : View.GONE, box.getVisibility());
        // In edit mode the click toggles the selection; otherwise it opens the preview, as the
        // preview delete test relies on.
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return box;
    }

}
