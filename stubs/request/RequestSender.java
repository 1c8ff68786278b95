// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package request;

public class RequestSender {
    public Object appLog;
    public Object encryptor;
}
