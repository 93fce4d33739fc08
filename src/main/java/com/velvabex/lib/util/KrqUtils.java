package com.velvabex.lib.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class KrqUtils {

    /**
     * Turns the text of a JSON object into a map of its top-level keys; any other text throws.
     */
    public static HashMap<String, Object> convertToHashMap(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, jsonObject.get(key));
        }
        return map;
    }
}
