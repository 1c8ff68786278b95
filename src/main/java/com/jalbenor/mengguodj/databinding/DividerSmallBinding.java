/*
 * Binds the divider_small layout, whose root is itself the divider. bind does no child lookup, so
 * getRoot and dividerSmall return the same view object.
 */
package com.jalbenor.mengguodj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbenor.mengguodj.R;

public final class DividerSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerSmall;

  private DividerSmallBinding(@NonNull View rootView, @NonNull View dividerSmall) {
    this.rootView = rootView;
    this.dividerSmall = dividerSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only shapes layout params here; the view is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.divider_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerSmallBinding bind(@NonNull View rootView) {
    // bind never dereferences rootView otherwise, so this check makes a null root fail at once
    // with the message "rootView" instead of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both fields, because the layout holds a single view.
    return new DividerSmallBinding(rootView, rootView);
  }
}
