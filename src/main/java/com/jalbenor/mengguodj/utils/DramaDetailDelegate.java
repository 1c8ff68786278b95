/*
 * Opens DramaDetailActivity when the DJX SDK enters a drama detail page. The drama and its entry
 * source are passed through static fields of DramaDetailActivity, not through the intent.
 */
package com.jalbenor.mengguodj.utils;

import android.content.Context;
import android.content.Intent;

import com.jalbenor.mengguodj.DramaDetailActivity;
import com.bytedance.sdk.djx.IDJXDramaDetailDelegate;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public final class DramaDetailDelegate implements IDJXDramaDetailDelegate {
    @Override
    public void onEnter(Context context, DJXDrama djxDrama, int i) {
        Intent intent = new Intent(context, DramaDetailActivity.class);
        DramaDetailActivity.pendingDrama = djxDrama;
        DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT;
        intent.putExtra("drama_free_set", 10);
        intent.putExtra("drama_lock_set", 10);
        // NEW_TASK lets startActivity succeed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
