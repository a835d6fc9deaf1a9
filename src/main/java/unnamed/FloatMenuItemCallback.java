/*
 * Task that, when run, tells the floating menu's listener that a tool was clicked; the listener
 * must be a FloatMenuListener, and a null listener makes the run a no-op.
 */
package unnamed;

import com.galvonor.screenrecorder.service.FloatMenuService;

public class FloatMenuItemCallback extends Task2 {
    public final FloatingMenu menu;

    public FloatMenuItemCallback(FloatingMenu menu, int requestCode) {
        super(requestCode);
        this.menu=menu;
    }

    @Override
    public void run() {
        if(menu.menuListener!=null){
            ((FloatMenuService.FloatMenuListener) menu.menuListener).onToolClick();
        }
    }
}
