/*
 * Checks the typed name and password against the stored password for that name and, on a match,
 * records a new login. One onClick handles both the register link and the submit button, and tells
 * them apart by view id.
 */
package com.callelor.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.callelor.R;
import com.callelor.urils.MajorActivity;
import com.callelor.urils.MajorApplication;

import java.util.UUID;

/**
 * Login: a name and password that match an account kept by MajorApplication.mSharedPreferences
 * store a new token and the name, which MyFragment then shows. The register link opens
 * RegisterActivity with type "1".
 */
public class loginActivity extends MajorActivity implements View.OnClickListener {

    private EditText etUserName;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        initTopBar("登陆");
        etUserName = (EditText) findViewById(R.id.et_user_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        Button submit = (Button) findViewById(R.id.btn_submit);
        submit.setText("登陆");
        submit.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The register link opens RegisterActivity and skips the login check.
        if (v.getId() == R.id.tv_register) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
            return;
        }
        // The name is trimmed, as at registration, so " ann " and "ann" are the same account.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        // An empty password is always rejected. Because of this, a name with no stored password
        // cannot log in with an empty field, even if readPassword returns "" for that name.
        if (password.isEmpty() || !password.equals(MajorApplication.mSharedPreferences.readPassword(userName))) {
            Toast.makeText(this, "用户名或密码错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each successful login stores a new random UUID as the token, along with the name.
        MajorApplication.mSharedPreferences.saveLogin(UUID.randomUUID().toString(), userName);
        Toast.makeText(this, "登陆成功", Toast.LENGTH_SHORT).show();
        // finish returns to the screen that opened login.
        finish();
    }
}
