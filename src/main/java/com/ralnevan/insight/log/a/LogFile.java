package com.ralnevan.insight.log.a;

import java.io.File;

/** One log file and its id. */
final class LogFile {
    final File file;
    final long id;

    /**
     * The id comes from the file name, and LogFileComparator orders files by it.
     */
    LogFile(File file, long id) {
        this.file = file;
        this.id = id;
    }
}
