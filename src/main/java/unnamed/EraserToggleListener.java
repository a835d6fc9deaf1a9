package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.PaintService;

public final class EraserToggleListener implements View.OnClickListener {
    public final PaintService service;

    public EraserToggleListener(PaintService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // paintEnabled tracks eraser mode. The first click selects the eraser button and the
        // eraser pen; the next click returns to the brush. The flag and button change even when
        // drawView is null.
        if (!service.paintEnabled) {
            service.paintEnabled = true;
            service.eraserButton.setSelected(true);
            if (service.drawView != null) {
                service.drawView.setPen(EditMode.ERASER);
                // Re-applies the current size so the newly selected pen uses it.
                service.drawView.setSize(service.drawView.getSize());
                service.drawView.setShape(ShapeType.HAND_WRITE);
                AnimationHost animationHost = new AnimationHost(service.drawView, null);
                TouchableView touchableView = new TouchableView(service, animationHost);
                // 为橡皮擦笔注册触摸检测器
                service.drawView.touchDetectors.put(EditMode.ERASER, touchableView);
            }
        } else {
            service.paintEnabled = false;
            service.eraserButton.setSelected(false);
            if (service.drawView != null) {
                service.drawView.setPen(EditMode.BRUSH);
                GestureHandler gestureHandler = new GestureHandler(service.drawView, null);
                TouchableView touchableView = new TouchableView(service, gestureHandler);
                // The brush mode replaces the default detector, while eraser mode registers a
                // detector keyed by ERASER.
                service.drawView.setDefaultTouchDetector(touchableView);
            }
        }
    }

}
