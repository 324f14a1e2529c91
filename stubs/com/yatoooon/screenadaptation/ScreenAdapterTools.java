package com.yatoooon.screenadaptation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for ScreenAdaptation's ScreenAdapterTools (not served): fits sizes made for a design
 * 360 units wide to the screen's width. A layout's fixed sizes, written in dp, count as design
 * units; loadView scales them, loadCustomAttrValue turns one design value into pixels.
 */
public class ScreenAdapterTools {

    private static final float DESIGN_WIDTH = 360f;
    private static ScreenAdapterTools instance;
    private final DisplayMetrics metrics;

    private ScreenAdapterTools(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    public static void init(Context context) {
        instance = new ScreenAdapterTools(context.getResources().getDisplayMetrics());
    }

    public static ScreenAdapterTools getInstance() {
        return instance;
    }

    public int loadCustomAttrValue(int designValue) {
        return Math.round(designValue * metrics.widthPixels / DESIGN_WIDTH);
    }

    public void loadView(View view) {
        float ratio = metrics.widthPixels / metrics.density / DESIGN_WIDTH;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = params.width > 0 ? Math.round(params.width * ratio) : params.width;
            params.height = params.height > 0 ? Math.round(params.height * ratio) : params.height;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * ratio);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                loadView(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
