/*
 * Reads the owner's download status only when called, so the read can run as a Callable on another
 * thread.
 */
package app.gdt.nativead;

import java.util.concurrent.Callable;

/** The ad's download status. */
public final class NativeStatusCallable implements Callable<Integer> {
    public final GdtNativeAd owner;

    public NativeStatusCallable(GdtNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public Integer call() {
        return owner.getDownloadStatus();
    }
}
