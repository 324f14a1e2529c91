/*
 * Handles both account forms on the shared activity_account layout. onCreate reads "type" and sets
 * up the title, button and fields for that mode. onClick checks the input and then writes the name
 * and password through MajorApplication.mSharedPreferences.
 */
package com.callelor.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.callelor.R;
import com.callelor.urils.MajorActivity;
import com.callelor.urils.MajorApplication;

/**
 * Type "1" creates an account with a new name and a password; type "2" sets a new password for
 * the logged-in user. Accounts are kept by MajorApplication.mSharedPreferences.
 */
public class RegisterActivity extends MajorActivity implements View.OnClickListener {

    private EditText etUserName;
    private EditText etPassword;
    private boolean changePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Any value other than "2", including a missing extra, gives the register mode.
        changePassword = "2".equals(getIntent().getStringExtra("type"));
        initTopBar(changePassword ? "修改密码" : "注册");
        etUserName = (EditText) findViewById(R.id.et_user_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        Button submit = (Button) findViewById(R.id.btn_submit);
        submit.setText(changePassword ? "修改密码" : "注册");
        submit.setOnClickListener(this);
        // The layout is shared with login, so its register link is hidden here.
        findViewById(R.id.tv_register).setVisibility(View.GONE);
        if (changePassword) {
            etUserName.setText(MajorApplication.mSharedPreferences.readUserName());
            // In change mode the name is that of the logged-in user and cannot be edited, so only
            // that account's password can change.
            etUserName.setEnabled(false);
            etPassword.setHint("新密码");
        }
    }

    @Override
    public void onClick(View v) {
        // The name is trimmed but the password is not, so leading and trailing spaces count as
        // part of the password.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (userName.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // An account counts as taken when its stored password is non-empty. This check runs only
        // when registering.
        if (!changePassword && !MajorApplication.mSharedPreferences.readPassword(userName).isEmpty()) {
            Toast.makeText(this, "该用户名已注册", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same call creates an account and overwrites a password.
        MajorApplication.mSharedPreferences.savePassword(userName, password);
        Toast.makeText(this, changePassword ? "密码已修改" : "注册成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
