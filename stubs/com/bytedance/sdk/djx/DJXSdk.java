// Stand-in for the drama SDK (com.bytedance.sdk.djx), which no registry serves: only what the app calls.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import djx.DjxConfigBase;

/** Starts once inited with a config that carries a privacy controller; its detail widget is a plain player placeholder. */
public class DJXSdk {
    private static DjxConfigBase config;
    private static boolean started;

    public interface StartListener {
        void onStartComplete(boolean success, String message, DJXError error);
    }

    public static void init(Context context, DjxConfigBase sdkConfig) {
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        started = config != null && config.privacyController != null;
        listener.onStartComplete(started, started ? "success" : "not inited",
                started ? null : new DJXError(-1, "init with a privacy controller first"));
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static DjxConfigBase getConfig() {
        return config;
    }

    public static IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return started ? new DramaDetailWidget(params) : null;
    }
}
