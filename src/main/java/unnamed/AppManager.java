/*
 * A singleton whose only action, logout, clears the stored user through UserInfoManager.
 */
package unnamed;

import com.pridelor.libbase.login.UserInfoManager;

/**
 * The app's signed-in state: logout forgets the stored user.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void logout() {
        // The user is cleared in UserInfoManager; nothing else in this class changes.
        UserInfoManager.getInstance().clearUserInfo();
    }
}
