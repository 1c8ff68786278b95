package listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.jalbenor.mengguodj.R;
import com.jalbenor.mengguodj.utils.DeviceInfo;
import com.jalbenor.mengguodj.utils.MediationConfig;
import com.jalbenor.mengguodj.views.splash.SplashActivity;

import adsdk.AdSdkManager;
import app.monitor.AdCallbackRouter;

/**
 * The terms dialog's buttons: agree stores the consent and goes on as a consented launch, disagree
 * closes the app.
 */
public final class TermsListener implements View.OnClickListener {
    public final MediationConfig config;
    public final int kind;
    public final SplashActivity activity;

    public TermsListener(MediationConfig config, int kind, SplashActivity activity) {
        this.config = config;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agree) {
            ((SharedPreferences) config.prefs).edit().putBoolean("TERMS_SERVICE", true).apply();
            AdSdkManager.init(activity.getApplicationContext(), new AdCallbackRouter(28, config));
            activity.showDeviceInfo(new DeviceInfo((Context) config.context));
        } else {
            activity.finishAffinity();
        }
    }
}
