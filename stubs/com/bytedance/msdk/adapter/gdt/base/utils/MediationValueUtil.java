// Stand-in for the mediation SDK's GDT adapter base (com.bytedance.msdk), which no registry serves: only what the app calls.
package com.bytedance.msdk.adapter.gdt.base.utils;

public class MediationValueUtil {
    public static <T> T objectValue(Object value, Class<T> cls, T fallback) {
        return cls.isInstance(value) ? cls.cast(value) : fallback;
    }

    /** The value that a call answers when it has none: false, zero or null, after the type asked for. */
    public static Object checkClassType(Class cls) {
        if (cls == Boolean.class || cls == boolean.class) {
            return false;
        }
        if (cls == Integer.class || cls == int.class) {
            return 0;
        }
        if (cls == Long.class || cls == long.class) {
            return 0L;
        }
        if (cls == Double.class || cls == double.class) {
            return 0.0;
        }
        return null;
    }
}
