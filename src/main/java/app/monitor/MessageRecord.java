package app.monitor;

import org.json.JSONException;
import org.json.JSONObject;

/** One main looper message: how long it took, and its CPU time. */
public class MessageRecord {
    public Object message;
    public long wallTime;
    public long cpuTime;
    public int state;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A failing put is ignored, so the JSON may lack the keys after it. A null message is
            // written as "null".
            json.put("message", String.valueOf(message)).put("wallTime", wallTime).put("cpuTime", cpuTime).put("state", state);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
