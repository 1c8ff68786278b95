/*
 * A posted action on a native ad: only kind 17 does anything, and only while the ad is not
 * destroyed.
 */
package task;

import adnetwork.NativeUnifiedAd;

/** Kind 17 is the click of a native ad. */
public final class ActionTask implements Runnable {
    public final int kind;
    public final NativeUnifiedAd ad;

    public ActionTask(int kind, NativeUnifiedAd ad) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public void run() {
        if (kind == 17 && !ad.destroyed) {
            ad.notifyClick();
        }
    }
}
