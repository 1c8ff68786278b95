package listener;

import android.view.View;

import com.jalbenor.mengguodj.R;
import com.jalbenor.mengguodj.utils.MediationConfig;
import com.jalbenor.mengguodj.views.splash.SplashActivity;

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
        // Any view other than agree counts as disagree.
        if (v.getId() == R.id.agree) {
            // apply() writes asynchronously, so onReady runs without waiting for the consent to
            // reach disk.
            config.prefs.edit().putBoolean("TERMS_SERVICE", true).apply();
            activity.onReady();
        } else {
            // This finishes every activity in the task, which closes the app.
            activity.finishAffinity();
        }
    }
}
