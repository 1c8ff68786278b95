package app.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.ads.banner2.UnifiedBannerView;

/** A GDT banner, its loader and its mediation callback; the result is sent once. */
public class GdtBannerAdapter {
    public Object mGMAd;
    public boolean resultSent;
    public UnifiedBannerView bannerView;
    /**
     * The holder exists from construction, but its adLoader starts null.
     */
    public Loader loader = new Loader();
    public double cpm;
    public String cpmLevel;

    public static class Loader {
        public MediationAdLoaderBaseFunction adLoader;
    }

    /**
     * Both are stored as given, with no range check.
     */
    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String level) {
        this.cpmLevel = level;
    }
}
