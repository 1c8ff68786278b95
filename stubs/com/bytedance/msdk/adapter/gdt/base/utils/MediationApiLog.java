// Stand-in for the mediation SDK's GDT adapter base (com.bytedance.msdk), which no registry serves: only what the app calls.
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
