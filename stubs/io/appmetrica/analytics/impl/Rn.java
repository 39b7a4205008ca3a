// Stand-in for an AppMetrica internal JSON merge (renamed): the first object's keys win over the second's.
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public final class Rn {
    public static JSONObject a(JSONObject first, JSONObject second) {
        return Sn.a(second, first);
    }
}
