// Stand-in for Umeng push (com.umeng, not served here): one push message.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A push message: a "custom" message carries its payload in custom; a "notification" has a
 * title and text and says in after_open what a tap does (go_app, go_url, go_activity,
 * go_custom).
 */
public class UMessage {

    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String after_open;
    public String url;
    public String activity;
    public String custom;
    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }

    /**
     * Reads the message layout Umeng uses: msg_id, display_type, a body object (title, text,
     * after_open, url, activity, custom) and an extra object of string values.
     */
    public UMessage(JSONObject json) {
        msg_id = json.optString("msg_id", null);
        display_type = json.optString("display_type", null);
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title", null);
            text = body.optString("text", null);
            after_open = body.optString("after_open", null);
            url = body.optString("url", null);
            activity = body.optString("activity", null);
            custom = body.optString("custom", null);
        }
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.optString(key));
            }
        }
    }
}
