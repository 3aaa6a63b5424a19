/*
 * Binds the activity_speakercleaning layout, made of a RelativeLayout root plus the included view
 * with id ic_cleaning_bg. bind finds that included view and passes it to
 * IncludeSpeakercleaningBinding.bind. The outer binding therefore exposes the inner layout through
 * a nested binding in icCleaningBg rather than as a plain View.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.R;

public final class ActivitySpeakercleaningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included subtree; callers reach the inner layout's views through this
   * object.
   */
  @NonNull
  public final IncludeSpeakercleaningBinding icCleaningBg;

  private ActivitySpeakercleaningBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeSpeakercleaningBinding icCleaningBg) {
    this.rootView = rootView;
    this.icCleaningBg = icCleaningBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakercleaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakercleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speakercleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakercleaningBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to the shared error path below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.ic_cleaning_bg;
      // Looked up only as a plain View, because just its presence is checked here; the nested
      // binding is built from it on the next step.
      View icCleaningBg = ViewBindings.findChildViewById(rootView, id);
      if (icCleaningBg == null) {
        break missingId;
      }
      // Exceptions thrown inside the nested bind propagate from this call unchanged and are not
      // turned into the missing-id message below.
      IncludeSpeakercleaningBinding binding_icCleaningBg = IncludeSpeakercleaningBinding.bind(icCleaningBg);

      return new ActivitySpeakercleaningBinding((RelativeLayout) rootView, binding_icCleaningBg);
    }
    // Reached only when ic_cleaning_bg is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
