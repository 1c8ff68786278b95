// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package applog;

import java.net.HttpURLConnection;

import request.RequestSender;

public class RequestEndEvent {
    public final RequestSender sender;
    public final String uuid;
    public final int code;
    public final byte[] body;
    public final String error;
    public final long timeMs;
    public final HttpURLConnection connection;

    public RequestEndEvent(RequestSender sender, String uuid, int code, byte[] body, String error, long timeMs, HttpURLConnection connection) {
        this.sender = sender;
        this.uuid = uuid;
        this.code = code;
        this.body = body;
        this.error = error;
        this.timeMs = timeMs;
        this.connection = connection;
    }
}
