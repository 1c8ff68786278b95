package bridge;

import android.util.SparseArray;

import java.util.function.Function;

public final class BridgeCaller {
    /** Hands the event to the mediation callback, when there is one. */
    public static void call(Object callback, SparseArray<Object> map) {
        // A null or non-Function callback drops the event silently.
        if (callback instanceof Function) {
            ((Function<SparseArray<Object>, Object>) callback).apply(map);
        }
    }
}
