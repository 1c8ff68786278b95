// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: only what the app calls.
package com.qq.e.ads.interstitial2;

/** Keeps what the app told it, as the SDK reports it to its server. */
public class UnifiedInterstitialAD {
    public boolean destroyed;
    public Integer winPrice;

    public void destroy() {
        destroyed = true;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }
}
