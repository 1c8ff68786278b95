// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package applog;

import java.net.HttpURLConnection;

import org.json.JSONObject;

import request.RequestSender;

public class RequestBeginEvent {
    public final RequestSender sender;
    public final HttpURLConnection connection;
    public final String uuid;
    public final String url;
    public final JSONObject body;
    public final byte method;
    public final long timeMs;

    public RequestBeginEvent(RequestSender sender, HttpURLConnection connection, String uuid, String url, JSONObject body, byte method, long timeMs) {
        this.sender = sender;
        this.connection = connection;
        this.uuid = uuid;
        this.url = url;
        this.body = body;
        this.method = method;
        this.timeMs = timeMs;
    }
}
