package adnetwork;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import task.ActionTask;

/** A loaded GDT native ad as the mediation holds it. */
public class NativeUnifiedAd extends NativeMediaAd {
    /**
     * All fields start unset: false, and null for clickTask and data.
     */
    public boolean destroyed;
    public ActionTask clickTask;
    public NativeUnifiedADData data;
}
