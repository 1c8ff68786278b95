package androidx.navigation;

import android.view.View;

import com.jalbenor.mengguodj.DramaDetailActivity;

/**
 * Click listener of the detail screen; kind 5 opens the episode picker.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final DramaDetailActivity activity;

    public b_2(int kind, DramaDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (kind == 5) {
            activity.helper.showGalleryDialog();
        }
    }
}
