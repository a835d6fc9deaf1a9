/*
 * Ignores its constructor argument and core-init completion. When view init finishes it only logs,
 * whatever the boolean says.
 */
package unnamed;

import com.tencent.smtt.sdk.QbSdk;

public class X5InitCallback implements QbSdk.PreInitCallback {
  public X5InitCallback(ToggleHolder toggleHolder) {
  }

  @Override
  public void onCoreInitFinished() {
  }

  @Override
  public void onViewInitFinished(boolean b) {
    DebugLog.log("initX5Web onViewInitFinished");
  }
}
