/*
 * Binds the activity_main layout: a LinearLayout root that holds a banner frame, a DslTabLayout
 * tab indicator and a ViewPager2 pager. bind looks up the three children by id in that order and
 * throws a NullPointerException naming the first one that is absent. The main field is not looked
 * up; it is the root itself.
 */
package com.jalbenor.mengguodj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.jalbenor.mengguodj.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final DslTabLayout indicator;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ViewPager2 pager;

    private ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bannerContainer, @NonNull DslTabLayout indicator,
            @NonNull LinearLayout main, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.indicator = indicator;
        this.main = main;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only on request, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.indicator;
            DslTabLayout indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // main is the root cast to LinearLayout, so id is not updated here. If pager is then
            // missing, id has just been set to R.id.pager and the message names pager, not main.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed.
            return new ActivityMainBinding((LinearLayout) rootView, bannerContainer, indicator, main,
                    pager);
        }
        // id still holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
