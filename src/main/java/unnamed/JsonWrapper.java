/*
 * Null-tolerant reads from a JSONObject: a missing object or key yields null rather than a
 * default; otherwise the value is read with org.json's opt accessors.
 */
package unnamed;

import org.json.JSONObject;

public class JsonWrapper {
    public final JSONObject json;

    public JsonWrapper(JSONObject json) {
        this.json = json;
    }

    public String getString(String key) {
        if (json == null) return null;
        if (!json.has(key)) return null;
        return json.optString(key);
    }

    public Long getLong(String key) {
        if (json == null) return null;
        if (!json.has(key)) return null;
        // A present but non-numeric value returns 0 here, not null.
        return json.optLong(key);
    }

    public String getCodecType() {
        return getString("codec_type");
    }
}
