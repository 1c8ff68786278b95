/*
 * Runs one interstitial action on whatever thread executes it: action 0 destroys the ad once and
 * clears the owner's reference, and any other value sends a win notification at the cpm cast to
 * int.
 */
package app.gdt.nativead;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialActionTask implements Runnable {
    public final int action;
    public final InterstitialAdWrapper owner;

    public InterstitialActionTask(InterstitialAdWrapper owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                UnifiedInterstitialAD ad = this.owner.ad;
                if (ad != null) {
                    ad.destroy();
                    // Clearing the reference makes a repeated destroy action a no-op.
                    this.owner.ad = null;
                    return;
                }
                return;
            default:
                this.owner.ad.sendWinNotification((int) this.owner.getCpm());
                return;
        }
    }
}
