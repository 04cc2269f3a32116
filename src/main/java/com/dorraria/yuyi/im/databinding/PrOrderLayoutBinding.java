/*
 * Holds typed references for pr_order_layout, a ConstraintLayout with eighteen required children
 * named after six matching sections: example, final, machine, original, quality control and
 * quality inspection. Each section has a ConstraintLayout, a TranslationAttachmentView and a
 * TextView. Callers get an instance from inflate or bind; bind resolves all eighteen ids grouped
 * by view type rather than by section, and throws on the first one it cannot find. Because every
 * field is final and checked before construction, code holding an instance can use any field
 * without null checks.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.v2.mytask.weight.TranslationAttachmentView;

public final class PrOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six cl fields share section names with the tv fields; their lookups come first in bind, so
   * a layout missing both a container and a text view reports the container.
   */
  @NonNull
  public final ConstraintLayout clExample;

  @NonNull
  public final ConstraintLayout clFinal;

  @NonNull
  public final ConstraintLayout clMachine;

  @NonNull
  public final ConstraintLayout clOriginal;

  @NonNull
  public final ConstraintLayout clQualityControl;

  @NonNull
  public final ConstraintLayout clQualityInspection;

  /**
   * bind only checks that a view with each ts id exists and has this type; it sets no state on
   * these views.
   */
  @NonNull
  public final TranslationAttachmentView tsAttachmentOriginal;

  @NonNull
  public final TranslationAttachmentView tsMachineTranslation;

  @NonNull
  public final TranslationAttachmentView tsQualityControl;

  @NonNull
  public final TranslationAttachmentView tsQualityInspection;

  @NonNull
  public final TranslationAttachmentView tsTranslateExample;

  @NonNull
  public final TranslationAttachmentView tsTranslateFinal;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvFinal;

  @NonNull
  public final TextView tvMachine;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvQualityControl;

  @NonNull
  public final TextView tvQualityInspection;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null; the argument order must match the call at the end of bind, because many parameters
   * share a type and a swap would still compile.
   */
  private PrOrderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExample, @NonNull ConstraintLayout clFinal,
      @NonNull ConstraintLayout clMachine, @NonNull ConstraintLayout clOriginal,
      @NonNull ConstraintLayout clQualityControl, @NonNull ConstraintLayout clQualityInspection,
      @NonNull TranslationAttachmentView tsAttachmentOriginal,
      @NonNull TranslationAttachmentView tsMachineTranslation,
      @NonNull TranslationAttachmentView tsQualityControl,
      @NonNull TranslationAttachmentView tsQualityInspection,
      @NonNull TranslationAttachmentView tsTranslateExample,
      @NonNull TranslationAttachmentView tsTranslateFinal, @NonNull TextView tvExample,
      @NonNull TextView tvFinal, @NonNull TextView tvMachine, @NonNull TextView tvOriginal,
      @NonNull TextView tvQualityControl, @NonNull TextView tvQualityInspection) {
    this.rootView = rootView;
    this.clExample = clExample;
    this.clFinal = clFinal;
    this.clMachine = clMachine;
    this.clOriginal = clOriginal;
    this.clQualityControl = clQualityControl;
    this.clQualityInspection = clQualityInspection;
    this.tsAttachmentOriginal = tsAttachmentOriginal;
    this.tsMachineTranslation = tsMachineTranslation;
    this.tsQualityControl = tsQualityControl;
    this.tsQualityInspection = tsQualityInspection;
    this.tsTranslateExample = tsTranslateExample;
    this.tsTranslateFinal = tsTranslateFinal;
    this.tvExample = tvExample;
    this.tvFinal = tvFinal;
    this.tvMachine = tvMachine;
    this.tvOriginal = tvOriginal;
    this.tvQualityControl = tvQualityControl;
    this.tvQualityInspection = tvQualityInspection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind was given, so with attachToParent true it is the child
    // added to the parent, not the parent itself.
    return rootView;
  }

  @NonNull
  public static PrOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so root layout_ attributes are not resolved and the view is not attached;
    // the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent when it attaches, so attaching is left to addView below to
    // keep the inflated root for bind; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.pr_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrOrderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each step stores its id in the shared local before searching, which is how the code after
      // the block knows which lookup failed.
      id = R.id.cl_example;
      ConstraintLayout clExample = ViewBindings.findChildViewById(rootView, id);
      if (clExample == null) {
        break missingId;
      }

      id = R.id.cl_final;
      ConstraintLayout clFinal = ViewBindings.findChildViewById(rootView, id);
      if (clFinal == null) {
        break missingId;
      }

      id = R.id.cl_machine;
      ConstraintLayout clMachine = ViewBindings.findChildViewById(rootView, id);
      if (clMachine == null) {
        break missingId;
      }

      id = R.id.cl_original;
      ConstraintLayout clOriginal = ViewBindings.findChildViewById(rootView, id);
      if (clOriginal == null) {
        break missingId;
      }

      id = R.id.cl_quality_control;
      ConstraintLayout clQualityControl = ViewBindings.findChildViewById(rootView, id);
      if (clQualityControl == null) {
        break missingId;
      }

      id = R.id.cl_quality_inspection;
      ConstraintLayout clQualityInspection = ViewBindings.findChildViewById(rootView, id);
      if (clQualityInspection == null) {
        break missingId;
      }

      id = R.id.ts_attachment_original;
      // The generic lookup is inferred as TranslationAttachmentView here; a view with this id but
      // of another class makes the assignment throw ClassCastException instead of the missing-view
      // error.
      TranslationAttachmentView tsAttachmentOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tsAttachmentOriginal == null) {
        break missingId;
      }

      id = R.id.ts_machine_translation;
      TranslationAttachmentView tsMachineTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tsMachineTranslation == null) {
        break missingId;
      }

      id = R.id.ts_quality_control;
      TranslationAttachmentView tsQualityControl = ViewBindings.findChildViewById(rootView, id);
      if (tsQualityControl == null) {
        break missingId;
      }

      id = R.id.ts_quality_inspection;
      TranslationAttachmentView tsQualityInspection = ViewBindings.findChildViewById(rootView, id);
      if (tsQualityInspection == null) {
        break missingId;
      }

      id = R.id.ts_translate_example;
      TranslationAttachmentView tsTranslateExample = ViewBindings.findChildViewById(rootView, id);
      if (tsTranslateExample == null) {
        break missingId;
      }

      id = R.id.ts_translate_final;
      TranslationAttachmentView tsTranslateFinal = ViewBindings.findChildViewById(rootView, id);
      if (tsTranslateFinal == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_final;
      TextView tvFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvFinal == null) {
        break missingId;
      }

      id = R.id.tv_machine;
      TextView tvMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_quality_control;
      TextView tvQualityControl = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityControl == null) {
        break missingId;
      }

      id = R.id.tv_quality_inspection;
      TextView tvQualityInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityInspection == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order rather than the sections, and the root cast
      // happens only here, after all eighteen lookups have passed.
      return new PrOrderLayoutBinding((ConstraintLayout) rootView, clExample, clFinal, clMachine,
          clOriginal, clQualityControl, clQualityInspection, tsAttachmentOriginal,
          tsMachineTranslation, tsQualityControl, tsQualityInspection, tsTranslateExample,
          tsTranslateFinal, tvExample, tvFinal, tvMachine, tvOriginal, tvQualityControl,
          tvQualityInspection);
    }
    // For example, if tv_final were absent, id would equal R.id.tv_final when the block is left,
    // and the message would end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
