package com.callelor.urils;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.callelor.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Base of every screen. The theme has no action bar: each screen draws its own top bar.
 */
public class MajorActivity extends FragmentActivity {

    /**
     * Gives the layout's top bar its title, the app's colour and a back button that closes the
     * screen.
     */
    protected void initTopBar(String title) {
        QMUITopBar topbar = (QMUITopBar) findViewById(R.id.topbar);
        topbar.setTitle(title);
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color1));
        topbar.addLeftImageButton(R.mipmap.icon_arrow_left_white, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
