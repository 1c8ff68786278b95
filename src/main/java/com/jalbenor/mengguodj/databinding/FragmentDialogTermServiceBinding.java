/*
 * Binds the fragment_dialog_term_service layout, a LinearLayout holding an agree MaterialButton, a
 * content TextView and a disagree Button. inflate builds the tree and passes it to bind, which
 * finds the three views by id in that order. The result holds all of them, or bind throws naming
 * the first one missing.
 */
package com.jalbenor.mengguodj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenor.mengguodj.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDialogTermServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button disagree;

  private FragmentDialogTermServiceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton agree, @NonNull TextView content, @NonNull Button disagree) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.disagree = disagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTermServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTermServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; the parent only provides layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_term_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTermServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out at once, so later views are not searched; with content and
    // disagree both missing, only content is reported.
    missingId: {
      id = R.id.agree;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id that is not a MaterialButton throws ClassCastException.
      MaterialButton agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disagree;
      // Any Button subclass matches here, a MaterialButton included, since only the declared type
      // is checked.
      Button disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root class throws ClassCastException.
      return new FragmentDialogTermServiceBinding((LinearLayout) rootView, agree, content,
          disagree);
    }
    // The message gives the resource name of the id that failed, in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
