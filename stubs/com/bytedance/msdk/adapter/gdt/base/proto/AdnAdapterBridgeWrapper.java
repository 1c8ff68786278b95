// Stand-in for the mediation SDK's GDT adapter base (com.bytedance.msdk), which no registry serves: only what the app calls.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import java.util.function.Function;

public class AdnAdapterBridgeWrapper {
    /** A bridge object as a function from a key to its value; null when it is neither a function nor a SparseArray. */
    public static Function<Integer, Object> covertToFunction(Object bridge) {
        if (bridge instanceof Function) {
            return (Function<Integer, Object>) bridge;
        }
        if (bridge instanceof SparseArray) {
            return ((SparseArray<Object>) bridge)::get;
        }
        return null;
    }
}
