package com.callelor.saicheng;

import android.os.Parcel;

/**
 * One basketball match: league, time, quarter state, and for the home (zhu) and away (ke) team
 * the name, the scores of quarters 1 to 4 and overtime, and the total; and the link.
 */
public class LanqiuListData {

    public String lq_liansai;
    public String lq_shijian;
    public String lq_bisaijie;
    public String lq_zhu_duiming;
    public String lq_zhu_diyijie;
    public String lq_zhu_dierjie;
    public String lq_zhu_disanjie;
    public String lq_zhu_disijie;
    public String lq_zhu_dijiashijie;
    public String lq_zhu_bifen;
    public String lq_ke_duiming;
    public String lq_ke_diyijie;
    public String lq_ke_dierjie;
    public String lq_ke_disanjie;
    public String lq_ke_disijie;
    public String lq_ke_dijiashijie;
    public String lq_ke_bifen;
    public String url;

    /** The loaders hand in a new, empty Parcel and set the fields themselves. */
    public LanqiuListData(Parcel in) {
    }
}
