package com.jalbenor.mengguodj.utils;

import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;

import task.InitTaskCallback;

public final class DjxInitListener implements DJXSdk.StartListener {
    public final InitTaskCallback callback;

    public DjxInitListener(InitTaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Signals success only when the SDK started; started and message are logged either way.
     */
    @Override
    public void onStartComplete(boolean started, String message, DJXError error) {
        if (started) {
            callback.success();
        }
        Log.d("DJXHolder", "doInitTask: " + started + ", " + message + ", ");
    }
}
