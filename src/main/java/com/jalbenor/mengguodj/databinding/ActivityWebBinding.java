/*
 * Binds the activity_web layout: a CoordinatorLayout root holding a full_container frame, a
 * WebProgress progress bar and a WebView. bind resolves these three by id in that order and throws
 * a NullPointerException naming the first one that is absent. inflate inflates the layout
 * unattached and adds the root to parent only when attachToParent is true.
 */
package com.jalbenor.mengguodj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenor.mengguodj.R;

import me.jingbin.progress.WebProgress;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout fullContainer;

    @NonNull
    public final WebProgress progress;

    @NonNull
    public final WebView web;

    private ActivityWebBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout fullContainer, @NonNull WebProgress progress, @NonNull WebView web) {
        this.rootView = rootView;
        this.fullContainer = fullContainer;
        this.progress = progress;
        this.web = web;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here, but it must be non-null if attachToParent is true, since
        // addView is called on it below.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it names the view that was
            // not found. For example, if web is absent, full_container and progress are found
            // first and the message names web.
            id = R.id.full_container;
            FrameLayout fullContainer = ViewBindings.findChildViewById(rootView, id);
            if (fullContainer == null) {
                break missingId;
            }

            id = R.id.progress;
            WebProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.web;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout, so a layout with a different root type throws
            // ClassCastException here even when all three children are found.
            return new ActivityWebBinding((CoordinatorLayout) rootView, fullContainer, progress, web);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
