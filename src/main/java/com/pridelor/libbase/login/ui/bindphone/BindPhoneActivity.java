/*
 * Hosts the phone-binding screen: it inflates a container layout, applies an immersive status bar
 * and puts a BindPhoneFragment in bind mode into fragment_container.
 */
package com.pridelor.libbase.login.ui.bindphone;

import android.os.Bundle;

import com.galvonor.libbase.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.pridelor.libbase.login.R;

import androidx.annotation.Nullable;

public class BindPhoneActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ImmersionBar.with(this).init();
        // newInstance also sets the finish flag, so leaving the fragment finishes this whole
        // activity instead of popping it.
        BindPhoneFragment fragment = BindPhoneFragment.newInstance(BindPhoneFragment.TYPE_BIND);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .commit();
    }

    public String getTag() {
        return "BindPhoneActivity";
    }

    @Override
    public String getPageTitle() {
        return "验证码登录页面" ;
    }

}
