/*
 * Gives typed, non-null references to twenty-six views of the activity_pe_translate layout, plus
 * its ConstraintLayout root. Among them are seven ConstraintLayout sections, a RecyclerView, a
 * SwitchButton and a ShadowLayout. inflate builds the tree and passes its root to bind, which
 * looks each view up by ID in a fixed order and hands the full set to the private constructor. A
 * missing view makes bind throw a NullPointerException naming it, so callers get either a complete
 * object or an exception, never a partial one.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.lihang.ShadowLayout;
import com.dorraria.yuyi.im.R;

public final class ActivityPeTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final ConstraintLayout clAward;

  @NonNull
  public final ConstraintLayout clEstimate;

  @NonNull
  public final ConstraintLayout clGiveUp;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final ImageView ivAwardIcon;

  @NonNull
  public final ImageView ivECard;

  @NonNull
  public final ImageView ivGiveUp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSave;

  /**
   * Held as a plain View, so only View methods are reachable without a cast; a view of any class
   * with the line ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * This binding sets neither an adapter nor a layout manager on the list; the caller has to
   * supply both before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvPe;

  @NonNull
  public final ShadowLayout slSubmit;

  /**
   * Comes from the com.kyleduo switchbutton library, as ShadowLayout above comes from com.lihang;
   * bind only checks that views with these IDs exist and stores them.
   */
  @NonNull
  public final SwitchButton switchTerminology;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAwardTitle;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownTitle;

  @NonNull
  public final TextView tvEstimateTitle;

  @NonNull
  public final TextView tvExtAmount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTaskTotal;

  @NonNull
  public final TextView tvTerminology;

  /**
   * Private, so instances come only from bind, which has already rejected null for each argument.
   * The parameter order must match the argument list in bind, because many parameters share a type
   * and a swap would still compile.
   */
  private ActivityPeTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout clAmount,
      @NonNull ConstraintLayout clAward, @NonNull ConstraintLayout clEstimate,
      @NonNull ConstraintLayout clGiveUp, @NonNull ConstraintLayout clSave,
      @NonNull ConstraintLayout clSubmit, @NonNull ImageView ivAwardIcon,
      @NonNull ImageView ivECard, @NonNull ImageView ivGiveUp, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSave, @NonNull View line, @NonNull View line1,
      @NonNull RecyclerView rvPe, @NonNull ShadowLayout slSubmit,
      @NonNull SwitchButton switchTerminology, @NonNull TextView tvAmount,
      @NonNull TextView tvAwardTitle, @NonNull TextView tvCountdown,
      @NonNull TextView tvCountdownTitle, @NonNull TextView tvEstimateTitle,
      @NonNull TextView tvExtAmount, @NonNull TextView tvNum, @NonNull TextView tvTaskTotal,
      @NonNull TextView tvTerminology) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.clAmount = clAmount;
    this.clAward = clAward;
    this.clEstimate = clEstimate;
    this.clGiveUp = clGiveUp;
    this.clSave = clSave;
    this.clSubmit = clSubmit;
    this.ivAwardIcon = ivAwardIcon;
    this.ivECard = ivECard;
    this.ivGiveUp = ivGiveUp;
    this.ivIcon = ivIcon;
    this.ivSave = ivSave;
    this.line = line;
    this.line1 = line1;
    this.rvPe = rvPe;
    this.slSubmit = slSubmit;
    this.switchTerminology = switchTerminology;
    this.tvAmount = tvAmount;
    this.tvAwardTitle = tvAwardTitle;
    this.tvCountdown = tvCountdown;
    this.tvCountdownTitle = tvCountdownTitle;
    this.tvEstimateTitle = tvEstimateTitle;
    this.tvExtAmount = tvExtAmount;
    this.tvNum = tvNum;
    this.tvTaskTotal = tvTaskTotal;
    this.tvTerminology = tvTerminology;
  }

  /**
   * Returns the same root view bind received; a caller shows the layout by attaching this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must place getRoot() into its own view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself, while parent still supplies layout
    // parameters; attaching is done below only when asked. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_pe_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeTranslateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out of this block with id still set to
    // that view's ID. For example, if the seven ConstraintLayouts are found but iv_award_icon is
    // not, the other eighteen lookups never run and the error names iv_award_icon.
    missingId: {
      id = R.id.cl_2;
      // The found view is assigned without a type check, so a view with this ID but of another
      // class throws ClassCastException here rather than the NullPointerException below.
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_amount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.cl_award;
      ConstraintLayout clAward = ViewBindings.findChildViewById(rootView, id);
      if (clAward == null) {
        break missingId;
      }

      id = R.id.cl_estimate;
      ConstraintLayout clEstimate = ViewBindings.findChildViewById(rootView, id);
      if (clEstimate == null) {
        break missingId;
      }

      id = R.id.cl_give_up;
      ConstraintLayout clGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (clGiveUp == null) {
        break missingId;
      }

      id = R.id.cl_save;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.cl_submit;
      ConstraintLayout clSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.id.iv_award_icon;
      ImageView ivAwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_e_card;
      ImageView ivECard = ViewBindings.findChildViewById(rootView, id);
      if (ivECard == null) {
        break missingId;
      }

      id = R.id.iv_give_up;
      ImageView ivGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveUp == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rv_pe;
      RecyclerView rvPe = ViewBindings.findChildViewById(rootView, id);
      if (rvPe == null) {
        break missingId;
      }

      id = R.id.sl_submit;
      ShadowLayout slSubmit = ViewBindings.findChildViewById(rootView, id);
      if (slSubmit == null) {
        break missingId;
      }

      id = R.id.switch_terminology;
      SwitchButton switchTerminology = ViewBindings.findChildViewById(rootView, id);
      if (switchTerminology == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_award_title;
      TextView tvAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_title;
      TextView tvCountdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTitle == null) {
        break missingId;
      }

      id = R.id.tv_estimate_title;
      TextView tvEstimateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateTitle == null) {
        break missingId;
      }

      id = R.id.tv_ext_amount;
      TextView tvExtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtAmount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_task_total;
      TextView tvTaskTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTotal == null) {
        break missingId;
      }

      id = R.id.tv_terminology;
      TextView tvTerminology = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminology == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the cast needs the layout's root to be
      // a ConstraintLayout or it throws ClassCastException.
      return new ActivityPeTranslateBinding((ConstraintLayout) rootView, cl2, clAmount, clAward,
          clEstimate, clGiveUp, clSave, clSubmit, ivAwardIcon, ivECard, ivGiveUp, ivIcon, ivSave,
          line, line1, rvPe, slSubmit, switchTerminology, tvAmount, tvAwardTitle, tvCountdown,
          tvCountdownTitle, tvEstimateTitle, tvExtAmount, tvNum, tvTaskTotal, tvTerminology);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // message readable. An ID these resources do not know makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
