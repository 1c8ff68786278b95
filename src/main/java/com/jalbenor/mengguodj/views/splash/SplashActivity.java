/*
 * Splash screen that gates startup on the TERMS_SERVICE consent flag in MediationConfig's prefs.
 * With consent, it initializes the ad SDK and calls showDeviceInfo, which shows the UUID and then
 * either loads a splash ad or goes to the main screen. Without consent, it shows
 * TermServiceDialogFragment and leaves the next step to a TermsListener.
 */
package com.jalbenor.mengguodj.views.splash;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentManager;

import app.monitor.AdCallbackRouter;

import com.jalbenor.mengguodj.base.BaseActivity;
import com.jalbenor.mengguodj.databinding.ActivitySplashBinding;
import com.jalbenor.mengguodj.utils.DeviceConfigVo;
import com.jalbenor.mengguodj.utils.DeviceInfo;
import com.jalbenor.mengguodj.utils.MediationConfig;

import ads.AdGate;

import adsdk.AdSdkManager;

import dialog.TermServiceDialogFragment;

import listener.TermsListener;

import splashad.SplashAdLoader;

import ui.SystemBarUtil;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Dismissed in onDestroy if it is still showing, so the dialog does not outlive the window.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onPreReady() {
        SystemBarUtil.setStatusBar(this);
        SystemBarUtil.setNavigationBar(this);
    }

    @Override
    public final void onReady() {
        MediationConfig config = MediationConfig.getInstance(this);

        if (config.prefs.getBoolean("TERMS_SERVICE", false)) {
            AdSdkManager.init(getApplicationContext(), new AdCallbackRouter(28, config));
            // 显示 uuid 信息
            showDeviceInfo(new DeviceInfo(config.context));
        }
        // 没有同意使用 条款和隐私政策
        else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            TermsListener listener = new TermsListener(config, 3, this);
            try {
                new TermServiceDialogFragment().show(fragmentManager, "TermServiceDialogFragment");
                // The listener is a static field of the dialog class and is assigned just after
                // show(). show only schedules the fragment transaction, so the field is set before
                // the dialog is added.
                TermServiceDialogFragment.listener = listener;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 显示 uuid
    public final void showDeviceInfo(DeviceInfo deviceInfo) {
        // 更新 UI 显示
        binding.uuidText.setText("UUID：" + deviceInfo.uuid);

        // 显示开屏广告
        if (isFinishing() || isDestroyed()) {
            // Stops if the activity is already closing, so no ad load or navigation starts on a
            // dead window.
            return;
        }
        if (AdGate.getInstance().canShowAd(this)) {
            DeviceConfigVo config = MediationConfig.getInstance(this).getDeviceConfig();
            // A missing config, or a null or empty splash value, falls back to navigateToMain.
            if (config != null && config.splash != null && !config.splash.isEmpty()) {
                showSplashAd(config.splash);
            } else {
                navigateToMain();
            }
        } else {
            navigateToMain();
        }
    }

    private void showSplashAd(String configStr) {
        // The config holds ad IDs joined by hyphens. Only the first ID is loaded as the slot,
        // while the full array goes to MediationConfig. For example, "a-b" loads "a", and a string
        // without a hyphen gives a one-element array.
        String[] adIds = configStr.split("-");
        MediationConfig mediationConfig = new MediationConfig(this, adIds, 17, false);
        new SplashAdLoader(this, binding.splashContent, adIds[0], mediationConfig).load();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
