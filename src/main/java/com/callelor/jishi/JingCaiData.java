package com.callelor.jishi;

import android.os.Parcel;

/**
 * One tip: the tipster's icon and name, the ratio, the hit rate, the sale point and the link.
 */
public class JingCaiData {

    public String itmeJcIoc;
    public String itmeJcTuijian;
    public String itmeJcBili;
    public String itmeJcMingzhong;
    public String itmeJcBicai;
    public String url;

    /** The loaders hand in a new, empty Parcel and set the fields themselves. */
    public JingCaiData(Parcel in) {
    }
}
