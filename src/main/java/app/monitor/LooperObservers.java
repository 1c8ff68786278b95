/*
 * Shared looper-monitor state; lock listeners while using it, as LooperObserver does.
 */
package app.monitor;

import java.util.ArrayList;
import java.util.List;

public class LooperObservers {
    public static boolean installed;
    public static LooperObserver observer;
    public static final List<MonitorListener> listeners = new ArrayList<>();
}
