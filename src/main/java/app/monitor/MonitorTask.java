/*
 * Runs one monitor step chosen by kind. Only kind 2 acts, stamping lastTime with uptime, the same
 * clock MonitorListener uses.
 */
package app.monitor;

import android.os.SystemClock;

/** Kind 2 marks the monitor's last check. */
public class MonitorTask implements Runnable {
    public final int kind;
    public final MessageMonitor monitor;

    public MonitorTask(int kind, MessageMonitor monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public void run() {
        if (kind == 2) {
            monitor.lastTime = SystemClock.uptimeMillis();
        }
    }
}
