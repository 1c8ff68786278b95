/*
 * Runs one call on a GdtNativeAd's SDK ad, with the call chosen by kind.
 */
package app.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One call on the ad, as GdtNativeAd's direct paths make it: 0 resume, 1 pause video, 2 shown,
 * 3 pause download, 4 resume download, 5 win notification, 6 negative feedback.
 */
public final class NativeActionTask implements Runnable {
    public final GdtNativeAd owner;
    public final int kind;

    public NativeActionTask(GdtNativeAd owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        NativeUnifiedADData ad = owner.nativeAd;
        // Kind 2 only logs, so it runs even when the owner has no SDK ad.
        if (kind == 2) {
            MediationApiLog.i("TMe", "GdtNativeAd shown");
            return;
        }
        // The other kinds do nothing while the owner has no SDK ad, and a kind that is not listed
        // falls through the switch doing nothing.
        if (ad == null) {
            return;
        }
        switch (kind) {
            case 0:
                ad.resume();
                break;
            case 1:
                ad.pauseVideo();
                break;
            case 3:
                ad.pauseAppDownload();
                break;
            case 4:
                ad.resumeAppDownload();
                break;
            case 5:
                // The cast drops the fraction of the price: a cpm of 12.9 sends 12.
                ad.sendWinNotification((int) owner.getCpm());
                break;
            case 6:
                ad.negativeFeedback();
                break;
        }
    }
}
