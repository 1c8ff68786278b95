package app.gdt.nativead;

import android.util.SparseArray;

import java.util.concurrent.Callable;

import adutil.AdParams;
import bridge.BridgeCaller;

/**
 * An express ad's task and its mediation callback, which gets the ad's video events.
 */
public class AdTaskHolder {
    public Callable<Object> task;
    public Object callback;

    /** The task's result; null when there is no task or it fails. */
    public Object execute() {
        try {
            // Any exception from the task is swallowed, so null also stands for failure.
            return task != null ? task.call() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void notifyOnVideoError(int code, String message) {
        SparseArray<Object> map = event(60010);
        // The code and message go under 8014 and 8015, beside the event keys.
        map.put(8014, code);
        map.put(8015, message);
        BridgeCaller.call(callback, map);
    }

    public void notifyOnVideoPause() {
        BridgeCaller.call(callback, event(60019));
    }

    public void notifyOnVideoStart() {
        BridgeCaller.call(callback, event(60018));
    }

    public void notifyOnVideoComplete() {
        BridgeCaller.call(callback, event(60005));
    }

    /**
     * Each event gets a fresh map, because BridgeCaller hands the map itself to the callback.
     */
    private static SparseArray<Object> event(int code) {
        SparseArray<Object> map = new SparseArray<>();
        AdParams.putEvent(code, map, -99999987, -99999985, Void.class);
        return map;
    }
}
