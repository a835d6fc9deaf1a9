package com.pridelor.libbase.login.ui.bindphone;

import android.os.Bundle;

import com.galvonor.libbase.BaseActivity;
import com.pridelor.libbase.login.R;

import androidx.annotation.Nullable;

public class BindPhoneActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        com.gyf.immersionbar.u3007o0u3007o0.oo〇O0ooO〇(this);
        // Always opens in bind mode. newInstance also sets the finish flag, so leaving the
        // fragment closes this activity rather than popping back.
        BindPhoneFragment fragment = BindPhoneFragment.newInstance(BindPhoneFragment.TYPE_BIND);
        getFragmentManagerCompat().beginTransactionCompat().replaceFragment(R.id.fragment_container, fragment)
                .commitTransaction();
    }

    @Override
    public String getTag() {
        return "BindPhoneActivity";
    }

    @Override
    public String getPageTitle() {
        return "验证码登录页面" ;
    }

}
