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
     * Signals success even if the SDK start failed; b and djxError are only logged.
     */
    @Override
    public void onStartComplete(boolean b, String s, DJXError djxError) {
        callback.success();
        Log.d("DJXHolder", "doInitTask: " + b + ", " + s + ", ");
    }
}
