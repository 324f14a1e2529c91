/*
 * Takes its title and its body text from two intent extras and does nothing else.
 */
package com.callelor.my;

import android.os.Bundle;
import android.widget.TextView;

import com.callelor.R;
import com.callelor.urils.MajorActivity;

/**
 * A statement: the title from "dataNamr", the text from "dataVla".
 */
public class TextActivity extends MajorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // The extras are passed through as they are; no check is made for null or empty values.
        initTopBar(getIntent().getStringExtra("dataNamr"));
        ((TextView) findViewById(R.id.text_content)).setText(getIntent().getStringExtra("dataVla"));
    }
}
