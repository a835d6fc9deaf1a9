/*
 * Marks the finish fragment's save as done, dismisses its exit dialog and then runs its back
 * handling.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishFragment;

public final class VideoEditFinishCallback implements Action2 {
    public final VideoEditFinishFragment finishFragment;

    public VideoEditFinishCallback(VideoEditFinishFragment fragment) {
        finishFragment = fragment;
    }


    @Override
    public Object invoke(Object o) {
        VideoEditFinishFragment fragment = finishFragment;
        ActionResult result = (ActionResult) o;

        // The flag is set before onBackPressed, so any check of it during that call sees true.
        fragment.saveFinished = true;

        fragment.exitDialog.dismiss();
        fragment.onBackPressed();
        return null;
    }

}
