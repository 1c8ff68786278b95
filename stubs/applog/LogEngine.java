// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package applog;

import android.os.Handler;

import org.json.JSONObject;

public class LogEngine {
    public DeviceHeader deviceHeader = new DeviceHeader();
    public Handler handler;

    public static class DeviceHeader {
        private final JSONObject header = new JSONObject();

        public JSONObject getHeader() {
            return header;
        }
    }
}
