/*
 * Exposes the ShadowLayout and TextView of the water_award_problem layout, whose root is a
 * ConstraintLayout. Both inflate overloads create that layout and call bind. bind looks up
 * sl_problem and then tv_problem, throwing a NullPointerException that names the first one it
 * cannot find.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.woordee.orchardmodule.R;

public final class WaterAwardProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slProblem;

  @NonNull
  public final TextView tvProblem;

  private WaterAwardProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slProblem, @NonNull TextView tvProblem) {
    this.rootView = rootView;
    this.slProblem = slProblem;
    this.tvProblem = tvProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterAwardProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterAwardProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done by addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.water_award_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterAwardProblemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.sl_problem;
      // Because the result is assigned to a ShadowLayout, a view of another type under sl_problem
      // throws a ClassCastException instead of breaking to the missing-id path.
      ShadowLayout slProblem = ViewBindings.findChildViewById(rootView, id);
      if (slProblem == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      return new WaterAwardProblemBinding((ConstraintLayout) rootView, slProblem, tvProblem);
    }
    // Reached only through a break, so id holds sl_problem or tv_problem, whichever lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
