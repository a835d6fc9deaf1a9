package unnamed;

import android.content.Context;

import com.galvonor.screenrecorder.service.FloatMenuService;

/**
 * Task that passes a tool click to the service's menu listener, if one is set.
 */
public class FloatMenuStopTask extends Task2
{
    public final FloatingMenu service;

    public FloatMenuStopTask(FloatingMenu service, int weight)
    {
        super(weight);
        this.service = service;
    }

    @Override
    public void run()
    {
        Context context = FloatingMenu.appContext;
        if (service.menuListener != null)
        {
            ((FloatMenuService.FloatMenuListener) service.menuListener).onToolClick();
        }
    }
}
