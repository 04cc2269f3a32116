/*
 * Wraps the watering_animation_view layout, a ConstraintLayout root holding a single
 * LottieAnimationView. inflate creates the layout and calls bind, which makes one lookup and
 * throws if that view is missing. A returned binding therefore always has a non-null animation
 * view.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorraria.woordee.orchardmodule.R;

public final class WateringAnimationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private WateringAnimationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WateringAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WateringAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the manual addView runs only when attachToParent is true
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.watering_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WateringAnimationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single child, id can only be R.id.lottieAnimationView when the throw below runs.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new WateringAnimationViewBinding((ConstraintLayout) rootView, lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
