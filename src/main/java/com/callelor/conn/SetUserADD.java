/*
 * Makes a BaseAsyPost request whose response body is ignored. parser always returns an empty Info,
 * so the callback only learns that an answer arrived.
 */
package com.callelor.conn;

import com.callelor.urils.http.BaseAsyPost;
import com.callelor.urils.http.MyCallback;

/**
 * Sends the user's feedback text, in userName.
 */
public class SetUserADD extends BaseAsyPost<SetUserADD.Info> {

    /**
     * Set by callers; this class never reads it.
     */
    public String userName;

    public SetUserADD(MyCallback<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(String json) {
        // The json argument is not looked at.
        return new Info();
    }

    public static class Info {
    }
}
