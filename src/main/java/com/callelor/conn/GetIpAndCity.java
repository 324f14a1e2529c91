package com.callelor.conn;

import com.callelor.urils.http.BaseAsyPost;
import com.callelor.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * Asks the backend how the app starts: msg "0" lets the cloud switch choose the first screen.
 */
public class GetIpAndCity extends BaseAsyPost<GetIpAndCity.Info> {

    public GetIpAndCity(MyCallback<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(String json) throws Exception {
        Info info = new Info();
        info.msg = new JSONObject(json).getString("msg");
        return info;
    }

    public static class Info {
        public String msg;
    }
}
