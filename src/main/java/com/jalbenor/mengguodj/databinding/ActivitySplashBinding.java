/*
 * Binds the activity_splash layout: a RelativeLayout root, also exposed as main, with a splash
 * content frame and a text view for a uuid. bind checks splash_content first and then uuid_text.
 * It throws a NullPointerException naming the first of them that is missing.
 */
package com.jalbenor.mengguodj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenor.mengguodj.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final FrameLayout splashContent;

    @NonNull
    public final TextView uuidText;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
            @NonNull FrameLayout splashContent, @NonNull TextView uuidText) {
        this.rootView = rootView;
        this.main = main;
        this.splashContent = splashContent;
        this.uuidText = uuidText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching. When attachToParent is true the root is added
        // to parent by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root is used as main without a lookup. A root that is not a RelativeLayout
            // therefore fails here with ClassCastException, not with the missing-view exception.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.splash_content;
            FrameLayout splashContent = ViewBindings.findChildViewById(rootView, id);
            if (splashContent == null) {
                break missingId;
            }

            id = R.id.uuid_text;
            TextView uuidText = ViewBindings.findChildViewById(rootView, id);
            if (uuidText == null) {
                break missingId;
            }

            return new ActivitySplashBinding((RelativeLayout) rootView, main, splashContent,
                    uuidText);
        }
        // id names the lookup that just failed; for example, uuid_text when splash_content was
        // found but uuid_text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
