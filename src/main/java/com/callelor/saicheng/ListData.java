package com.callelor.saicheng;

import android.os.Parcel;

/**
 * One football match: league, kick-off time, state, half-time text, scores, teams and the link.
 */
public class ListData {

    public String liansai;
    public String kaisaishijian;
    public String bisaizhuangatai;
    public String bisaizhuangatai2;
    public String bifen_zhu;
    public String bifen_ke;
    public String bifen_bf_zhu;
    public String bifen_bf_ke;
    public String dui_zhu;
    public String dui_ke;
    public String dui_img_zhu;
    public String dui_img_ke;
    public String url;

    /** The loaders hand in a new, empty Parcel and set the fields themselves. */
    public ListData(Parcel in) {
    }
}
