/*
 * Captures every argument of one bind call so that the binding can run later as a Runnable.
 */
package app.gdt.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;

import java.util.List;

/** Kind 1 binds the ad to the developer's views, as GdtNativeAd's direct path does. */
public final class NativeSendTask implements Runnable {
    public final GdtNativeAd owner;
    public final Activity activity;
    public final ViewGroup container;
    public final List<View> clickViews;
    public final List<View> creativeViews;
    public final List<View> directDownloadViews;
    public final Object viewBinder;
    public final int kind;

    /**
     * The lists arrive as raw types and are kept as given, not copied, so later changes by the
     * caller are seen when run executes.
     */
    public NativeSendTask(GdtNativeAd owner, Activity activity, ViewGroup container, List clickViews, List creativeViews,
                          List directDownloadViews, Object viewBinder, int kind) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.directDownloadViews = directDownloadViews;
        this.viewBinder = viewBinder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind == 1) {
            // The bridge turns the binder object into a Function, and BiddingUtil turns that into
            // a MediationViewBinder. A media or call-to-action id that is missing or not an
            // Integer becomes 0, and a null function gives a null binder.
            owner.bindViews(activity, container, clickViews, creativeViews, directDownloadViews,
                    BiddingUtil.toViewBinder(AdnAdapterBridgeWrapper.covertToFunction(viewBinder)));
        }
    }
}
