// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package platform;

import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

public class PlatformUtils {
    public static String fileProviderAuthority;

    /** Milliseconds in one clock tick of the kernel's CPU times. */
    public static long getTickMillis() {
        return 1000L / Os.sysconf(OsConstants._SC_CLK_TCK);
    }

    public static void logCatch(String tag, Throwable error) {
        Log.e(tag, "caught", error);
    }
}
