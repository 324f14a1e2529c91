package com.callelor.jishi;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.urils.MajorActivity;

public class WebActivity extends MajorActivity {
    QMUITopBar topbar;
    WebView webPage;
    LinearLayout lc_ll_web_jzz;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        lc_ll_web_jzz .setVisibility(View.GONE);

        topbar.setTitle("新闻");
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color1));
        topbar.addLeftImageButton(R.mipmap.icon_arrow_left_white, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        webPage.getSettings();
        webPage.loadUrl(getIntent().getStringExtra("url"));

    }
}
