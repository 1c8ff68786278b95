// Stand-in for the drama SDK (com.bytedance.sdk.djx), which no registry serves: only what the app calls.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;

/** What a detail widget is built from. */
public class DJXWidgetDramaDetailParams {
    public enum DJXDramaEnterFrom {
        DEFAULT
    }

    public DJXDrama drama;
    public int freeSet;
    public int lockSet;
    public int playDurationMs;
    public boolean infiniteScrollEnabled;
    public long fromGid;
    public DJXDramaEnterFrom enterFrom;
    public DJXDramaUnlockAdMode adMode;
}
