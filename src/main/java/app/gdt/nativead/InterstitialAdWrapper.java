package app.gdt.nativead;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** A GDT interstitial, its price and its mediation callback. */
public class InterstitialAdWrapper {
    public UnifiedInterstitialAD ad;
    public Object mGMAd;
    public double cpm;

    /**
     * Returns the stored cpm, which is 0 until something sets it.
     */
    public double getCpm() {
        return cpm;
    }
}
