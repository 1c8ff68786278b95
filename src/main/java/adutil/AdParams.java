package adutil;

import android.util.Log;
import android.util.SparseArray;

import java.util.Map;

public final class AdParams {
    /** Puts the event's code under codeKey and its result class under classKey. */
    public static void putEvent(int code, SparseArray<Object> map, int codeKey, int classKey, Class<?> resultClass) {
        map.put(codeKey, code);
        map.put(classKey, resultClass);
    }

    /**
     * The map's toString follows message directly, with no separator.
     */
    public static void logValue(String message, Map<String, Object> map) {
        Log.d("AdParams", message + map);
    }
}
