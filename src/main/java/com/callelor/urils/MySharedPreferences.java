package com.callelor.urils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login state: the token and name of the logged-in user ("" when nobody is), and the
 * accounts that register creates. No sign-in service can be had, so the accounts (name and
 * password) are kept here, on the device.
 */
public class MySharedPreferences {

    private final SharedPreferences preferences;

    public MySharedPreferences(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String readToken() {
        return preferences.getString("token", "");
    }

    public String readUserName() {
        return preferences.getString("userName", "");
    }

    public void saveLogin(String token, String userName) {
        preferences.edit().putString("token", token).putString("userName", userName).apply();
    }

    public void delToken() {
        preferences.edit().remove("token").apply();
    }

    /** The account's password, or "" when there is no such account. */
    public String readPassword(String userName) {
        return preferences.getString("password." + userName, "");
    }

    public void savePassword(String userName, String password) {
        preferences.edit().putString("password." + userName, password).apply();
    }
}
