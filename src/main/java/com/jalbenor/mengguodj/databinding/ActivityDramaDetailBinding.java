/*
 * Binds the activity_drama_detail layout to typed fields: a FrameLayout root, the fl_container
 * frame that DramaDetailActivity fills with the widget fragment, a play icon, the gallery entry
 * row, and the title and info texts. inflate always inflates with attachToRoot false and adds the
 * view to parent itself only when attachToParent is true, then hands the result to bind. bind
 * resolves every child by id and throws a NullPointerException naming the first id it cannot find,
 * so a binding exists only when all five views are present.
 */
package com.jalbenor.mengguodj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenor.mengguodj.R;

public final class ActivityDramaDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivPlayIcon;

    @NonNull
    public final LinearLayout llGalleryDialog;

    @NonNull
    public final TextView tvDramaInfo;

    @NonNull
    public final TextView tvDramaTitle;

    private ActivityDramaDetailBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivPlayIcon,
            @NonNull LinearLayout llGalleryDialog, @NonNull TextView tvDramaInfo,
            @NonNull TextView tvDramaTitle) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivPlayIcon = ivPlayIcon;
        this.llGalleryDialog = llGalleryDialog;
        this.tvDramaInfo = tvDramaInfo;
        this.tvDramaTitle = tvDramaTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops inflate from attaching, so the returned View is the inflated layout
        // rather than parent; parent still supplies the layout params. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_drama_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDramaDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it holds the id that was just
            // missed. For example, if tv_drama_info is absent, the three earlier views are found
            // and the exception names tv_drama_info.
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_play_icon;
            ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIcon == null) {
                break missingId;
            }

            id = R.id.ll_gallery_dialog;
            LinearLayout llGalleryDialog = ViewBindings.findChildViewById(rootView, id);
            if (llGalleryDialog == null) {
                break missingId;
            }

            id = R.id.tv_drama_info;
            TextView tvDramaInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDramaInfo == null) {
                break missingId;
            }

            id = R.id.tv_drama_title;
            TextView tvDramaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDramaTitle == null) {
                break missingId;
            }

            return new ActivityDramaDetailBinding((FrameLayout) rootView, flContainer, ivPlayIcon,
                    llGalleryDialog, tvDramaInfo, tvDramaTitle);
        }
        // Runs only after a lookup breaks out of the block. getResourceName turns the numeric id
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
