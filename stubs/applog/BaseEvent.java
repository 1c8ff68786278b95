// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package applog;

import org.json.JSONObject;

public abstract class BaseEvent {
    public String appId;
    public long localId;

    public JSONObject toJson() {
        return new JSONObject();
    }
}
