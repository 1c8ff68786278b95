/*
 * Reads the owner's request id only when called, so the read can run as a Callable on another
 * thread.
 */
package app.gdt.nativead;

import java.util.concurrent.Callable;

/** The ad's request id. */
public final class NativeStatusTextCallable implements Callable<String> {
    public final GdtNativeAd owner;

    public NativeStatusTextCallable(GdtNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public String call() {
        return owner.getRequestId();
    }
}
