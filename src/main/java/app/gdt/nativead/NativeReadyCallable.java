package app.gdt.nativead;

import java.util.concurrent.Callable;

/** The ready status: 2 when the ad exists and is valid, else 4. */
public final class NativeReadyCallable implements Callable<Integer> {
    public final GdtNativeAd owner;

    public NativeReadyCallable(GdtNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public Integer call() {
        // isValid is only called when nativeAd exists, so a null ad gives 4.
        return owner.nativeAd != null && owner.nativeAd.isValid() ? 2 : 4;
    }
}
