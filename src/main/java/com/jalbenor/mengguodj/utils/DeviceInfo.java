package com.jalbenor.mengguodj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * What the app tells its server of the device. The uuid is made once an install and kept.
 */
public class DeviceInfo {
    public String uuid;
    public String androidId;
    public String oaid;
    public String appPackageName;

    public DeviceInfo(Context ctx) {
        SharedPreferences prefs = MediationConfig.getInstance(ctx).prefs;
        uuid = prefs.getString("key_uuid", null);
        // The uuid is made only when none is stored and then kept in prefs, so later launches
        // reuse it.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("key_uuid", uuid).apply();
        }
        androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Read from prefs, so it is null until something stores key_oaid.
        oaid = prefs.getString("key_oaid", null);
        appPackageName = ctx.getPackageName();
    }
}
