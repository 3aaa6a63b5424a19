/*
 * Binds the include_mediaplayer layout, exposing its RelativeLayout root and the SurfaceView found
 * under id_sfplayer. bind throws a NullPointerException naming id_sfplayer when that view is
 * absent.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.rom.R;

public final class IncludeMediaplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView idSfplayer;

  private IncludeMediaplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView idSfplayer) {
    this.rootView = rootView;
    this.idSfplayer = idSfplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMediaplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMediaplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root parent-based layout params
    // without adding it. The addView below adds it when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_mediaplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMediaplayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_sfplayer;
      SurfaceView idSfplayer = ViewBindings.findChildViewById(rootView, id);
      if (idSfplayer == null) {
        break missingId;
      }

      // The cast happens only after the SurfaceView is found, so a missing surface is reported
      // before a wrong root type.
      return new IncludeMediaplayerBinding((RelativeLayout) rootView, idSfplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
