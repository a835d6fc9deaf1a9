/*
 * Acts on the user's privacy policy answer. Agreeing stores a flag so the prompt is not shown
 * again and continues; declining finishes the activity.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class PrivacyConsentHandler implements ValueCallback {
    public final PrivacyPolicyCallbackImpl host;

    public PrivacyConsentHandler(PrivacyPolicyCallbackImpl host) {
        this.host = host;
    }

    // 同意隐私政策后不再显示并继续，否则关闭页面
    @Override
    public final void accept(Object o) {
        PrivacyPolicyCallbackImpl host = this.host;
        // A null answer throws when it is unboxed for the test below.
        Boolean agreed = (Boolean) o;
        if (agreed) {
            MMKV.defaultMMKV().encode("isShowPrivacy", false);
            host.activity.onPrivacyAgreed();
        } else {
            host.activity.finish();
        }
    }
}
