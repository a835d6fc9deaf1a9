/*
 * Binds the GIF time picker layout. The constructor looks up the four number wheels and three
 * guide views once, so callers read them as final fields and never search the view tree again. The
 * root is tagged only after every lookup has run.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galvonor.screenrecorder.R;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

/**
 * Binding of view_choose_gif_time: the hour, minute, second and millisecond wheels and the three
 * row guides behind them. It has no variables.
 */
public class ViewChooseGifTimeBinding extends LayoutRootBinding {
    public final NumberWheelView hourWheel;
    public final NumberWheelView minuteWheel;
    public final NumberWheelView secondWheel;
    public final NumberWheelView millWheel;
    public final View guideTop;
    public final View guideMiddle;
    public final View guideBottom;

    public ViewChooseGifTimeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById returns null for an id that is not in the inflated root, and the matching
        // final field then stays null for the binding's lifetime.
        hourWheel = root.findViewById(R.id.wheel_picker_hour);
        minuteWheel = root.findViewById(R.id.wheel_picker_minute);
        secondWheel = root.findViewById(R.id.wheel_picker_second);
        millWheel = root.findViewById(R.id.wheel_picker_mill);
        guideTop = root.findViewById(R.id.guide_top);
        guideMiddle = root.findViewById(R.id.guide_middle);
        guideBottom = root.findViewById(R.id.guide_bottom);
        setRootTag(root);
    }
}
