/*
 * Copies the activity's drama, free and locked episode counts, play duration, infinite-scroll
 * flag, source gid and static entry point into the detail params. It then creates the widget
 * through the drama SDK.
 */
package drama;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.jalbenor.mengguodj.DramaDetailActivity;

/**
 * Kind 0 builds the drama SDK's detail widget from the activity's fields and puts it in
 * activity.widget.
 */
public final class DramaDetailTask implements Runnable {
    public final DramaDetailActivity activity;
    public final int kind;

    public DramaDetailTask(DramaDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind != 0) {
            return;
        }
        DJXWidgetDramaDetailParams params = new DJXWidgetDramaDetailParams();
        params.drama = activity.currentDrama;
        params.freeSet = activity.freeSetCount;
        params.lockSet = activity.lockSetCount;
        params.playDurationMs = activity.playDurationMs;
        params.infiniteScrollEnabled = activity.infinityEnabled;
        params.fromGid = activity.fromGid;
        params.enterFrom = DramaDetailActivity.enterFrom;
        DJXDramaUnlockAdMode mode = (DJXDramaUnlockAdMode) activity.getIntent().getSerializableExtra("drama_ad_mode");
        // With no extra or a null one, the mode falls back to MODE_COMMON.
        params.adMode = mode != null ? mode : DJXDramaUnlockAdMode.MODE_COMMON;
        // The widget is stored on the activity, where DramaDetailHelper's picker reads it.
        activity.widget = DJXSdk.createDramaDetail(params);
    }
}
