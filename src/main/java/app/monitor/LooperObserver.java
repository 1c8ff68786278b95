package app.monitor;

/** Observes the main looper's messages through LoopPrinter. */
public class LooperObserver {
    /** The Looper prints ">>>>> Dispatching to ..." before each message and "<<<<< Finished to ..." after it. */
    public void onLine(String line) {
        boolean begin = line.startsWith(">>>>> Dispatching to");
        // Any other line is ignored.
        if (!begin && !line.startsWith("<<<<< Finished to")) {
            return;
        }
        // Listeners are iterated under the list's lock, so adding or removing one must take the
        // same lock.
        synchronized (LooperObservers.listeners) {
            for (MonitorListener listener : LooperObservers.listeners) {
                if (begin) {
                    listener.onMessageBegin(line);
                } else {
                    listener.onMessageEnd();
                }
            }
        }
    }
}
