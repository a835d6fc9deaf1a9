/*
 * Holds a permission request config and builds request tasks from it. A static request factory is
 * chosen once, by SDK level, when the class loads.
 */
package unnamed;

import android.os.Build;

import java.util.List;

public class PermissionHelper implements PermissionApi {
    public static PermissionRequestFactory requestStrategy;
    public static List<String> permissionList;
    public ControllerConfig permissionRequest;

    public PermissionHelper(ControllerConfig controllerConfig) {
        this.permissionRequest = controllerConfig;
    }

    /**
     * Each call makes a new task over the same config object.
     */
    public PermissionRequestTask buildRequest() {
        return new PermissionRequestTask(this.permissionRequest);
    }

    public interface PermissionRequestFactory {
        RequestBuilder create(ControllerConfig controllerConfig);
    }

    static {
        // Runtime permissions start at API 23, so newer devices get WrapperFactory and older ones
        // get LegacyPermissionStrategy.
        if (Build.VERSION.SDK_INT >= 23) {
            requestStrategy = new WrapperFactory();
        } else {
            requestStrategy = new LegacyPermissionStrategy();
        }
    }
}
