package com.ralnevan.insight.log.a;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts log file names whose single regex capture group is an id in the range 1 to maxId and whose
 * modification time is at least minTime.
 */
final class LogFileFilter implements FilenameFilter {
    private ArrayList<String> names;
    private Pattern pattern;
    private long maxId;
    /**
     * Milliseconds since the epoch, the unit lastModified returns.
     */
    private long minTime;
    private ArrayList<LogFile> results;

    /**
     * 构造函数
     *
     * @param names   存储文件名的列表
     * @param pattern 正则表达式模式
     * @param maxId   最大日志文件ID
     * @param minTime 最小日志文件时间
     * @param results 存储日志文件信息的列表
     */
    public LogFileFilter(ArrayList<String> names, Pattern pattern, long maxId, long minTime, ArrayList<LogFile> results) {
        this.names = names;
        this.pattern = pattern;
        this.maxId = maxId;
        this.minTime = minTime;
        this.results = results;
    }

    /**
     * 判断文件是否符合条件
     *
     * @param dir  文件所在目录
     * @param name 文件名
     * @return 是否符合条件
     */
    @Override
    public final boolean accept(File dir, String name) {
        // Every name the directory lists is recorded in names, including names that are rejected
        // below.
        names.add(name);
        Matcher matcher = pattern.matcher(name);
        // The pattern must have exactly one capturing group, and that group is read as the id.
        if (matcher.find() && matcher.groupCount() == 1) {
            String id = matcher.group(1);
            if (id == null) {
                return false;
            }
            // A captured group that is not a decimal long, or that overflows a long, throws
            // NumberFormatException out of accept.
            long logId = Long.parseLong(id);
            // Zero and negative ids are rejected, and maxId itself is accepted.
            if (logId > 0 && logId <= maxId) {
                File file = new File(dir, name);
                // lastModified returns 0 when the file is missing or unreadable, so the time > 0
                // test rejects such files.
                long time = file.lastModified();
                if (time > 0 && time >= minTime) {
                    // When results is null the file is still accepted, but no entry is collected.
                    if (results != null) {
                        results.add(new LogFile(file, logId));
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
