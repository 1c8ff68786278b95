// Stand-in for the crash SDK's native part, which no registry serves: the same work in Java.
package com.ralnevan.insight.nativecrash;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class NativeImpl {
    /** Whether native crash capture is on. */
    public static boolean c;

    /** CPU ticks (user and system) that thread tid has used. */
    public static long n(int tid) throws Exception {
        String stat = new String(Files.readAllBytes(Paths.get("/proc/self/task/" + tid + "/stat")), StandardCharsets.UTF_8);
        String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
        return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
    }

    public static void f(boolean enable) {
        c = enable;
    }
}
