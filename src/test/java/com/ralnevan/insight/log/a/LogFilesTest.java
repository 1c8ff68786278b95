/*
 * Checks LogFileFilter and LogFileComparator on a temporary folder of six files.
 */
package com.ralnevan.insight.log.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.junit.Test;

/** LogFileFilter picks the log files, LogFileComparator orders them. */
public class LogFilesTest {
    @Test
    public void keepsIdsUpToMaxNotOlderThanTheTimeLargestFirst() throws Exception {
        File dir = Files.createTempDirectory("logs").toFile();
        long now = System.currentTimeMillis();
        // All six files get the same modification time; log_2 is then set 100 s earlier, so it
        // falls before the cutoff of now - 1000.
        for (String name : new String[]{"log_1.txt", "log_3.txt", "log_4.txt", "log_0.txt", "log_2.txt", "other.txt"}) {
            new File(dir, name).createNewFile();
            new File(dir, name).setLastModified(now);
        }
        new File(dir, "log_2.txt").setLastModified(now - 100_000);

        ArrayList<String> names = new ArrayList<>();
        ArrayList<LogFile> kept = new ArrayList<>();
        String[] accepted = dir.list(new LogFileFilter(names, Pattern.compile("log_(\\d+)\\.txt"), 3, now - 1000, kept));
        // Every name the filter is offered is added to the first list, whether or not it is
        // accepted.
        assertEquals(6, names.size());
        // Only log_1 and log_3 pass: log_4 is above the max of 3, log_2 is too old, other.txt does
        // not match the pattern, and log_0 is rejected as well.
        assertEquals(2, accepted.length);

        // Larger ids sort first, so 3 comes before 1, and each kept entry holds the file in dir.
        kept.sort(new LogFileComparator());
        assertEquals(3, kept.get(0).id);
        assertEquals(1, kept.get(1).id);
        assertEquals(new File(dir, "log_3.txt"), kept.get(0).file);
        LogFileFilter withoutList = new LogFileFilter(names, Pattern.compile("log_(\\d+)\\.txt"), 10, 0, null);
        assertTrue(withoutList.accept(dir, "log_4.txt"));
        // log_9 was never created and is rejected, even though the cutoff here is 0 and the max is
        // 10.
        assertFalse(withoutList.accept(dir, "log_9.txt"));
    }
}
