package com.ralnevan.insight.log.a;

import java.util.Comparator;

/**
 * Sorts by id in descending order, so the largest id comes first.
 */
final class LogFileComparator implements Comparator<LogFile> {
    /**
     * 比较两个日志文件对象，用于排序。
     *
     * @param first  第一个日志文件对象
     * @param second 第二个日志文件对象
     * @return 如果第一个日志文件对象的ID小于第二个日志文件对象的ID，返回1；如果两个日志文件对象的ID相等，返回0；否则返回-1。
     */
    @Override
    public final int compare(LogFile first, LogFile second) {
        long firstId = first.id;
        long secondId = second.id;
        // Uses comparisons rather than subtraction, so a huge difference cannot overflow. For
        // example, 5 against 3 returns -1, which puts 5 first.
        if (firstId >= secondId) {
            // Equal ids give 0, and a stable sort keeps such files in their original order.
            return firstId == secondId ? 0 : -1;
        } else {
            return 1;
        }
    }

    /**
     * The comparator holds no state, so one instance can be shared.
     */
    public LogFileComparator() {}
}
