// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package applog;

import network.HttpException;

public class RequestTimeoutException extends HttpException {
    public RequestTimeoutException(int code, String message) {
        super(code, message);
    }
}
