/*
 * Logging helpers, plus the shared install flag and instance of the main looper's printer.
 */
package common;

import android.util.Log;

import java.net.URL;

import app.monitor.LoopPrinter;

public final class CommonUtils {
    public static boolean printerInstalled;
    public static LoopPrinter printer;

    public static void log(String message) {
        Log.d("AdNetwork", message);
    }

    /**
     * startMs must be an elapsedRealtime reading, or the logged milliseconds are wrong.
     */
    public static void reportRequest(Object monitor, URL url, long startMs, int code, String message) {
        Log.i("AdNetwork", url + " answered " + code + " " + message + " after "
                + (android.os.SystemClock.elapsedRealtime() - startMs) + " ms");
    }
}
