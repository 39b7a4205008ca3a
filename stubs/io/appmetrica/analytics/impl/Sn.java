// Stand-in for an AppMetrica internal JSON merge (renamed): a copy of the first object with the second's keys put over it.
package io.appmetrica.analytics.impl;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public final class Sn {
    public static JSONObject a(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject(first.toString());
            for (Iterator<String> keys = second.keys(); keys.hasNext(); ) {
                String key = keys.next();
                merged.put(key, second.get(key));
            }
            return merged;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
