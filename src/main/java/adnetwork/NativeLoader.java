/*
 * Reports a failed native load to the loader's mediation callback as an event map.
 */
package adnetwork;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import bridge.BridgeCaller;

/** Loads native ads for the mediation callback. */
public class NativeLoader {
    public Object callback;

    public static void notifyLoadFailed(NativeLoader loader, AdError error) {
        SparseArray<Object> map = new SparseArray<>();
        // These are the same keys AdParams.putEvent uses for the event code and result class; here
        // the result class is null.
        map.put(-99999987, 60001);
        map.put(-99999985, null);
        map.put(50006, new AdErrorWrapper(error));
        BridgeCaller.call(loader.callback, map);
    }
}
