package com.ralnevan.insight.log.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.junit.Test;

/** c picks the log files, d orders them. */
public class LogFilesTest {
    @Test
    public void keepsIdsUpToMaxNotOlderThanTheTimeLargestFirst() throws Exception {
        File dir = Files.createTempDirectory("logs").toFile();
        long now = System.currentTimeMillis();
        for (String name : new String[]{"log_1.txt", "log_3.txt", "log_4.txt", "log_0.txt", "log_2.txt", "other.txt"}) {
            new File(dir, name).createNewFile();
            new File(dir, name).setLastModified(now);
        }
        new File(dir, "log_2.txt").setLastModified(now - 100_000);

        ArrayList names = new ArrayList();
        ArrayList kept = new ArrayList();
        String[] accepted = dir.list(new c(names, Pattern.compile("log_(\\d+)\\.txt"), 3, now - 1000, kept));
        assertEquals(6, names.size());
        assertEquals(2, accepted.length);

        kept.sort(new d());
        assertEquals(3, ((b_2.a_2) kept.get(0)).b);
        assertEquals(1, ((b_2.a_2) kept.get(1)).b);
        assertEquals(new File(dir, "log_3.txt"), ((b_2.a_2) kept.get(0)).a);
        c withoutList = new c(names, Pattern.compile("log_(\\d+)\\.txt"), 10, 0, null);
        assertTrue(withoutList.accept(dir, "log_4.txt"));
        assertFalse(withoutList.accept(dir, "log_9.txt"));
    }
}
