/*
 * Handles the answer to the getConfig call: a successful body is JSON whose "data" string
 * CryptoUtil decrypts into a DeviceConfigVo. The decrypted text is saved in MediationConfig's
 * preferences before the callback gets the parsed config, and any failure on the way is only
 * logged.
 */
package net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalbenor.mengguodj.utils.DeviceConfigCallback;
import com.jalbenor.mengguodj.utils.DeviceConfigVo;
import com.jalbenor.mengguodj.utils.MediationConfig;

import java.io.IOException;

import crypto.CryptoUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the getConfig answer {"data": encrypted config}: stores the config where
 * MediationConfig.getDeviceConfig() reads it and hands it to the callback. A failed call or a bad
 * answer stores nothing.
 */
public final class ConfigResponseHandler implements Callback {
    private static final String TAG = "ConfigResponseHandler";
    public final int kind;
    public final Context context;
    public final DeviceConfigCallback callback;

    public ConfigResponseHandler(int kind, Context context, DeviceConfigCallback callback) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(TAG, "getConfig failed", e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The resource block closes the response on every path, including the early return and the
        // caught exceptions.
        try (Response r = response) {
            if (!r.isSuccessful() || r.body() == null) {
                Log.e(TAG, "getConfig answered " + r.code());
                return;
            }
            JsonObject answer = new Gson().fromJson(r.body().string(), JsonObject.class);
            // A missing "data" field throws a RuntimeException here, which is caught below, so
            // nothing is stored.
            String json = CryptoUtil.decrypt(answer.get("data").getAsString());
            DeviceConfigVo config = new Gson().fromJson(json, DeviceConfigVo.class);
            // Gson yields null for an empty decrypted string, and this sends that case to the same
            // log-and-drop path.
            if (config == null) {
                throw new IllegalArgumentException("empty config");
            }
            // The raw JSON is stored, and before the callback runs, so anything the callback
            // triggers reads the new config.
            MediationConfig.getInstance(context).prefs.edit()
                    .putString(MediationConfig.KEY_DEVICE_CONFIG, json).apply();
            callback.onConfigLoaded(config);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "bad getConfig answer", e);
        }
    }
}
