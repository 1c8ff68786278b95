/*
 * Binds the activity_about layout, whose only bound view is its LinearLayout root. inflate
 * inflates the layout without attaching it, then adds the root to parent itself when asked. For
 * that reason parent must be non-null whenever attachToParent is true.
 */
package com.jalbenor.mengguodj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbenor.mengguodj.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout main;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // No child view is looked up by id. The root only has to be a LinearLayout, or the cast
        // below throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        LinearLayout root = (LinearLayout) rootView;


        // root and main end up as the same view.
        return new ActivityAboutBinding((LinearLayout) rootView, root);
    }
}
