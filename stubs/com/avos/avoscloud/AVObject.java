package com.avos.avoscloud;

import org.json.JSONObject;

/** Stand-in for the old LeanCloud SDK's AVObject: one cloud object's fields. */
public class AVObject {

    private final JSONObject fields;

    AVObject(JSONObject fields) {
        this.fields = fields;
    }

    /** The field's text, or null when the object has no such field. */
    public String getString(String key) {
        return fields.isNull(key) ? null : fields.optString(key);
    }
}
