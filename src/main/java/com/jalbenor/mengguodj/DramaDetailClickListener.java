package com.jalbenor.mengguodj;

import android.view.View;

/**
 * Click listener of the detail screen; kind 5 opens the episode picker.
 */
public final class DramaDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final DramaDetailActivity activity;

    public DramaDetailClickListener(int kind, DramaDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Other kinds do nothing here, and the clicked view is not used.
        if (kind == 5) {
            activity.helper.showGalleryDialog();
        }
    }
}
