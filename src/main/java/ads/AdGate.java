package ads;

import android.content.Context;

import com.jalbenor.mengguodj.utils.DeviceConfigVo;
import com.jalbenor.mengguodj.utils.MediationConfig;

/**
 * Spaces the ads out: the stored config's intervalTime is the least number of seconds between two
 * ads. With no config or no interval there is no wait.
 */
public final class AdGate {
    private static final String KEY_LAST_SHOW = "last_ad_show_time";
    private static AdGate instance;

    public static synchronized AdGate getInstance() {
        if (instance == null) {
            instance = new AdGate();
        }
        return instance;
    }

    public boolean canShowAd(Context ctx) {
        MediationConfig config = MediationConfig.getInstance(ctx);
        DeviceConfigVo deviceConfig = config.getDeviceConfig();
        // No stored config, or no interval in it, means no spacing at all.
        if (deviceConfig == null || deviceConfig.intervalTime == null) {
            return true;
        }
        // This is 0 until recordShow has run, so the first ad always passes. Example: intervalTime
        // 30 needs 30000 ms since the last recorded show.
        long last = config.prefs.getLong(KEY_LAST_SHOW, 0);
        return System.currentTimeMillis() - last >= deviceConfig.intervalTime * 1000L;
    }

    /**
     * Only this method writes the last-show time; canShowAd reads it and records nothing.
     */
    public void recordShow(Context ctx) {
        MediationConfig.getInstance(ctx).prefs.edit()
                .putLong(KEY_LAST_SHOW, System.currentTimeMillis()).apply();
    }
}
