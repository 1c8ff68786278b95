/*
 * For kind 4, sends the held GDT ad's loss notification with price 0, the given reason and no
 * winner. Other kinds, or a missing ad, do nothing.
 */
package task;

import app.gdt.nativead.GdtNativeAd;

/** Kind 4 sends the ad's loss notification with the reason. */
public final class DispatchTask implements Runnable {
    public final GdtNativeAd owner;
    public final int reason;
    public final int kind;

    public DispatchTask(GdtNativeAd owner, int reason, int kind) {
        this.owner = owner;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && owner.nativeAd != null) {
            owner.nativeAd.sendLossNotification(0, reason, null);
        }
    }
}
