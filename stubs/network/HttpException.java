// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package network;

public class HttpException extends Exception {
    public final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }
}
