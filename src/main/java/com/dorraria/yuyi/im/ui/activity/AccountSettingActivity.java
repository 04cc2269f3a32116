package com.dorraria.yuyi.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.server.broadcast.BroadcastManager;
import com.dorraria.yuyi.v2.setting.AccountSecurityActivity;

/**
 * The settings the "mine" page opens: the account's security, and signing out (the app's "EXIT"
 * broadcast, which forgets the login and opens the login page).
 */
public class AccountSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        setTitle(R.string.account_setting);

        findViewById(R.id.rl_account_security).setOnClickListener(v ->
                startActivity(new Intent(this, AccountSecurityActivity.class)));
        findViewById(R.id.tv_sign_out).setOnClickListener(v ->
                BroadcastManager.getInstance(this).sendBroadcast("EXIT"));
    }
}
