/*
 * Parses the news-list response into a NewsSelList inside Info for the callback.
 */
package com.callelor.conn;

import com.callelor.urils.http.BaseAsyPost;
import com.callelor.urils.http.MyCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The news list, {"error_code": 0, "result": {"data": [news]}}; error_code "0" means success.
 */
public class GetNewsSelList extends BaseAsyPost<GetNewsSelList.Info> {

    public GetNewsSelList(MyCallback<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(String json) throws Exception {
        // The JSONObject constructor throws if the body is not a JSON object, which is why parser
        // declares throws Exception.
        JSONObject object = new JSONObject(json);
        NewsSelList newsSelList = new NewsSelList();
        // optString gives "" when the key is absent, so error_code is never null.
        newsSelList.error_code = object.optString("error_code");
        JSONObject result = object.optJSONObject("result");
        // When "result" is missing, an empty array is used. When "result" is present but has no
        // "data" array, optJSONArray returns null, and dataNews is null.
        newsSelList.dataNews = result == null ? new JSONArray() : result.optJSONArray("data");
        Info info = new Info();
        info.mNewsSelList = newsSelList;
        return info;
    }

    public static class Info {
        public NewsSelList mNewsSelList;
    }

    public static class NewsSelList {
        public String error_code;
        public JSONArray dataNews;
    }
}
