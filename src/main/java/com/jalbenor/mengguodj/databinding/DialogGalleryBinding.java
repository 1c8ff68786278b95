/*
 * Binds the dialog_gallery layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds the grid_numbers child by id and wraps it with the root in one immutable
 * object. Callers then reach the views through getRoot and gridNumbers.
 */
package com.jalbenor.mengguodj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenor.mengguodj.R;

public final class DialogGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridNumbers;

  private DialogGalleryBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridNumbers) {
    this.rootView = rootView;
    this.gridNumbers = gridNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root with the parent's layout params;
    // attachToRoot stays false so the view is added below only on request, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.grid_numbers;
      // Assigning the result to a GridLayout throws ClassCastException if the view with this id is
      // of another class.
      GridLayout gridNumbers = ViewBindings.findChildViewById(rootView, id);
      if (gridNumbers == null) {
        break missingId;
      }

      return new DialogGalleryBinding((LinearLayout) rootView, gridNumbers);
    }
    // id still holds the id whose lookup failed, so the message names it, e.g.
    // "com.jalbenor.mengguodj:id/grid_numbers".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
