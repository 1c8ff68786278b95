/*
 * Binds the fragment_me layout, a LinearLayout root holding eleven typed child views: clickable
 * LinearLayout rows, TextViews, a FrameLayout container and a Switch. inflate builds the tree and
 * calls bind, which looks up each child by id in field order. bind returns a binding only when all
 * eleven are found; the first missing one ends the search and is reported in a
 * NullPointerException. Fields are final, so a binding keeps the same view references for its
 * life.
 */
package com.jalbenor.mengguodj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenor.mengguodj.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnYinsi;

  @NonNull
  public final LinearLayout btnYonghuxieyi;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout fansContainer;

  @NonNull
  public final LinearLayout meAnout;

  @NonNull
  public final TextView message;

  /**
   * A FrameLayout that this binding only exposes; what goes into it is up to the caller.
   */
  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final LinearLayout switchContainer;

  /**
   * Typed as android.widget.Switch, so the layout's view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch switchRecommend;

  @NonNull
  public final TextView uuidText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnYinsi,
      @NonNull LinearLayout btnYonghuxieyi, @NonNull TextView copyright, @NonNull TextView count,
      @NonNull LinearLayout fansContainer, @NonNull LinearLayout meAnout,
      @NonNull TextView message, @NonNull FrameLayout nativeContainer,
      @NonNull LinearLayout switchContainer, @NonNull Switch switchRecommend,
      @NonNull TextView uuidText) {
    this.rootView = rootView;
    this.btnYinsi = btnYinsi;
    this.btnYonghuxieyi = btnYonghuxieyi;
    this.copyright = copyright;
    this.count = count;
    this.fansContainer = fansContainer;
    this.meAnout = meAnout;
    this.message = message;
    this.nativeContainer = nativeContainer;
    this.switchContainer = switchContainer;
    this.switchRecommend = switchRecommend;
    this.uuidText = uuidText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; with attachToParent true the parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_yinsi;
      LinearLayout btnYinsi = ViewBindings.findChildViewById(rootView, id);
      if (btnYinsi == null) {
        break missingId;
      }

      id = R.id.btn_yonghuxieyi;
      LinearLayout btnYonghuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (btnYonghuxieyi == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.fans_container;
      LinearLayout fansContainer = ViewBindings.findChildViewById(rootView, id);
      if (fansContainer == null) {
        break missingId;
      }

      id = R.id.me_anout;
      // The field keeps the layout id's spelling, me_anout.
      LinearLayout meAnout = ViewBindings.findChildViewById(rootView, id);
      if (meAnout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.native_container;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.switch_container;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.switch_recommend;
      // A view with this id that is not a Switch throws ClassCastException at this assignment.
      Switch switchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend == null) {
        break missingId;
      }

      id = R.id.uuid_text;
      TextView uuidText = ViewBindings.findChildViewById(rootView, id);
      if (uuidText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the root must be a LinearLayout
      // or the cast throws ClassCastException.
      return new FragmentMeBinding((LinearLayout) rootView, btnYinsi, btnYonghuxieyi, copyright,
          count, fansContainer, meAnout, message, nativeContainer, switchContainer,
          switchRecommend, uuidText);
    }
    // Converts the failing id into its "package:id/name" form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
