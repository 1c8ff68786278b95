/*
 * Drives one splash ad inside the given container. load() starts it with this object as its
 * listener, and a show stamps the time and is counted by AdGate. A close or a failure sends an ad
 * log through ApiUtil and then moves on to the main screen.
 */
package splashad;

import android.widget.FrameLayout;

import com.jalbenor.mengguodj.utils.ApiUtil;
import com.jalbenor.mengguodj.utils.MediationConfig;
import com.jalbenor.mengguodj.views.splash.SplashActivity;

import java.util.Date;

import ad.AdEcpmInfo;
import ad.SplashAd;
import ads.AdGate;

/**
 * Loads and shows the splash ad in the container; when it closes or fails, reports it and goes on
 * to the main screen.
 */
public final class SplashAdLoader implements SplashAd.Listener {
    public final SplashActivity activity;
    public final FrameLayout container;
    public final String adId;
    public final MediationConfig config;
    /**
     * This stays null until onAdShow runs, so a close that comes without a prior show reports a
     * null start time.
     */
    public Date showTime;

    public SplashAdLoader(SplashActivity activity, FrameLayout container, String adId, MediationConfig config) {
        this.activity = activity;
        this.container = container;
        this.adId = adId;
        this.config = config;
    }

    public void load() {
        new SplashAd(activity, adId).load(container, this);
    }

    @Override
    public void onAdShow(AdEcpmInfo info) {
        showTime = new Date();
        AdGate.getInstance().recordShow(activity);
    }

    @Override
    public void onAdClose(AdEcpmInfo info) {
        ApiUtil.reportAdLog(activity, info, 1, showTime, new Date(), null, null);
        goOn();
    }

    @Override
    public void onAdFailed(int code, String message) {
        ApiUtil.reportAdLog(activity, null, 0, null, null, String.valueOf(code), message);
        goOn();
    }

    private void goOn() {
        // Navigation is skipped once the splash is finishing or destroyed, so a late callback
        // opens no main screen.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.navigateToMain();
        }
    }
}
