package com.jalbenor.mengguodj.utils;

/**
 * Fields describing an available app update; all are nullable boxed or reference types, so absent
 * JSON keys stay null.
 */
public class AppUpdateUtil$UpdateInfo {
    public String apkUrl;
    public String apkName;
    public String apkVersionName;
    public Integer apkVersionCode;
    public String apkDescription;
    public String apkSize;
}
