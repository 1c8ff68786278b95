/*
 * An update's fields; all start null, apkVersionCode included, since it is an Integer.
 */
package com.jalbenor.mengguodj.utils;

public class AppUpdateUtil {
    public static class UpdateInfo {
        public String apkUrl;
        public String apkName;
        public String apkVersionName;
        public Integer apkVersionCode;
        public String apkDescription;
        public String apkSize;
    }
}
