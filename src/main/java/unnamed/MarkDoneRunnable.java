/*
 * Runnable that deletes the media at path through the owner and then posts true to the owner's
 * liveData.
 */
package unnamed;

import android.content.Context;

public class MarkDoneRunnable implements Runnable {

    public final ShareHelper owner;
    public final Context context;
    public final String path;

    public MarkDoneRunnable(ShareHelper owner, Context context, String path) {
        this.owner = owner;
        this.context = context;
        this.path = path;
    }

    @Override
    public void run() {
        owner.deleteMedia(context, path);
        // This is posted only after the delete call returns without throwing.
        owner.liveData.postValue(true);
    }
}
