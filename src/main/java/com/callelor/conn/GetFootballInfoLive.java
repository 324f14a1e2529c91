/*
 * Makes a BaseAsyPost request whose parser passes the raw response string on unchanged in
 * Info.msg. The caller can set pageCount before sending.
 */
package com.callelor.conn;

import com.callelor.urils.http.BaseAsyPost;
import com.callelor.urils.http.MyCallback;

/**
 * Answers the backend's JSON as it comes, in Info.msg.
 */
public class GetFootballInfoLive extends BaseAsyPost<GetFootballInfoLive.Info> {

    /**
     * Public and set by callers; nothing in this class reads it.
     */
    public String pageCount;

    public GetFootballInfoLive(MyCallback<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(String json) {
        Info info = new Info();
        info.msg = json;
        return info;
    }

    public static class Info {
        public String msg;
    }
}
