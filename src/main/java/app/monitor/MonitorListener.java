package app.monitor;

/** Listens to the looper for one monitor. */
public class MonitorListener {
    public final MessageMonitor monitor;

    public MonitorListener(MessageMonitor monitor) {
        this.monitor = monitor;
    }
}
