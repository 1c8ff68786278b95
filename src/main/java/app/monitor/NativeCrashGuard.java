package app.monitor;

import android.content.Context;

import java.io.File;

/** Counts the launches that native crash capture was on for, in a file of the app. */
public class NativeCrashGuard {
    public final Context context;
    public int launchCount;
    public long startUptime;
    public boolean started;

    public NativeCrashGuard(Context context) {
        this.context = context;
    }

    public File getCountFile() {
        // The file is in the app's private files directory, so it survives restarts but not a data
        // clear.
        return new File(context.getFilesDir(), "npth_launch_count");
    }
}
