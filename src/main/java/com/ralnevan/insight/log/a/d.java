package com.ralnevan.insight.log.a;

import java.util.Comparator;

/**
 * Sorts by the b field in descending order, so the largest id comes first.
 */
final class d implements Comparator {
    /**
     * 比较两个日志文件对象，用于排序。
     *
     * @param first  第一个日志文件对象
     * @param second 第二个日志文件对象
     * @return 如果第一个日志文件对象的ID小于第二个日志文件对象的ID，返回1；如果两个日志文件对象的ID相等，返回0；否则返回-1。
     */
    @Override
    public final int compare(Object first, Object second) {
        long aa = ((b_2.a_2) first).b;
        long bb = ((b_2.a_2) second).b;
        // Uses comparisons rather than subtraction, so a huge difference cannot overflow. For
        // example, 5 against 3 returns -1, which puts 5 first.
        if (aa >= bb) {
            return aa == bb ? 0 : -1;
        } else {
            return 1;
        }
    }

    public d() {}
}
