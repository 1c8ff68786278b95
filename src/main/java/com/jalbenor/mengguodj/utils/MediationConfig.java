package com.jalbenor.mengguodj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

/**
 * The app's settings store, and the config of one splash load.
 */
public class MediationConfig {
    public static final String PREFS_NAME = "mediation_config";
    /** The device config from the server, as the JSON it came in. */
    public static final String KEY_DEVICE_CONFIG = "device_config";

    public static MediationConfig instance;

    public Context context;
    public SharedPreferences prefs;
    public String[] adIds;
    public int kind;
    public boolean loaded;

    public static synchronized MediationConfig getInstance(Context ctx) {
        if (instance == null) {
            // Only the application context is kept, so the singleton never holds an Activity.
            instance = new MediationConfig(ctx.getApplicationContext());
        }
        return instance;
    }

    private MediationConfig(Context appContext) {
        context = appContext;
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every instance shares the same prefs file, but adIds, kind and loaded belong to this object
     * alone, not to the singleton.
     */
    public MediationConfig(Context ctx, String[] adIds, int kind, boolean loaded) {
        this(ctx.getApplicationContext());
        this.adIds = adIds;
        this.kind = kind;
        this.loaded = loaded;
    }

    /** The stored device config, or null when none was stored or it cannot be read. */
    public DeviceConfigVo getDeviceConfig() {
        String json = prefs.getString(KEY_DEVICE_CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, DeviceConfigVo.class);
        } catch (RuntimeException e) {
            Log.e("MediationConfig", "bad stored config", e);
            return null;
        }
    }
}
