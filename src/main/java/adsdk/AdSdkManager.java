/*
 * Starts the SDKs in order. It reads the OAID and hands it back to the router, then configures and
 * inits the drama SDK, and then starts it. The device config is fetched only from the listener
 * given to start, not right away, and its splash value is logged.
 */
package adsdk;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.jalbenor.mengguodj.utils.ApiUtil;
import com.jalbenor.mengguodj.utils.DeviceInfo;
import com.jalbenor.mengguodj.utils.DjxInitListener;
import com.jalbenor.mengguodj.utils.DjxPrivacyController;
import com.jalbenor.mengguodj.utils.DjxSdkConfig;
import com.jalbenor.mengguodj.utils.DramaDetailDelegate;

import app.monitor.AdCallbackRouter;
import applog.OaidResult;

/**
 * Starts the SDKs after consent: reads the OAID, starts the drama SDK, and once it has started
 * fetches the device config.
 */
public final class AdSdkManager {
    public static void init(Context context, AdCallbackRouter router) {
        OaidResult oaid = router.getOaid(context);
        // A failed OAID read still calls onOaidReceived, passing null.
        router.onOaidReceived(oaid != null ? oaid.id : null);

        DjxSdkConfig config = new DjxSdkConfig();
        config.privacyController = new DjxPrivacyController();
        config.detailDelegate = new DramaDetailDelegate();
        // The config must reach init before start is called.
        DJXSdk.init(context, config);
        DJXSdk.start(new DjxInitListener(() -> ApiUtil.fetchConfig(context, new DeviceInfo(context),
                deviceConfig -> Log.i("AdSdkManager", "device config loaded, splash: " + deviceConfig.splash))));
    }
}
