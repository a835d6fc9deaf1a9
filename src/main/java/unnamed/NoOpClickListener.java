/*
 * A click listener with no visible effect, shared through one static instance.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.ToolCaseService;

public final class NoOpClickListener implements View.OnClickListener{
    /**
     * A single shared instance can be reused for every view, since the listener holds no state.
     */
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Only reads ToolCaseService's static state; the click has no other effect.
        int mode = ToolCaseService.DEFAULT_STATE;
    }
}
