// Stand-in for the drama SDK (com.bytedance.sdk.djx), which no registry serves: only what the app calls.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXDrama;

/** Called by the SDK when the user enters a drama. */
public interface IDJXDramaDetailDelegate {
    void onEnter(Context context, DJXDrama drama, int index);
}
