/*
 * Sets up two things once when the app's process starts: the shared login store and screen
 * adaptation.
 */
package com.callelor.urils;

import android.app.Application;

import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class MajorApplication extends Application {

    public static MySharedPreferences mSharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        mSharedPreferences = new MySharedPreferences(this);
        ScreenAdapterTools.init(this);
    }
}
