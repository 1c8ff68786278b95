package app.monitor;

import android.os.Process;
import android.os.SystemClock;

import com.ralnevan.insight.nativecrash.NativeImpl;

import platform.PlatformUtils;

/** Listens to the looper for one monitor: holds the message in progress and records the slow ones. */
public class MonitorListener {
    public final MessageMonitor monitor;

    public MonitorListener(MessageMonitor monitor) {
        this.monitor = monitor;
    }

    public void onMessageBegin(String message) {
        monitor.message = message;
        monitor.startTime = SystemClock.uptimeMillis();
        // The tid is kept so that the end of the message reads the CPU time of the same thread.
        monitor.tid = Process.myTid();
        monitor.startCpuTime = cpuTime(monitor.tid);
        monitor.state = 1;
        monitor.messageCount++;
    }

    public void onMessageEnd() {
        long end = SystemClock.uptimeMillis();
        long wallTime = end - monitor.startTime;
        // A record is kept only if the begin was seen (state 1) and the message took at least
        // threshold ms.
        if (monitor.state == 1 && wallTime >= monitor.threshold) {
            MessageRecord record = new MessageRecord();
            record.message = monitor.message;
            record.wallTime = wallTime;
            record.cpuTime = cpuTime(monitor.tid) - monitor.startCpuTime;
            // This is always 1 here.
            record.state = monitor.state;
            monitor.records.add(record);
        }
        monitor.state = 0;
        monitor.lastTime = end;
    }

    /** CPU time of thread tid in ms, as AdCallbackRouter.buildSessionJson reckons it; 0 when it can't be read. */
    private static long cpuTime(int tid) {
        try {
            // Ticks times ms per tick; for example, 50 ticks at 10 ms each give 500 ms.
            return NativeImpl.n(tid) * PlatformUtils.getTickMillis();
        } catch (Throwable e) {
            return 0;
        }
    }
}
