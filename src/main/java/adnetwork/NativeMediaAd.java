package adnetwork;

import android.util.SparseArray;

import adutil.AdParams;
import bridge.BridgeCaller;

/** A native ad whose click and video events go to the mediation callback. */
public class NativeMediaAd {
    public Object callback;

    /**
     * Sends event 60004 with Void as its result class. Nothing is sent unless callback is a
     * Function.
     */
    public void notifyClick() {
        SparseArray<Object> map = new SparseArray<>();
        AdParams.putEvent(60004, map, -99999987, -99999985, Void.class);
        BridgeCaller.call(callback, map);
    }
}
