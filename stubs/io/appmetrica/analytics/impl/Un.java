// Stand-in for an AppMetrica internal JSON-merging interface (renamed).
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public interface Un {
    JSONObject a(JSONObject first, JSONObject second);
}
