/*
 * Detects a shake of the phone from accelerometer samples and toggles screen recording when it
 * finds one. The constructor registers the detector with the default accelerometer at game rate. A
 * sample is ignored unless shake is enabled in the recording manager's params and at least 50 ms
 * have passed since the last sample used. The change from the previous reading, divided by the
 * elapsed time, is then compared with a threshold, and a shake reaches the app through the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.galvonor.screenrecorder.App;

/**
 * 检测手机晃动的检测器。
 *
 */
public class ShakeDetector implements SensorEventListener {

    public SensorManager sensorManager;
    public Sensor accelerometer;

    public long lastUpdate;
    public boolean registered = false;

    public float lastX, lastY, lastZ;
    public Context context;
    public Listener listener;
    public final ScreenRecordManager state;

    public ShakeDetector(Context context) {
        this.context = context;
        this.state = ScreenRecordManager.INSTANCE;
        registerSensor();
    }

    /**
     * 注册传感器监听器。
     */
    public void registerSensor() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }

        // Set to true even when no sensor manager or accelerometer was found, so it does not show
        // that events will arrive.
        registered = true;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // 检测是否要监听传感器
        if (state == null || !state.params.shakeEnabled) {
            return;
        }

        long curTime = System.currentTimeMillis();
        // lastUpdate starts at 0, so the first sample passes the 50 ms check and is compared with
        // last values of zero.
        long period = (curTime - lastUpdate);

        // 两次检测的时间间隔
        // 这里是50毫秒，也就是一秒钟检测20次
        if (period < 50) {
            return;
        }

        // 记录这次检测的时间
        lastUpdate = curTime;

        // 表示x、y、z轴的三个变化参数
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];

        // 开始进行模型的计算
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Example: a change of 0.5 on each axis over 50 ms gives sqrt(0.75) ≈ 0.866, then 0.866 /
        // 50 * 10000 ≈ 173, far under 5000; reaching 5000 within 50 ms needs a change of length
        // 25.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)
                / period * 10000;

        // 当加速度的差值大于指定的阈值，认为这是一个摇的动作
        if (speed >= 5000) {
            // 摇一摇停止录屏
            App app = ((AppShakeListener) listener).app;
            Object[] args = new Object[0];
            ErrorLogger.instance.log("\u6447\u4e00\u6447\u505c\u6b62\u5f55\u5c4f", args);
            app.toggleRecording();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


    public interface Listener {
    }


}
