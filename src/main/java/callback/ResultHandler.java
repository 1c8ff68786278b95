package callback;

/**
 * Receives the OAID that was read.
 */
public interface ResultHandler {
    void onOaidReceived(String oaid);
}
