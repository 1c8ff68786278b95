package app.gdt.nativead;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialActionTask implements Runnable {
    public final int action;
    public final InterstitialAdWrapper owner;

    public InterstitialActionTask(InterstitialAdWrapper interstitialAdWrapper, int i) {
        this.action = i;
        this.owner = interstitialAdWrapper;
    }

    @Override
    public final void run() {
        // Action 0 destroys the interstitial and clears the reference so it is not destroyed
        // twice. Any other action sends a win notification.
        switch (this.action) {
            case 0:
                InterstitialAdWrapper interstitialAdWrapper = this.owner;
                UnifiedInterstitialAD ad = interstitialAdWrapper.ad;
                if (ad != null) {
                    ad.destroy();
                    interstitialAdWrapper.ad = null;
                    return;
                }
                return;
            default:
                InterstitialAdWrapper interstitialAdWrapper2 = this.owner;
                // No null check is made on this path, so the ad must still exist when the task
                // runs.
                interstitialAdWrapper2.ad.sendWinNotification((int) interstitialAdWrapper2.getCpm());
                return;
        }
    }
}
