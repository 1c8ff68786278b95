package app.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;

import java.util.function.Function;

/** A self-rendered GDT ad; its click and show go to the mediation callback. */
public class GdtSelfRenderAd extends MediationNativeAd {
    /**
     * Both arguments go straight to MediationNativeAd; this class adds no state.
     */
    public GdtSelfRenderAd(MediationAdLoaderBaseFunction loader, Function callback) {
        super(loader, callback);
    }
}
