package com.ralnevan.insight.log.a;

import java.io.File;

final class b_2 {
    /** One log file and its id. */
    static final class a_2 {
        final File a;
        final long b;

        a_2(File file, long id) {
            this.a = file;
            this.b = id;
        }
    }
}
