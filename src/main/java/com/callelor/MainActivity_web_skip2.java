package com.callelor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.callelor.urils.MajorActivity;

/**
 * Hands the "url" the cloud switch names to the system, then closes.
 */
public class MainActivity_web_skip2 extends MajorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("url"))));
        finish();
    }
}
